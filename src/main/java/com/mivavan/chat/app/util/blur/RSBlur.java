/*
 * Blurs a bitmap with the platform's RenderScript intrinsic blur. The bitmap is wrapped as an
 * input allocation and blurred into an output of the same type. The pixels are then copied back
 * into that same bitmap, which is returned.
 */
package com.mivavan.chat.app.util.blur;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class RSBlur {

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Bitmap blur(Context context, Bitmap sentBitmap, int radius) {
        RenderScript rs = null;
        try {
            rs = RenderScript.create(context);
            Allocation input = Allocation.createFromBitmap(rs, sentBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            Allocation output = Allocation.createTyped(rs, input.getType());
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            script.setInput(input);
            script.setRadius(radius);
            script.forEach(output);
            output.copyTo(sentBitmap);
        } finally {
            if (rs != null) {
                rs.destroy();
            }
        }
        return sentBitmap;
    }

}
