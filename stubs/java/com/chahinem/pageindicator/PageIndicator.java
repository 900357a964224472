// Replacement for the chahinem PageIndicator view, which no registry serves: one dot per page of
// the attached RecyclerView, the current page's dot in another colour. When the list scrolls, the
// current page becomes the item under the list's centre; swipeNext() moves it on by one.
package com.chahinem.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize = 8 * getResources().getDisplayMetrics().density;
    private RecyclerView recyclerView;
    private int selected;

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachTo(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        selected = 0;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dx != 0 || dy != 0) select(centreItem(rv));
            }
        });
        requestLayout();
        invalidate();
    }

    public void swipeNext() {
        select(selected + 1);
    }

    private void select(int page) {
        if (page < 0 || page >= getCount()) return;
        selected = page;
        invalidate();
    }

    private int getCount() {
        return recyclerView == null || recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
    }

    private static int centreItem(RecyclerView rv) {
        View nearest = rv.findChildViewUnder(rv.getWidth() / 2f, rv.getHeight() / 2f);
        return nearest == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(nearest);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(Math.max(0, 2 * getCount() - 1) * dotSize) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(dotSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        // Dots one dot apart, centred in the view.
        float x = (getWidth() - (2 * count - 1) * dotSize) / 2 + dotSize / 2;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? Color.rgb(0x1E, 0x88, 0xE5) : Color.rgb(0xBD, 0xBD, 0xBD));
            canvas.drawCircle(x + 2 * i * dotSize, y, dotSize / 2, paint);
        }
    }
}
