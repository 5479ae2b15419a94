/*
 * Draws a filled bar under one text span of an XlxVoiceUnderlineTextView, using the view's
 * underlinePaint and underlineHeight on a canvas fixed at construction.
 */
package com.meltara.speech.voicereadsdk.ui.widget;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * 画矩形
 */
public class UnderlineRectDrawer implements XlxVoiceUnderlineTextView.UnderlineDrawer {

    public final XlxVoiceUnderlineTextView textView;
    public final Canvas canvas;

    public UnderlineRectDrawer(XlxVoiceUnderlineTextView textView, Canvas canvas) {
        this.textView = textView;
        this.canvas = canvas;
    }

    @Override
    public void draw(int baseLine, float left, float right, Rect bgRect) {
        // The underline starts a third of its height above the baseline
        bgRect.bottom = (int) (baseLine - textView.underlineHeight * 1.0f / 3) + textView.getPaddingTop();
        canvas.drawRect(left + textView.getPaddingLeft(),
                bgRect.bottom, right + textView.getPaddingLeft(),
                bgRect.bottom + textView.underlineHeight, textView.underlinePaint);
    }
}
