// Stand-in for ImagePicker (com.lzy.imagepicker.ImagePickerProvider), a library no registry here
// serves: the FileProvider (authority "<package>.imagepicker.provider", paths in
// res/xml/imagepicker_provider_paths.xml) that lets the camera app write the photo file.
package com.lzy.imagepicker;

import androidx.core.content.FileProvider;

public class ImagePickerProvider extends FileProvider {
}
