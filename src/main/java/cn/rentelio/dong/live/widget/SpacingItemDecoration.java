package cn.rentelio.dong.live.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap of SPACING_DP below each item of a list.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private static final int SPACING_DP = 4;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = (int) (SPACING_DP * view.getResources().getDisplayMetrics().density);
    }
}
