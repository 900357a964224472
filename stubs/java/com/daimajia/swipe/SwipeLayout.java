// Replacement for the AndroidSwipeLayout library's SwipeLayout (com.daimajia.swipe), which no
// registry serves: a FrameLayout whose surface (its last child) is dragged to the left to reveal
// the bottom view (its first child) on the right. PullOut moves the bottom view in with the surface;
// LayDown leaves it in place under the surface. Released past half of the bottom view's width, it
// settles open, otherwise closed.
package com.daimajia.swipe;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A FrameLayout whose last child, the surface, is dragged left by a ViewDragHelper up to the first
 * child's measured width. surfaceOffset carries the drag across relayouts, and listeners hear when
 * the drag starts, moves, fully opens and fully closes. Unlike the library's SwipeLayout, which
 * also supports left, top and bottom edges, only a bottom view on the right is handled.
 */
public class SwipeLayout extends FrameLayout {

    public enum ShowMode {
        LayDown,
        PullOut
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private enum Status { Close, Middle, Open }

    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final ViewDragHelper dragHelper;
    private ShowMode showMode = ShowMode.PullOut;
    private Status status = Status.Close;
    /** How far the surface is moved from where the FrameLayout puts it (0 closed, -bottom width open). */
    private int surfaceOffset;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    /**
     * attrs go only to FrameLayout here, so show mode is set in code alone; the library also reads
     * drag edge and show mode from XML attributes.
     */
    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    public void setShowMode(ShowMode showMode) {
        this.showMode = showMode;
        requestLayout();
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    /** Slides the surface back over the bottom view. */
    public void close() {
        View surface = getSurfaceView();
        if (surface != null && dragHelper.smoothSlideViewTo(surface, surface.getLeft() - surfaceOffset, surface.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View surface = getSurfaceView();
        if (surface == null) return;
        surface.offsetLeftAndRight(surfaceOffset);
        View bottomView = getChildAt(0);
        int bottomLeft = showMode == ShowMode.PullOut
                ? surface.getRight()
                : getWidth() - getPaddingRight() - bottomView.getMeasuredWidth();
        bottomView.layout(bottomLeft, bottomView.getTop(), bottomLeft + bottomView.getMeasuredWidth(), bottomView.getBottom());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return getSurfaceView() != null && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getSurfaceView() == null) return super.onTouchEvent(event);
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /** The last child, when there is a bottom view under it. */
    private View getSurfaceView() {
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 1);
    }

    private int getDragDistance() {
        return getChildAt(0).getMeasuredWidth();
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == getSurfaceView();
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            // The list around must not take the horizontal drag over.
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getDragDistance();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int closedLeft = child.getLeft() - surfaceOffset;
            return Math.max(closedLeft - getDragDistance(), Math.min(closedLeft, left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            surfaceOffset += dx;
            if (showMode == ShowMode.PullOut) getChildAt(0).offsetLeftAndRight(dx);
            Status newStatus = surfaceOffset == 0 ? Status.Close
                    : surfaceOffset == -getDragDistance() ? Status.Open : Status.Middle;
            for (SwipeListener listener : swipeListeners) {
                if (status == Status.Close && newStatus != Status.Close) listener.onStartOpen(SwipeLayout.this);
                if (status == Status.Open && newStatus != Status.Open) listener.onStartClose(SwipeLayout.this);
                listener.onUpdate(SwipeLayout.this, left - getPaddingLeft(), top - getPaddingTop());
                if (newStatus == Status.Open && status != Status.Open) listener.onOpen(SwipeLayout.this);
                if (newStatus == Status.Close && status != Status.Close) listener.onClose(SwipeLayout.this);
            }
            status = newStatus;
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            for (SwipeListener listener : swipeListeners) {
                listener.onHandRelease(SwipeLayout.this, xvel, yvel);
            }
            int closedLeft = releasedChild.getLeft() - surfaceOffset;
            boolean open = -surfaceOffset > getDragDistance() / 2;
            dragHelper.settleCapturedViewAt(open ? closedLeft - getDragDistance() : closedLeft, releasedChild.getTop());
            invalidate();
        }
    }
}
