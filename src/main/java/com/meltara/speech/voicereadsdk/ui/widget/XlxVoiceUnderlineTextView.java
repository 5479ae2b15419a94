/*
 * Draws a mark for every laid-out line, then the normal text on top. The drawLine flag picks the
 * UnderlineDrawer, which is built anew on each draw. Each drawer is called once per line with that
 * line's baseline, left and right edges, and bounds.
 */
package com.meltara.speech.voicereadsdk.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view that marks each line with a rectangle underline or a slanted line.
 */
public class XlxVoiceUnderlineTextView extends TextView {

    public Paint underlinePaint = new Paint();
    public Paint linePaint = new Paint();
    public int underlineHeight = 10;
    public boolean drawLine;

    public XlxVoiceUnderlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        UnderlineDrawer drawer = drawLine ? new UnderlineLineDrawer(this, canvas) : new UnderlineRectDrawer(this, canvas);
        Layout layout = getLayout();
        Rect bgRect = new Rect();
        for (int i = 0; i < layout.getLineCount(); i++) {
            // getLineBounds fills bgRect with line i's bounds and returns its baseline. The one
            // Rect is reused, so it holds only the current line.
            drawer.draw(layout.getLineBounds(i, bgRect), layout.getLineLeft(i), layout.getLineRight(i), bgRect);
        }
        super.onDraw(canvas);
    }

    public interface UnderlineDrawer {
        void draw(int baseLine, float left, float right, Rect bgRect);
    }
}
