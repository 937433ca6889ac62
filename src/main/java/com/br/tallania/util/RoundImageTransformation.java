/*
 * Picasso transformation, shared as one lazily created instance, that redraws each loaded bitmap
 * through a RoundImage built from the source.
 */
package com.br.tallania.util;

import android.graphics.Bitmap;

import com.br.tallania.widget.RoundImage;
import com.squareup.picasso.Transformation;

public class RoundImageTransformation implements Transformation {

    private static RoundImageTransformation instance;

    private RoundImageTransformation() {

    }

    public static RoundImageTransformation getInstance() {
        if (instance == null) {
            instance = new RoundImageTransformation();
        }
        return instance;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        RoundImage roundedImage = new RoundImage(source);
        Bitmap result = AppUtils.drawableToBitmap(roundedImage);
        // Picasso requires the source to be recycled when a different bitmap is returned.
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        // A constant cache key is enough because the transformation has no parameters.
        return "RoundImageTransformation";
    }
}
