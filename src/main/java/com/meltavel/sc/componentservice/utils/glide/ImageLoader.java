/*
 * Contract for loading a path into an ImageView, in normal or preview form, plus a cache-clearing
 * hook. Extending Serializable lets implementations be kept in serializable objects.
 */
package com.meltavel.sc.componentservice.utils.glide;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    //加载图片
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    //加载预览图片
    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    //清除保存的缓存
    void clearMemoryCache();
}
