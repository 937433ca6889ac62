/*
 * Blurs a bitmap in software with a stack blur. A horizontal pass turns each row of packed ARGB
 * pixels into blurred red, green and blue arrays. A vertical pass then blurs those arrays column
 * by column and writes the result back into the pixel array, keeping each pixel's alpha. Both
 * passes keep a ring buffer of the 2·radius+1 pixels under the window plus running weighted sums,
 * so each output pixel costs a fixed number of steps whatever the radius.
 */
package com.mivavan.chat.app.util.blur;

import android.graphics.Bitmap;

public class FastBlur {

    public static Bitmap blur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        // When canReuseInBitmap is true the caller's bitmap is blurred in place and returned;
        // otherwise a mutable copy with the same config is blurred and the input is left
        // untouched.
        Bitmap bitmap = canReuseInBitmap ? sentBitmap : sentBitmap.copy(sentBitmap.getConfig(), true);
        if (radius < 1) {
            return null;
        } else {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] pix = new int[w * h];
            bitmap.getPixels(pix, 0, w, 0, 0, w, h);
            int wm = w - 1;
            int hm = h - 1;
            int wh = w * h;
            // div is the window width, so radius 2 gives div 5.
            int div = radius + radius + 1;
            int[] r = new int[wh];
            int[] g = new int[wh];
            int[] b = new int[wh];
            // vmin caches the clamped index of the pixel entering the window; it is sized for the
            // longer side because the vertical pass reuses it for row offsets.
            int[] vmin = new int[Math.max(w, h)];
            // Weights fall from radius+1 at the centre to 1 at each end, so they add up to
            // (radius+1)²; radius 2 gives 1+2+3+2+1 = 9, the same as divsum.
            int divsum = div + 1 >> 1;
            divsum *= divsum;
            int temp = 256 * divsum;
            // dv is a lookup table for sum / divsum; a channel sum is at most 255·divsum, below
            // 256·divsum, so every index fits (radius 2: 255·9 = 2295 < 2304).
            int[] dv = new int[temp];

            int yp;
            for (yp = 0; yp < temp; ++yp) {
                dv[yp] = yp / divsum;
            }

            yp = 0;
            int[][] stack = new int[div][3];
            int stackpointer;
            int x = 0;

            int y;
            for (y = 0; y < h; ++y) {
                int rsum = 0;
                int gsum = 0;
                int bsum = 0;
                int routsum = 0;
                int goutsum = 0;
                int boutsum = 0;
                int rinsum = 0;
                int ginsum = 0;
                int binsum = 0;

                // Fills the window for the row's first output pixel; offsets left of the row reuse
                // pixel 0 and offsets past the right end reuse the last pixel, so the edges are
                // padded with the border colour.
                for (int i = -radius; i <= radius; ++i) {
                    int rbs = pix[yp + Math.min(wm, Math.max(i, 0))];
                    stack[i + radius][0] = (rbs & 0xff0000) >> 16;
                    stack[i + radius][1] = (rbs & 0xff00) >> 8;
                    stack[i + radius][2] = rbs & 0xff;
                    int rbs1 = radius + 1 - Math.abs(i);
                    rsum += stack[i + radius][0] * rbs1;
                    gsum += stack[i + radius][1] * rbs1;
                    bsum += stack[i + radius][2] * rbs1;
                    // outsum holds the centre and left half, insum the right half; each step the
                    // weighted sum loses one copy of the left half and gains one copy of the new
                    // right half, which shifts every weight by one place.
                    if (i > 0) {
                        rinsum += stack[i + radius][0];
                        ginsum += stack[i + radius][1];
                        binsum += stack[i + radius][2];
                    } else {
                        routsum += stack[i + radius][0];
                        goutsum += stack[i + radius][1];
                        boutsum += stack[i + radius][2];
                    }
                }

                stackpointer = radius;

                for (int col = 0; col < w; ++col) {
                    r[yp] = dv[rsum];
                    g[yp] = dv[gsum];
                    b[yp] = dv[bsum];
                    rsum -= routsum;
                    gsum -= goutsum;
                    bsum -= boutsum;
                    // The slot radius places behind the centre holds the leftmost, oldest pixel;
                    // it is taken out of outsum and then overwritten with the pixel entering on
                    // the right.
                    int stackstart = stackpointer - radius + div;
                    int[] sir = stack[stackstart % div];
                    routsum -= sir[0];
                    goutsum -= sir[1];
                    boutsum -= sir[2];
                    // The entering index depends only on the column, so it is computed on the
                    // first row and reused for every later row.
                    if (y == 0) {
                        vmin[col] = Math.min(col + radius + 1, wm);
                    }

                    // x is the start offset of the current row in pix, while yp is the running
                    // output index.
                    int p = pix[x + vmin[col]];
                    sir[0] = (p & 0xff0000) >> 16;
                    sir[1] = (p & 0xff00) >> 8;
                    sir[2] = p & 0xff;
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                    rsum += rinsum;
                    gsum += ginsum;
                    bsum += binsum;
                    ++stackpointer;
                    stackpointer %= div;
                    sir = stack[stackpointer % div];
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                    rinsum -= sir[0];
                    ginsum -= sir[1];
                    binsum -= sir[2];
                    ++yp;
                }

                x += w;
            }

