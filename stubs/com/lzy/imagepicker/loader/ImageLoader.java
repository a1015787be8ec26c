// Stand-in for ImagePicker (com.lzy.imagepicker.loader.ImageLoader), a library no registry here
// serves: how the picker's screens draw an image file into an ImageView (the app gives a Glide one).
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
