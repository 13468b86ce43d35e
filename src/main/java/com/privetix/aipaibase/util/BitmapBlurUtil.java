/*
 * Blurs cheaply by shrinking first. blur scales the input into a new mutable ARGB_8888 bitmap,
 * copies its pixels into an int array, and runs boxBlur twice: along rows into a scratch array,
 * then along columns back into the first array. The result is written into the small copy and
 * returned, and the input is only read.
 */
package com.privetix.aipaibase.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs bitmaps: a box blur of the given radius, run horizontally and vertically, on a copy scaled
 * down to at most 100 px wide.
 */
public final class BitmapBlurUtil {

    private BitmapBlurUtil() {
    }

    /** A blurred copy of bitmap, or null when there is none to blur. */
    public static Bitmap blur(Context context, Bitmap bitmap, int radius) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        // The height keeps the aspect ratio: a 400x300 bitmap becomes 100x75, and a 50x20 one
        // stays 50x20. Math.max keeps a very flat bitmap such as 1000x5 at height 1 instead of 0
        // (5*100/1000 = 0).
        int width = Math.min(bitmap.getWidth(), 100);
        int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        // Copying to a mutable ARGB_8888 bitmap lets setPixels write the result. It also fixes the
        // channel layout that boxBlur unpacks.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] pass = new int[pixels.length];
        // Row pass: each line starts at row*width and neighbours are 1 apart; the result goes into
        // pass.
        boxBlur(pixels, pass, width, height, 1, width, radius);
        // Column pass: lines are columns of length height, starting at the column index with
        // neighbours width apart. It reads pass and writes back into pixels, which then holds both
        // passes.
        boxBlur(pass, pixels, height, width, width, 1, radius);
        small.setPixels(pixels, 0, width, 0, 0, width, height);
        return small;
    }

    /** Averages each pixel with its neighbours within radius along lines of length len. */
    private static void boxBlur(int[] in, int[] out, int len, int lines, int step, int lineStep, int radius) {
        // step is the distance between neighbours on one line and lineStep the distance between
        // line starts, so one routine serves both rows and columns.
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clamped to the line, so fewer pixels are averaged at the edges.
                // With radius 2, pixel 0 averages pixels 0 to 2 (n = 3) instead of five. For a
                // radius of 0 or more, n is at least 1.
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++, n++) {
                    int c = in[start + k * step];
                    // Alpha is shifted with >>> so the top byte is read unsigned; the other
                    // channels are masked to 0..255.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                // Integer division truncates each channel's average. Each average is at most 255,
                // so repacking cannot spill into a neighbouring channel.
                out[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
            }
        }
    }
}
