package com.dorrora.dorrora_one.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Span that draws and measures its text in the given Typeface (for example a font loaded from
 * assets); the family name is only kept for TypefaceSpan and is not used to pick the font.
 */
public class CustomTypefaceSpan extends TypefaceSpan {
    private final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // Drawing and measuring both set the same typeface, so measured widths match the drawn
        // glyphs.
        applyTypeface(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint);
    }

    private void applyTypeface(Paint paint) {
        // The typeface replaces the paint's whole typeface, including any style set earlier on it.
        paint.setTypeface(typeface);
    }
}
