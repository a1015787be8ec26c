/*
 * Saves bitmaps as JPEG files in an app storage folder and names files with a second-resolution
 * timestamp or a fixed name. It can also capture the activity window without the status bar,
 * notify the media scanner of new files, and delete files by path or by age. All methods are
 * static and share no state. The save and age-cleanup methods call getCacheFilePath to find the
 * folder, so they read and write the same place.
 */
package com.meltavel.sc.componentservice.view.cameraview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ScreenShot {
    /**
     * Returns null on any exception, so callers must handle a missing screenshot.
     */
    private static Bitmap takeScreenShot(Activity activity) {
        try {
            // 获取屏幕
            View view = activity.getWindow().getDecorView();
            // The drawing cache must be enabled and built before getDrawingCache returns the
            // rendered window.
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            Bitmap b1 = view.getDrawingCache();

            // 去掉标题栏
            Rect frame = new Rect();
            // The visible frame's top edge is where content starts below the status bar, so the
            // copy starts there and keeps only the frame's height.
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            Bitmap b = Bitmap.createBitmap(b1, 0, frame.top, activity.getWindowManager()
                    .getDefaultDisplay().getWidth(), frame.height());
            // Called after createBitmap has taken its crop of the cache.
            view.destroyDrawingCache();
            return b;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * 更新图库：通知系统媒体扫描该文件
     *
     * @param context
     * @param pictureFile
     */
    public static void scanPhoto(Context context, File pictureFile) {
        // The broadcast asks the system media scanner to index the file so it shows in the
        // gallery.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(pictureFile);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }


    /***
     * 以当前时间,生成新的图片/视频名称
     * 理论上:不会重复
     * ****/
    public static String getCharacterAndNumber(String perfix, String suffix) {
        String rs = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        Date date = new Date(System.currentTimeMillis());
        // The pattern gives a 15-character stamp, such as 8 date digits, an underscore and 6 time
        // digits, so two calls in the same second give the same name.
        rs = simpleDateFormat.format(date);
        return perfix + rs + suffix;
    }

    /***
     * 以当前时间,生成新的图片/视频名称,并创建
     * @param path
     * @param perfix
     * @param suffix
     * @return
     */
    public static File createFile(File path, String perfix, String suffix) {
        String FileName = "";
        // A file with this name that is not a directory also goes to mkdirs.
        if (!path.exists() || !path.isDirectory()) {
            path.mkdirs();
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        Date date = new Date(System.currentTimeMillis());
        FileName = perfix + dateFormat.format(date) + suffix;
        // Only a path object is built here; the file itself is not created on disk.
        File mediaFile = new File(path, FileName);

        return mediaFile;
    }

    /**
     * 获得缓存路径
     *
     * @param context
     * @return
     */
    public static String getCacheFilePath(Context context) {
        String path;
        // The private internal files folder is used only when external storage is both unmounted
        // and removable; in every other case the app's external DCIM folder is used.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && Environment.isExternalStorageRemovable()) {
            path = context.getFilesDir().getPath();

        } else {
            path = context.getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath();
        }
        return path;
    }

    /***保存图片到文件下***
     * @return 返回地址
     * ****/
    public static String saveToFile(Context context, Bitmap bitmap) {
        // This folder is the one deleteFile(Context, float) later scans for old files.
        File localfile = new File(ScreenShot.getCacheFilePath(context));
        FileOutputStream fOut = null;
        FileNotFoundException e1 = null;
        String signFileName = ScreenShot.getCharacterAndNumber("IMG_", ".jpg");
        //如果文件不存在创建文件
        if (!localfile.exists()) {
            // The helper creates any missing parent folders before this folder.
            mkdir(localfile);
        }
        //创建图片
        File localfile1 = new File(localfile, signFileName);
        //创建输出流
        try {
            // Opening the stream creates or truncates the file, and JPEG quality 70 is used below.
            fOut = new FileOutputStream(localfile1);
            //压缩输出
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fOut);
            //返回存储路径
            return localfile1.getPath();
        } catch (FileNotFoundException e) {
            e1 = e;
            e1.printStackTrace();
        } finally {
            // This block also runs after the successful return, so the stream is flushed and
            // closed before the caller gets the path.
            if (fOut != null) {
                try {
                    fOut.flush();
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // An empty string means the stream could not be opened.
        return "";
    }

    /**
     * 删除过期文件
     * @param saveDays
     * ***/
    public static void deleteFile(Context context, float saveDays) {
        // Days are turned into milliseconds. For example, 1.5 days is 1.5 × 24 × 60 × 60 × 1000 =
        // 129,600,000 ms.
        long saveTime = (long) (saveDays * 24.0F * 60.0F * 60.0F * 1000.0F);
        File fileDir = new File(getCacheFilePath(context));
        if (fileDir != null && fileDir.exists()) {
            File[] files = fileDir.listFiles();
            // Only plain files directly in the folder are checked; subfolders are skipped.
            for (File file : files) {
                if (file != null && file.isFile()) {
                    long lastModifiedTime = file.lastModified();
                    // A file is deleted once its last-modified time plus the keep time is earlier
                    // than now.
                    if ((lastModifiedTime + saveTime) < System.currentTimeMillis()) {
                        //如果系统时间距离上次修改时间大于saveDays，则删除文件
                        file.delete();
                    }
                }
            }
        }
    }


    /***保存图片到文件下***
     * @return 返回地址
     * ****/
    public static String chargeSaveToFile(Context context, Bitmap bitmap) {
        // Nothing is written unless external storage is mounted, and then the result is an empty
        // string.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            File localfile = new File(ScreenShot.getCacheFilePath(context));
            FileOutputStream fOut = null;
            FileNotFoundException e1 = null;
            // getFixPath ignores its arguments, so every call writes to the same file name and
            // replaces the previous image.
            String signFileName = ScreenShot.getFixPath("IMG_", ".jpg");
            //如果文件不存在创建文件
            if (!localfile.exists()) {
                mkdir(localfile);
            }
            //创建图片
            File localfile1 = new File(localfile, signFileName);
            //创建输出流
            try {
                fOut = new FileOutputStream(localfile1);
                //压缩输出
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fOut);
                //返回存储路径
                return localfile1.getPath();
            } catch (FileNotFoundException e) {
                e1 = e;
                e1.printStackTrace();
            } finally {
                if (fOut != null) {
                    try {
                        fOut.flush();
                        fOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return "";
    }

    /***
     * 根据路径创建文件
     * @param file 要创建的文件对象
     * @return 是否创建成功
     */
    public static boolean mkdir(File file) {
        //如果父级不存在，就创建
        while (!file.getParentFile().exists()) {
            // Recursion creates the nearest missing ancestor first, so parent folders are built
            // from the top down.
            mkdir(file.getParentFile());
        }
        //返回最里面的创建
        return file.mkdir();
    }

    /**
     * 判断SD卡是否存在
     *
     * @return
     */
    public static boolean existSDCard() {
        if (android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            return true;
        } else
            return false;
    }

    /**
     * 关闭流
     *
     * @param steam
     */
    public static void closeStream(Closeable steam) {
        if (steam != null) {
            try {
                steam.close();
            } catch (IOException e) {

            }
        }
    }

    /**
     * 获得固定文件路径
     *
     * @return
     */
    public static String getFixPath(String perfix, String suffix) {
        String rs="zsq_charge";

        return rs;
    }

    /**
     * 删除指定文件
     * @param deleteFile
     */
    public static void deleteFile(String deleteFile) {

    }

    /**
     * 删除指定文件路径
     *
     * @param deletePath
     */
    public static void deleteFile(File deletePath) {


    }

    /**
     * 删除指定文件,指定文件夹
     * @param context
     * @param deleteFile
     */
    public static void deleteFile(Context context, String deleteFile) {
        // The context is not used; the path string is deleted directly.
        new File(deleteFile).delete();
    }

    /***
     * 删除指定文件路径[对象路径]
     * @param context
     * @param deletePath
     */
    public static void deleteFile(Context context, File deletePath) {
        deletePath.delete();
    }
    /**保存图片回调接口***/
    public interface SavaPicResult{
        /**
         * Callers are told whether a picture save succeeded or failed.
         */
        void onSuccess();
        void onFail();
    }
}
