package com.meltavel.sc.componentservice.utils.glide;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meltavel.sc.componentservice.R;

import java.io.File;

public class GlideImageLoader implements com.lzy.imagepicker.loader.ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            Glide.with(activity)//配置上下文
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)   //设置缓存
                    .into(imageView);
        } else {
            Glide.with(activity)//配置上下文
                    .load(Uri.fromFile(new File(path)))
                    .error(R.color.common_color_white)           //设置错误图片
                    .placeholder(R.color.common_color_white)     //设置占位图片
                    .diskCacheStrategy(DiskCacheStrategy.ALL)   //设置缓存
                    .into(imageView);
        }

    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            Glide.with(activity)//配置上下文
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)   //设置缓存
                    .into(imageView);
        } else {
            // Preview differs from displayImage only in that it sets no placeholder or error
            // colour for local files. Neither method reads width or height.
            Glide.with(activity)//配置上下文
                    .load(Uri.fromFile(new File(path)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)   //设置缓存
                    .into(imageView);
        }

    }

    /**
     * Left empty, so clearing the cache through this loader has no effect.
     */
    @Override
    public void clearMemoryCache() {
    }
}
