/*
 * Turns taps on a RecyclerView into item clicks. Every touch the list sees passes through
 * onInterceptTouchEvent into a gesture detector. A single tap that lands on a child row calls
 * onItemClick with that row's view holder. The listener never claims the touch, so scrolling and
 * the rows' own touch handling go on as usual.
 */
package com.valrira.liliolympiad.callback;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Item-click listener of a RecyclerView: a tap on a row calls onItemClick(holder) with that row's holder.
 */
public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private final GestureDetectorCompat gestureDetector;

    public OnRecyclerItemClickListener(final RecyclerView recyclerView) {
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap between rows or below the last row finds no child and calls nothing.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    onItemClick(recyclerView.getChildViewHolder(child));
                }
                return true;
            }
        });
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
