/*
 * Compresses a file with the Compressor library's default settings and returns the new file, or
 * null if compression throws, so callers must check for null.
 */
package com.meltavel.sc.componentservice.utils;

import android.content.Context;

import id.zelory.compressor.Compressor;

import java.io.File;

/**
 * 文件压缩
 */
public class FileCompressUtils {

    public static File compressWithCompressor(Context context, File file) {

        try {
            File compressedFile = Compressor.getDefault(context).compressToFile(file);
            return compressedFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
