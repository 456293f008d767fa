// Stand-in for com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration of the
// RecyclerView-FlexibleDivider library, which is not served by Maven Central. Draws a line of one colour
// and thickness between the rows of a vertical RecyclerView (not after the last row). As the app's
// callers do, Builder.color takes a colour resource id.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;

    private HorizontalDividerItemDecoration(int color, int size) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        this.size = size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDividerBelow(view, parent, state) ? size : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDividerBelow(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + size, paint);
        }
    }

    private static boolean hasDividerBelow(View child, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(child);
        return position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1;
    }

    public static class Builder {

        private final Context context;
        private int color;
        private int size = 2;

        public Builder(Context context) {
            this.context = context;
            this.color = 0xFFCCCCCC;
        }

        /** The line colour, given as a colour resource id. */
        public Builder color(int colorResId) {
            this.color = ContextCompat.getColor(context, colorResId);
            return this;
        }

        /** The line thickness in pixels. */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(color, size);
        }
    }
}
