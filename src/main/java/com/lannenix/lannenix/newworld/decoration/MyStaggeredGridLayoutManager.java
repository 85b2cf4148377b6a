/*
 * A staggered grid layout manager whose layout pass catches an IndexOutOfBoundsException from the
 * parent implementation. It prints the stack trace and returns, so the exception never reaches
 * RecyclerView.
 */
package com.lannenix.lannenix.newworld.decoration;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class MyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    protected MyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
