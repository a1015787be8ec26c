// Stand-in for ImagePicker (com.lzy.imagepicker.bean.ImageItem), a library no registry here serves:
// one picked image, by its file path.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
