/*
 * Resolves storage directories for images, signatures and video, caches each one in a static
 * field, then reads and writes files relative to those cached paths. The getters must run before
 * the methods that use the fields: saveBitmap, isPhotoFileExist, cleanPhotoDir and getImageFile
 * read SDPATH, and cleanPhotoDir also reads SDVideoPath. saveBitmap writes a JPEG into the images
 * directory and records it in BitmapUtils.pathList. getImageFile looks up a file whose name
 * matches an entry of BitmapUtils.directorList.
 */
package com.cyvofen.sc.client.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import com.cyvofen.sc.client.entity.ImageItem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FileUtils {

    public static String SDPATH;//图片路径（通用部分而已）
    public static String SDSign;//签名路径
    public static String SDVideoPath;//视频路径（通用部分而已）

    //  获取图片 SDPath
    public static String getImagesFilePath(Context context) {
        SDPATH = getSavePath(context, "images");
        return SDPATH;
    }
    //获取签名路径
    public static String getSignFilePath(Context context) {
        SDSign = getSavePath(context, "sign");
        return SDSign;
    }
    //  获取视频 SDPath
    public static String getSDVideoPath(Context context) {
        SDVideoPath = getSavePath(context, "video");
        return SDVideoPath;
    }

    /**
     * Uses the app folder under the external storage root when storage is mounted, otherwise the
     * internal files directory. The result always ends with a separator so callers can append file
     * names directly, and the directory is created if it is absent.
     */
    private static String getSavePath(Context context, String SD_DIR) {
        String path = null;
        if ("mounted".equals(Environment.getExternalStorageState())) {
            path = Environment.getExternalStorageDirectory()
                    + File.separator + "Android" + File.separator + "Data"
                    + File.separator + context.getPackageName()
                    + File.separator + SD_DIR + File.separator;
        } else {
            path = context.getFilesDir().getAbsolutePath() + File.separator + SD_DIR + File.separator;
        }
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }

    /**
     * 保存Bitmap到sd卡（压缩图片）
     *
     * @param bitmap
     * @param imagePath 图片文件名（位于 SDPATH 下）
     */
    public static void saveBitmap(Bitmap bitmap, String imagePath) {
        Log.e("", "保存图片");
        try {
            if (!isPhotoFileExist(""))
                createSDDir("");
            // SDPATH must already be set by getImagesFilePath; an existing file of the same name
            // is deleted and replaced.
            File headPortrait = new File(SDPATH, imagePath);
            if (headPortrait.exists())
                headPortrait.delete();
            FileOutputStream fOut = new FileOutputStream(headPortrait);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
                fOut.flush();
            } finally {
                // Closing in finally releases the stream even when compression or flushing throws;
                // that exception then skips the pathList update below.
                fOut.close();
            }
            ImageItem itemList=new ImageItem();
            itemList.isVideo = false;
            // Plain concatenation relies on SDPATH ending in a separator, e.g. ".../images/" +
            // "a.jpg".
            itemList.path = SDPATH+imagePath;
            BitmapUtils.pathList.add(itemList);

            Log.e("", "已经保存+"+BitmapUtils.pathList.size()+"   path:"+SDPATH+imagePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /*返回SD卡上的文件夹（不会创建）*/
    public static File createSDDir(String dirName) throws IOException {
        File dir = new File(SDPATH + dirName);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
        }
        return dir;
    }

    /*判断文件是否存在*/
    public static boolean isPhotoFileExist(String fileName) {
        // Returns true for any existing entry, file or directory; an empty name tests the images
        // directory itself.
        File file = new File(SDPATH + fileName);
        file.isFile();
        return file.exists();
    }

    /*删除SD卡上的文件*/
    public static void delFile(String fileName) {
        // Expects a full path, not a name under SDPATH; directories and missing paths are left
        // untouched.
        File file = new File(fileName);
        if (file.isFile()) {
            file.delete();
        }
        file.exists();
    }

    /*清空图片目录，并在图片目录存在时清空视频目录*/
    public static void cleanPhotoDir() {
        // Only regular files are deleted and subdirectories remain; SDVideoPath must be set
        // whenever the images directory exists.
        File file = new File(SDPATH);
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            for (File f : files) {
                if (f.isFile()) {
                    f.delete();
                }
            }
            File file1 = new File(SDVideoPath);
            if (file1.exists() && file1.isDirectory()) {
                File[] files1 = file1.listFiles();
                for (File f : files1) {
                    if (f.isFile()) {
                        f.delete();
                    }
                }
            }
        }
    }

    // 判断文件是否存在
    public static boolean fileIsExists(String strFile) {
        // Any exception while checking, such as one from a null path, is reported as false.
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /*删除目录下除第一个之外的文件*/
    public static void deleteFiles(String fileName) {
        File file = new File(fileName);
        if (file.exists() && file.isDirectory()) {
            // Keeps whichever entry listFiles returns first; File.listFiles guarantees no order,
            // so that entry is not necessarily the oldest or alphabetically first.
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (i != 0) {
                    files[i].delete();
                }
            }
        }
    }

    //根据position获取相应的图片文件
    public static File getImageFile(int position) {
        // Reduces each directorList entry to its last path segment, e.g. "/a/b/x.jpg" becomes
        // "x.jpg".
        List<String> directorList1 = new ArrayList<>();
        for (int i = 0; i < BitmapUtils.directorList.size(); i++) {
            directorList1.add(BitmapUtils.directorList.get(i).substring(BitmapUtils.directorList.get(i).lastIndexOf("/") + 1, BitmapUtils.directorList.get(i).length()));
        }
        List<String> images = new ArrayList<>();
        HashMap<String, String> map1 = new HashMap<>();
        String dirPath = SDPATH;
        File fileAll = new File(dirPath);
        File[] file = fileAll.listFiles();
        if (file.length > 0 && fileAll.exists()) {
            for (int i = 0; i < file.length; i++) {
                images.add(file[i].getAbsolutePath().substring(file[i].getAbsolutePath().lastIndexOf("/") + 1, file[i].getAbsolutePath().length()));
            // images gets one name per iteration, so index i stays aligned with file[i]; only
            // names also found in directorList1 are mapped.
            if (directorList1.contains(images.get(i))){
                    map1.put(images.get(i), file[i].getAbsolutePath());
                }
            }
        }
        // position must be a valid index into BitmapUtils.directorList; null is returned when that
        // name is not in the images directory.
        if (map1.get(directorList1.get(position)) != null) {
            return new File(map1.get(directorList1.get(position)));
        }
        return null;
    }

    //获取不带后缀文件名
    public static String getFileName(String pathandname) {

        String start = "/";
        String end = ".";
        // For "/sdcard/pic/photo.jpg" this yields "photo"; a path with no slash or no dot returns
        // null.
        int start1 = pathandname.lastIndexOf(start);
        int end1 = pathandname.lastIndexOf(end);
        if (start1 != -1 && end1 != -1) {
            return pathandname.substring(start1 + 1, end1);
        } else {
            return null;
        }
    }
}
