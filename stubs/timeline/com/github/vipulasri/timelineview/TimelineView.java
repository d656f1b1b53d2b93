package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the timeline view library, which no registry here serves: only the two members that
 * the app calls. A row draws its marker, with the line above it unless it is the first row and the
 * line below it unless it is the last.
 */
public class TimelineView extends View {
    public static final int FIRST = 1;
    public static final int MIDDLE = 0;
    public static final int LAST = 2;
    public static final int ONLY = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int lineType = ONLY;

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(4);
    }

    /** The type of the row at position in a list of total rows. */
    public static int getTimeLineViewType(int position, int total) {
        if (total == 1) {
            return ONLY;
        } else if (position == 0) {
            return FIRST;
        } else if (position == total - 1) {
            return LAST;
        }
        return MIDDLE;
    }

    public void initLine(int viewType) {
        lineType = viewType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f, y = getHeight() / 2f, rayon = Math.min(getWidth(), getHeight()) / 4f;
        if (lineType == MIDDLE || lineType == LAST) {
            canvas.drawLine(x, 0, x, y - rayon, paint);
        }
        if (lineType == MIDDLE || lineType == FIRST) {
            canvas.drawLine(x, y + rayon, x, getHeight(), paint);
        }
        canvas.drawCircle(x, y, rayon, paint);
    }
}
