/*
 * Provides one lazily created Picasso instance whose downloader uses a dedicated disk cache sized
 * from the device's free and total space. getInstance builds it on first use from the application
 * context. init installs the downloader from createBigCacheDownloader, plus a listener: when a
 * load fails with FileNotFoundException, it asks TalkController to remove the image with that URI.
 * The static helpers choose the cache directory and clamp its size.
 */
package com.br.tallania.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.StatFs;

import com.br.tallania.MyApplication;
import com.br.tallania.controller.TalkController;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.UrlConnectionDownloader;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Picasso instance backed by a larger disk cache.
 */
public class PicassoBigCache {

    /**
     * Upper and lower bounds applied by calculateDiskCacheSize: 128 MiB and 32 MiB.
     */
    private final static int MAX_DISK_CACHE_SIZE = 128 * 1024 * 1024;
    private final static int MIN_DISK_CACHE_SIZE = 32 * 1024 * 1024;

    /**
     * Use at most a quarter of the total space for this cache.
     */
    private static final float MAX_TOTAL_SPACE_USE_FRACTION = 0.25f;
    private static final String BIG_CACHE_PATH = "picasso-big-cache";
    private static PicassoBigCache instance;
    /**
     * At most 90% of the bytes currently free may be claimed.
     */
    private static final float MAX_AVAILABLE_SPACE_USE_FRACTION = 0.90f;
    private Picasso picassoInstance;

    private PicassoBigCache() {
        Context context = MyApplication.getAppContext();
        init(context);
    }

    private void init(Context context) {
        if (context == null) {
            throw new IllegalStateException("Must provide context to init PicassoBigCache!");
        }

        context = context.getApplicationContext();
        Picasso.Builder builder = new Picasso.Builder(context);
        builder.downloader(createBigCacheDownloader(context));
        builder.listener(new Picasso.Listener() {
            @Override
            public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
                if (exception instanceof FileNotFoundException) {
                    TalkController talkController = TalkController.getInstance();
                    talkController.removeTalkImage(uri.toString());
                }
            }
        });
        picassoInstance = builder.build();
    }

    public static PicassoBigCache getInstance() {
        if (instance == null) {
            instance = new PicassoBigCache();
        }
        return instance;
    }

    public Picasso getPicassoBigCache() {
        return picassoInstance;
    }


    /**
     * Create the default big cache downloader
     */
    static Downloader createBigCacheDownloader(Context context) {
        try {
            // Checks whether the OkHttp client class is present. If it is absent, or the cache
            // directory cannot be made, loading falls back to UrlConnectionDownloader, and no
            // cache size is set here.
            Class.forName("com.squareup.okhttp.OkHttpClient");
            File cacheDir = createDefaultCacheDir(context, BIG_CACHE_PATH);
            if (cacheDir == null) {
                return new UrlConnectionDownloader(context);
            }
            long size = calculateDiskCacheSize(cacheDir);
            return new OkHttpDownloader(cacheDir, size);
        } catch (ClassNotFoundException ignored) {
            return new UrlConnectionDownloader(context);
        }
    }


    /**
     * Uses the external cache directory, or the internal cache when external storage is
     * unavailable. Returns null only when the subdirectory is missing and mkdirs fails.
     */
    static File createDefaultCacheDir(Context context, String cachePath) {
        File cache = context.getApplicationContext().getExternalCacheDir();
        if (cache == null) {
            cache = context.getApplicationContext().getCacheDir();
        }
        File bigCache = new File(cache, cachePath);
        if (!bigCache.exists()) {
            return bigCache.mkdirs() ? bigCache : null;
        }
        return bigCache;
    }

    /**
     * Clamps the estimate into the 32 MiB to 128 MiB range. For example, 1.8 GB gives 128 MiB, 10
     * MiB gives 32 MiB, and a failed StatFs (0) also gives 32 MiB.
     */
    static long calculateDiskCacheSize(File dir) {
        long size = calculateAvailableCacheSize(dir);
        return Math.max(Math.min(size, MAX_DISK_CACHE_SIZE), MIN_DISK_CACHE_SIZE);
    }

    @SuppressLint("NewApi")
    static long calculateAvailableCacheSize(File cacheDir) {
        long size = 0;
        try {
            StatFs statFs = new StatFs(cacheDir.getAbsolutePath());
            long availableBytes;
            long totalBytes;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                long blockSize = statFs.getBlockSize();
                availableBytes = statFs.getAvailableBlocks() * blockSize;
                totalBytes = statFs.getBlockCount() * blockSize;
            } else {
                availableBytes = statFs.getAvailableBytes();
                totalBytes = statFs.getTotalBytes();
            }
            size = (long) Math.min(
                    availableBytes * MAX_AVAILABLE_SPACE_USE_FRACTION,
                    totalBytes * MAX_TOTAL_SPACE_USE_FRACTION);
        } catch (IllegalArgumentException ignored) {
        }
        return size;
    }
}
