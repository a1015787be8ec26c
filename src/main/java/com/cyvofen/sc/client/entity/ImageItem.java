/*
 * Serializable holder for one picture or video entry, filled directly through its public fields;
 * the no-argument constructor sets nothing, so isSelected and isVideo start false and every other
 * field keeps its Java default.
 */
package com.cyvofen.sc.client.entity;

import android.graphics.Bitmap;

import java.io.Serializable;

public class ImageItem  implements Serializable {
    //图片的ID
    public int id;
//    图片的名字
    public String name;
//    图片的路径
    public String path;
    //    相册名称
    public String bucketName;
//    图片标题
    public String title;
//    图的大小
    public long size;
//    图片类型
    public String mimeType;

    public String displayName;
    public String artist;
    public long duration;
    public String resolution;
    public String thumbnailPath;
    public String imageId;

    public Bitmap bitmap;
    public boolean isSelected = false;
    public boolean isVideo = false;

    public ImageItem(){

    }

}
