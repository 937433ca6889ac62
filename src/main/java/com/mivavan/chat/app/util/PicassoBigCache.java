/*
 * Builds one E instance whose C is given a "picasso-big-cache" folder and a size derived from the
 * device's storage. The constructor hands the application context to init(), which creates the
 * folder and computes a size between 32MB and 128MB from free and total space. init() then builds
 * picassoInstance from them. getInstance() creates all this on first use, and getPicassoBigCache()
 * returns the result.
 */
package com.mivavan.chat.app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.StatFs;
import android.util.Log;

import com.mivavan.chat.app.MyApplication;
import com.squareup.picasso.C;
import com.squareup.picasso.E;
import com.squareup.picasso.r;

import java.io.File;

public class PicassoBigCache {

    public static final String TAG = "PicassoBigCache";

    private E picassoInstance;

    private static PicassoBigCache instance;

    private static final String BIG_CACHE_PATH = "picasso-big-cache";
    private static final int MIN_DISK_CACHE_SIZE = 32 * 1024 * 1024; // 32MB
    private static final int MAX_DISK_CACHE_SIZE = 128* 1024 * 1024; // 128MB
    private static final float MAX_TOTAL_SPACE_USE_FRACTION = 0.25f; // 25%
    private static final float MAX_AVAILABLE_SPACE_USE_FRACTION = 0.90f; // use up to 90% of available space.


    private PicassoBigCache() {
        init(MyApplication.getInstance().getApplicationContext());
    }

    private void init(Context context) {
        // A null context throws IllegalStateException before any folder or size work starts.
        if (context == null) {
            throw new IllegalStateException("Must provide context to init PicassoBigCache!");
        }

        context = context.getApplicationContext();

        E.a_2 builder = new E.a_2(context);

        builder.a(createBigCacheDownloader(context));

        picassoInstance = builder.a();
    }

    /**
     * Takes the smaller of 90% of available bytes and 25% of total bytes: 1 GB free on a 16 GB
     * volume gives about 0.9 GB. If StatFs throws IllegalArgumentException, 0 is returned.
     */
    @SuppressLint("NewApi")
    private static long calculateAvailableCacheSize(File cacheDir) {

        long size = 0L;

        try {

            StatFs statFs = new StatFs(cacheDir.getAbsolutePath());
            long available;
            long total;

            // The byte getters only exist from JELLY_BEAN_MR2, so older releases multiply block
            // size by block counts. Casting the block size to long first keeps that product from
            // overflowing int on volumes above about 2 GB.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // noinspection deprecation
                available = ((long) statFs.getBlockSize()) * statFs.getAvailableBlocks();

                // noinspection deprecation
                total = ((long) statFs.getBlockSize()) * statFs.getBlockCount();

            } else {
                available = statFs.getAvailableBytes();
                total = statFs.getTotalBytes();
            }

            size = Math.min((long) (available * MAX_AVAILABLE_SPACE_USE_FRACTION),
                            (long) (total * MAX_TOTAL_SPACE_USE_FRACTION));

        } catch (IllegalArgumentException ex) {
            // NOOP
        }

        return size;
    }

    /**
     * Clamps the storage-based size into 32MB..128MB: the 0.9 GB example becomes 128MB, and an
     * 18MB result or the failure value 0 becomes 32MB. Any other exception, such as a null
     * cacheDir reaching getAbsolutePath, leaves the 32MB starting value.
     */
    private static long calculateDiskCacheSize(File cacheDir) {
        long size = MIN_DISK_CACHE_SIZE;

        try {

            // calcolo cache disponibile
            size = calculateAvailableCacheSize(cacheDir);

            // imposto max
            size = Math.min(size, MAX_DISK_CACHE_SIZE);

            // imposto min
            size = Math.max(size, MIN_DISK_CACHE_SIZE);

        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }

        return size;
    }

    private static r createBigCacheDownloader(Context context) {

        File cacheDir = createDefaultCacheDir(context);
        long maxSize = calculateDiskCacheSize(cacheDir);

        return new C(cacheDir, maxSize);
    }

    /**
     * Prefers the external cache dir and falls back to the internal one when it is null. An
     * existing subfolder is reused as is, and null is returned if it is missing and mkdirs()
     * fails.
     */
    private static File createDefaultCacheDir(Context context) {

        File cache = context.getApplicationContext().getExternalCacheDir();

        if (cache == null) {
            cache = context.getApplicationContext().getCacheDir();
        }

        File bigCache = new File(cache, BIG_CACHE_PATH);

        if (!bigCache.exists()) {
            if (!bigCache.mkdirs()) {
                return null;
            }
        }

        return bigCache;

    }

    /**
     * The first call also builds the E instance through the constructor; later calls return that
     * same object.
     */
    public static PicassoBigCache getInstance() {

        if (instance == null) {
            instance = new PicassoBigCache();
        }

        return instance;
    }

    public E getPicassoBigCache() {
        return picassoInstance;
    }


}
