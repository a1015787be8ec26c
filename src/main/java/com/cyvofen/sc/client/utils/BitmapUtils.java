/*
 * Holds process-wide static collections of image and video entries that other client code shares,
 * plus three bitmap helpers. revitionImageSize decodes a local file at reduced resolution in two
 * passes over one file descriptor. netPicToBmp downloads an image over HTTP and stretches it to
 * 200 by 200 pixels. saveMyBitmap writes a bitmap as PNG to a given path. FileUtils appends saved
 * images to pathList and resolves files named in directorList, so these lists are the state the
 * two classes share.
 */
package com.cyvofen.sc.client.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import com.cyvofen.sc.client.entity.ImageItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BitmapUtils {
    public static final String EXTRA_RESULT = "EXTRA_RESULT";
    public static int max = 0;
    /**
     * Entries are treated as paths; FileUtils.getImageFile matches only the part after the last
     * slash against files in the images directory.
     */
    public static List<String> directorList = new ArrayList<>();
    /**
     * FileUtils.saveBitmap appends one entry with isVideo false for every image it writes without
     * an IOException.
     */
    public static List<ImageItem> pathList = new ArrayList<>();
    public static List<ImageItem> videoList = new ArrayList<>();
    public static List<ImageItem> compssvideoList = new ArrayList<>();    //压缩后的视频集合
    public static Map<String, String> map = new HashMap<>();
    public static Bitmap signBitmap;

    /**
     * 按图片最长边约 500 像素计算采样率，并以 RGB_565 解码，降低加载时的内存占用
     *
     * @param filePath
     * @return
     */
    public static Bitmap revitionImageSize(String filePath)
            throws IOException {
        Bitmap bmp = null;
        BitmapFactory.Options options = null;
        int resize = 0;
        FileInputStream is;
        is = new FileInputStream(filePath);
        try {
        options = new BitmapFactory.Options();
        // In this bounds-only pass decoding returns null and fills only outWidth and outHeight, so
        // no pixel memory is allocated yet.
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeFileDescriptor(is.getFD(), null, options);
        int width = options.outWidth;
        int height = options.outHeight;
        // For 4000x3000 the longer side gives 4000 / 500 = 8; for 300x200 it gives 0, which the
        // next check raises to 1 so the image is decoded at full size.
        resize = width > height ? width / 500 : height / 500;//计算缩放比例
        if (resize <= 0) {
            resize = 1;
        }
        options.inSampleSize = resize;
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        bmp = BitmapFactory.decodeFileDescriptor(is.getFD(), null, options);
        } finally {
            is.close();
        }

        return bmp;
    }

    public static Bitmap netPicToBmp(String src) {
        try {
            Log.d("FileUtil", src);
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            Bitmap myBitmap=null;
            InputStream in = connection.getInputStream();
            try {
                myBitmap = BitmapFactory
                        .decodeStream(in);
            } finally {
                in.close();
                connection.disconnect();
            }
            if (myBitmap == null) {
                return null;
            }

            int width = myBitmap.getWidth();
            int height = myBitmap.getHeight();
            // 设置想要的大小
            int newWidth = 200;
            int newHeight = 200;
            // 计算缩放比例
            float scaleWidth = ((float) newWidth) / width;
            float scaleHeight = ((float) newHeight) / height;
            // 取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            // 得到新的图片
            myBitmap = Bitmap.createBitmap(myBitmap, 0, 0, width, height, matrix, true);

            return myBitmap;
        } catch (IOException e) {
            // Any IOException, including a malformed URL or a failed connection, yields null, just
            // as an undecodable stream does.
            return null;
        }
    }
    /**
     * 保存到本地图片
     * @param bitName
     * @param mBitmap
     */
    public static void saveMyBitmap(String bitName, Bitmap mBitmap) {
        File f = new File( bitName);
        try {
            f.createNewFile();
        } catch (IOException e) {
        }
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // PNG is lossless, so the quality value 50 does not change the output.
        mBitmap.compress(Bitmap.CompressFormat.PNG, 50, fOut);
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
