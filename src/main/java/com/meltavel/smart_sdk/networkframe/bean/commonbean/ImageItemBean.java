/*
 * Holds the metadata of one image: name, path, size, dimensions, MIME type and creation time. It
 * is Parcelable so it can travel through a Parcel, and Serializable as well. Two items count as
 * the same picture when their paths match ignoring case and their addTime values are equal.
 * hashCode folds the path case-insensitively so that it agrees with equals.
 */
package com.meltavel.smart_sdk.networkframe.bean.commonbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ImageItemBean implements Serializable, Parcelable {

    public String name;    //图片的名字
    public String path;    //图片的路径
    public long   size;    //图片的大小
    public int    width;   //图片的宽度
    public int    height;  //图片的高度
    public String mimeType;//图片的类型
    public long   addTime; //图片的创建时间

    @Override
    public boolean equals(Object o) {
        //当按下图片的时候会拿下标和集合中的每一个对象进行equals用来判断是否是同一个图片
        //因为有可能拿到的图片地址是一样的，但是改了名字，这个时候就需要判断路径和时间
        if (o instanceof ImageItemBean) {
            ImageItemBean item = (ImageItemBean) o;
            // This throws a NullPointerException when this item's path is null; a null path on the
            // other item gives false. For example, "/a/B.jpg" and "/A/b.JPG" with equal addTime
            // are equal even when their names differ.
            return this.path.equalsIgnoreCase(item.path) && this.addTime == item.addTime;
        }
        // Here o is not an ImageItemBean, so the identity check can never match and the result is
        // false, including for null.
        return super.equals(o);//object的equals方法是判断是否是同一个对象
    }

    @Override
    public int hashCode() {
        // Consistent with equals: path ignoring case, plus addTime.
        int h = 0;
        if (path != null) {
            for (int i = 0; i < path.length(); i++) {
                // Upper-casing and then lower-casing each char folds case the same way
                // equalsIgnoreCase compares chars. Both 'B' and 'b' become 'b', so paths that are
                // equal ignoring case hash alike.
                h = 31 * h + Character.toLowerCase(Character.toUpperCase(path.charAt(i)));
            }
        }
        return 31 * h + (int) (addTime ^ (addTime >>> 32));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order, and the Parcel constructor must read them back in
        // exactly this order and with the same types.
        dest.writeString(this.name);
        dest.writeString(this.path);
        dest.writeLong(this.size);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.mimeType);
        dest.writeLong(this.addTime);
    }

    public ImageItemBean() {
    }

    protected ImageItemBean(Parcel in) {
        this.name = in.readString();
        this.path = in.readString();
        this.size = in.readLong();
        this.width = in.readInt();
        this.height = in.readInt();
        this.mimeType = in.readString();
        this.addTime = in.readLong();
    }

    public static final Parcelable.Creator<ImageItemBean> CREATOR = new Parcelable.Creator<ImageItemBean>() {
        @Override
        public ImageItemBean createFromParcel(Parcel source) {
            return new ImageItemBean(source);
        }

        @Override
        public ImageItemBean[] newArray(int size) {
            return new ImageItemBean[size];
        }
    };
}