            for (x = 0; x < w; ++x) {
                int rbs1 = -radius;
                y = -radius * w;
                int rsum = 0;
                int gsum = 0;
                int bsum = 0;
                int routsum = 0;
                int goutsum = 0;
                int boutsum = 0;
                int rinsum = 0;
                int ginsum = 0;
                int binsum = 0;

                int rbs;
                for (; rbs1 <= radius; ++rbs1) {
                    // Rows above the top clamp to row 0 through max(0, y); y stops growing once it
                    // reaches the last row, so windows taller than the image reuse the bottom row.
                    int yi = Math.max(0, y) + x;
                    rbs = radius + 1 - Math.abs(rbs1);
                    stack[rbs1 + radius][0] = r[yi];
                    stack[rbs1 + radius][1] = g[yi];
                    stack[rbs1 + radius][2] = b[yi];
                    rsum += r[yi] * rbs;
                    gsum += g[yi] * rbs;
                    bsum += b[yi] *rbs;
                    if (rbs1 > 0) {
                        rinsum += stack[rbs1 + radius][0];
                        ginsum += stack[rbs1 + radius][1];
                        binsum += stack[rbs1 + radius][2];
                    } else {
                        routsum += stack[rbs1 + radius][0];
                        goutsum += stack[rbs1 + radius][1];
                        boutsum += stack[rbs1 + radius][2];
                    }

                    if (rbs1 < hm) {
                        y += w;
                    }
                }

                y = x;
                stackpointer = radius;

                for (rbs1 = 0; rbs1 < h; ++rbs1) {
                    // Keeps the pixel's original alpha bits and packs the three averaged channels
                    // below them.
                    pix[y] = pix[y] & -16777216 | dv[rsum] << 16 | dv[gsum] << 8 | dv[bsum];
                    rsum -= routsum;
                    gsum -= goutsum;
                    bsum -= boutsum;
                    rbs = stackpointer - radius + div;
                    int[] sir = stack[rbs % div];
                    routsum -= sir[0];
                    goutsum -= sir[1];
                    boutsum -= sir[2];
                    // The vertical pass stores row start offsets (row × w) in vmin, computed on
                    // column 0 and reused for all other columns.
                    if (x == 0) {
                        vmin[rbs1] = Math.min(rbs1 + radius + 1, hm) * w;
                    }

                    int p = x + vmin[rbs1];
                    sir[0] = r[p];
                    sir[1] = g[p];
                    sir[2] = b[p];
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                    rsum += rinsum;
                    gsum += ginsum;
                    bsum += binsum;
                    ++stackpointer;
                    stackpointer %= div;
                    sir = stack[stackpointer];
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                    rinsum -= sir[0];
                    ginsum -= sir[1];
                    binsum -= sir[2];
                    y += w;
                }
            }

            bitmap.setPixels(pix, 0, w, 0, 0, w, h);
            return bitmap;
        }
    }
}
