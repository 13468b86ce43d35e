/*
 * Moves text vertically by scale times the paint's ascent, both when measuring and when drawing,
 * so layout and rendering agree.
 */
package com.privetix.aipaibase.apkDownload.dialog;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class BaselineShiftSpan extends MetricAffectingSpan {
    double scale = 0.5;

    public BaselineShiftSpan() {

    }

    public BaselineShiftSpan(double scale) {
        this.scale = scale;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // Ascent is negative, so a positive scale raises text and a negative one lowers it: an
        // ascent of -40 with scale -0.1 adds 4 after the int cast.
        tp.baselineShift += (int) (tp.ascent() * scale);
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        tp.baselineShift += (int) (tp.ascent() * scale);
    }
}
