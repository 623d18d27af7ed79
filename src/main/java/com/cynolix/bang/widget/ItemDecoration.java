/*
 * Sets the spacing around each RecyclerView item from one pixel amount, and the type chooses which
 * sides get it. The default type sets every side. The search type sets left and top on each item,
 * and home does so on each item after position 0; both add right only on alternating positions.
 */
package com.cynolix.bang.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemDecoration extends RecyclerView.ItemDecoration {

    public static final int TYPE_DEFULT = 0;
    public static final int TYPE_HOME = 1;
    public static final int TYPE_SEARCH = 2;

    private int space;
    /**
     * Stays 0, the default type, when the one-argument constructor is used.
     */
    private int type;

    public ItemDecoration(int space) {
        this.space = space;
    }

    public ItemDecoration(int space, int type) {
        this.space = space;
        this.type = type;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildLayoutPosition(view);
        // A type other than the three constants sets no side and leaves outRect as it was passed
        // in.
        switch (type) {
            case TYPE_DEFULT:
                outRect.left = space;
                outRect.top = space;
                outRect.right = space;
                outRect.bottom = space;
                break;
            case TYPE_HOME:
                // the first item (header) gets no offsets
                if (pos > 0) {
                    // With space 8, position 1 gets left 8 and top 8, and position 2 also gets
                    // right 8. Bottom is never set.
                    if (pos % 2 == 1) {
                        outRect.left = space;
                        outRect.top = space;
                    } else {
                        outRect.left = space;
                        outRect.top = space;
                        outRect.right = space;
                    }
                }
                break;
            case TYPE_SEARCH:
                // The pattern is shifted by one from home: position 0 gets left and top, and 1
                // also gets right. NO_POSITION (-1) gives -1 % 2 = -1 and takes the else branch.
                if (pos % 2 == 0) {
                    outRect.left = space;
                    outRect.top = space;
                } else {
                    outRect.left = space;
                    outRect.top = space;
                    outRect.right = space;
                }
                break;
        }
    }

}
