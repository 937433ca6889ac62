/*
 * Provides one shared S that replaces each incoming bitmap with the one AppUtils.drawableToBitmap
 * produces from a RoundImage wrapping it.
 */
package com.mivavan.chat.app.util;

import android.graphics.Bitmap;

import com.mivavan.chat.app.widget.RoundImage;
import com.squareup.picasso.S;

public class RoundImageTransformation implements S {

    private static RoundImageTransformation instance;

    private RoundImageTransformation() {
        //NOOP
    }

    public static RoundImageTransformation getInstance() {

        if (instance == null) {
            instance = new RoundImageTransformation();
        }

        return instance;
    }

    @Override
    public Bitmap transform(Bitmap bitmap) {

        //noinspection deprecation
        Bitmap bmResult = AppUtils.drawableToBitmap(new RoundImage(bitmap));
        // The input is recycled only after the new bitmap has been returned, so callers must not
        // reuse the bitmap they passed in.
        bitmap.recycle();
        return bmResult;
    }

    @Override
    public String key() {
        // A fixed key, the same for every call.
        return "RoundImageTransformation";
    }

}
