package com.galririo.hszgz.myApp.Util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache as the profile tab shows it: the size of the internal and external cache
 * directories, and clearing them.
 */
public class CacheDataManager {

    /** Size of the internal and (if present) external cache directories, e.g. "0.0M", "12.3K". */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    /** Deletes everything inside the internal and (if present) external cache directories. */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }

    /** An empty cache reads "0.0M", like the profile tab's fallback. */
    private static String getFormatSize(long size) {
        if (size <= 0L) {
            return "0.0M";
        }
        if (size < 1024L) {
            return size + "B";
        }
        double kiloByte = size / 1024.0;
        if (kiloByte < 1024) {
            return String.format(Locale.US, "%.1fK", kiloByte);
        }
        double megaByte = kiloByte / 1024.0;
        if (megaByte < 1024) {
            return String.format(Locale.US, "%.1fM", megaByte);
        }
        return String.format(Locale.US, "%.1fG", megaByte / 1024.0);
    }
}
