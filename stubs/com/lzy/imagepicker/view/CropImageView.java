// Stand-in for ImagePicker (com.lzy.imagepicker.view.CropImageView), a library no registry here
// serves: only the crop-frame shapes that the picker settings name (this stand-in does not crop).
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE
    }
}
