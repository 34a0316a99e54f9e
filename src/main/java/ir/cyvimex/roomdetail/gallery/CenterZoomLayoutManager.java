/*
 * Lays out a scrolling list like LinearLayoutManager, then scales each visible child by how far
 * its center sits from the list's center along the scroll axis. The centered item is drawn full
 * size and items farther out shrink. Each scroll method runs the parent's scroll first and then
 * rescales every attached child. After each layout, onLayoutChildren calls both scroll methods
 * with a zero offset, and only the one matching the current orientation does anything.
 */
package ir.cyvimex.roomdetail.gallery;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import kotlin.jvm.internal.Intrinsics;

public final class CenterZoomLayoutManager extends LinearLayoutManager {
    /**
     * Fraction of half the list's extent over which children shrink; in horizontal mode it is also
     * the scale above which a child stays fully opaque.
     */
    public final float focusRatio;
    /**
     * Largest scale reduction: a child at or beyond the shrink distance is drawn at 1 - 0.35 =
     * 0.65 of its size.
     */
    public final float shrinkFactor;

    public CenterZoomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.shrinkFactor = 0.35f;
        this.focusRatio = 0.9f;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The parent must place the children first, because the zero-offset scroll calls below
        // read their positions.
        super.onLayoutChildren(recycler, state);
        // Scrolling by zero applies the initial scaling to the laid out children.
        scrollVerticallyBy(0, recycler, state);
        scrollHorizontallyBy(0, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int orientation = getOrientation();
        int index = 0;
        if (orientation == 1) {
            // The parent moves the children first, so the scale below comes from their new
            // positions.
            int scrolled = super.scrollVerticallyBy(dy, recycler, state);
            float midpoint = ((float) getHeight()) / 2.0f;
            float shrinkDistance = midpoint * this.focusRatio;
            float minDistance = 0.0f;
            float minScale = 1.0f - this.shrinkFactor;
            int childCount = getChildCount();
            if (childCount > 0) {
                while (true) {
                    int next = index + 1;
                    View child = getChildAt(index);
                    Intrinsics.checkNotNull(child);
                    float childMidpoint = (getDecoratedBottom(child) + getDecoratedTop(child)) / 2.0f;
                    // Distance is capped at shrinkDistance, so every child beyond it gets the same
                    // minimum scale instead of shrinking further.
                    float distance = Math.min(shrinkDistance, Math.abs(midpoint - childMidpoint));
                    // Linear map from distance to scale: with a height of 1000 the midpoint is 500
                    // and shrinkDistance is 450, so a child centered at 275 is 225 away and gets
                    // 225 * -0.35 / 450 + 1 = 0.825.
                    float scale = (((distance - minDistance) * (minScale - 1.0f)) / (shrinkDistance - minDistance)) + 1.0f;
                    child.setScaleX(scale);
                    child.setScaleY(scale);
                    if (next >= childCount) {
                        break;
                    }
                    index = next;
                }
            }
            return scrolled;
        }
        return 0;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int orientation = getOrientation();
        int index = 0;
        if (orientation == 0) {
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
            float midpoint = ((float) getWidth()) / 2.0f;
            float shrinkDistance = midpoint * this.focusRatio;
            float minDistance = 0.0f;
            float minScale = 1.0f - this.shrinkFactor;
            int childCount = getChildCount();
            if (childCount > 0) {
                while (true) {
                    int next = index + 1;
                    View child = getChildAt(index);
                    Intrinsics.checkNotNull(child);
                    float childMidpoint = (getDecoratedRight(child) + getDecoratedLeft(child)) / 2.0f;
                    float distance = Math.min(shrinkDistance, Math.abs(midpoint - childMidpoint));
                    float scale = (((distance - minDistance) * (minScale - 1.0f)) / (shrinkDistance - minDistance)) + 1.0f;
                    child.setScaleX(scale);
                    child.setScaleY(scale);
                    // Only children with a scale above 0.9 stay opaque, which with a
                    // shrinkDistance of 450 means within about 129 of the center; the rest are
                    // drawn at half alpha.
                    child.setAlpha(scale > this.focusRatio ? 1.0f : 0.5f);
                    if (next >= childCount) {
                        break;
                    }
                    index = next;
                }
            }
            return scrolled;
        }
        return 0;
    }
}
