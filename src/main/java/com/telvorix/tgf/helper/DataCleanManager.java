/*
 * Measures and empties the app's cache directory. getFolderSize sums file lengths recursively,
 * getFormatSize turns a byte count into text, and clearAllCache deletes everything under the cache
 * directory but keeps the directory itself.
 */
package com.telvorix.tgf.helper;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小的计算与清除
 */
public class DataCleanManager {

    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        File[] files = file.listFiles();
        if (files == null) {
            // A plain file lists as null, so its own length is returned; a missing path gives 0.
            return file.length();
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * 字节数转为 K/M/G/T，例如 0 为 "0K"，1536 为 "1.5K"
     */
    public static String getFormatSize(double size) {
        String[] units = {"K", "M", "G", "T"};
        double value = size / 1024;
        int i = 0;
        // Stops at T, so 2048 terabytes gives 2048T; 3145728 bytes gives 3072, then 3 with M, so
        // 3M.
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + units[i];
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Children go first because File.delete fails on a non-empty directory; a delete that
            // still fails is skipped without an error.
            deleteContents(f);
            f.delete();
        }
    }
}
