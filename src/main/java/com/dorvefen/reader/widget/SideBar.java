/*
 * Draws a vertical column of index labels, starting as A to Z, and reports which label a finger is
 * over. The view height is split into equal rows, one per entry in indexes. onDraw and
 * onTouchEvent both use that division, and they share touchIndex, the highlighted row. Listeners
 * hear each change of row, and a reset when the touch ends.
 */
package com.dorvefen.reader.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** The A-Z letter index beside a list. */
public class SideBar extends View {

    public List<String> indexes = new ArrayList<>();
    private OnLetterChangeListener onLetterChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no row is touched, so no label is highlighted.
     */
    private int touchIndex = -1;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (char c = 'A'; c <= 'Z'; c++) {
            indexes.add(String.valueOf(c));
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * Shifts later labels down; position must lie in 0 to size or List.add throws.
     */
    public void addIndex(String letter, int position) {
        indexes.add(position, letter);
        invalidate();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener onLetterChangeListener) {
        this.onLetterChangeListener = onLetterChangeListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getHeight() / (float) indexes.size();
        for (int i = 0; i < indexes.size(); i++) {
            paint.setColor(i == touchIndex ? Color.parseColor("#1D95F2") : Color.parseColor("#666666"));
            // Centres each label across the width and in its row. Adding a third of the text size
            // moves the baseline down so the glyphs sit near the row's middle.
            canvas.drawText(indexes.get(i), getWidth() / 2f, itemHeight * i + itemHeight / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps the touch to a row by its share of the height. For example, y 150 on a 260-pixel
        // view with 26 labels gives 15. The clamp below holds drags past either end on the first
        // or last row.
        int index = (int) (event.getY() / getHeight() * indexes.size());
        index = Math.max(0, Math.min(index, indexes.size() - 1));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Callbacks fire only when the row changes, not on every move event.
                if (index != touchIndex) {
                    touchIndex = index;
                    if (onLetterChangeListener != null) {
                        onLetterChangeListener.onLetterChange(indexes.get(index));
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchIndex = -1;
                if (onLetterChangeListener != null) {
                    onLetterChangeListener.onReset();
                }
                invalidate();
                break;
        }
        // Returning true claims the whole gesture, so move and up events keep arriving.
        return true;
    }

    public interface OnLetterChangeListener {
        void onLetterChange(String letter);

        void onReset();
    }
}
