/*
 * Draws a straight diagonal stroke across one text span of an XlxVoiceUnderlineTextView, using the
 * view's linePaint on a canvas fixed at construction; each draw call passes the span's baseline,
 * horizontal bounds and a rectangle whose height sets how far the stroke rises.
 */
package com.meltara.speech.voicereadsdk.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 画直线
 */
public class UnderlineLineDrawer implements XlxVoiceUnderlineTextView.UnderlineDrawer {

    public final XlxVoiceUnderlineTextView textView;
    public final Canvas canvas;

    public UnderlineLineDrawer(XlxVoiceUnderlineTextView textView, Canvas canvas) {
        this.textView = textView;
        this.canvas = canvas;
    }

    @Override
    public void draw(int baseLine, float left, float right, Rect bgRect) {
        // Line from bottom-left to top-right, centred on the text's vertical middle
        Paint.FontMetrics fontMetrics = textView.getPaint().getFontMetrics();
        // Ascent is negative, so baseline 40, ascent -30 and descent 10 give 40 - 10 = 30, plus
        // the top padding.
        float newBaseLine = baseLine + (fontMetrics.descent + fontMetrics.ascent) / 2 + textView.getPaddingTop();
        canvas.drawLine(left + textView.getPaddingLeft(),
                newBaseLine + (bgRect.bottom - bgRect.top) / 2.0f,
                right + textView.getPaddingLeft(),
                newBaseLine - (bgRect.bottom - bgRect.top) / 2.0f, textView.linePaint);
    }
}
