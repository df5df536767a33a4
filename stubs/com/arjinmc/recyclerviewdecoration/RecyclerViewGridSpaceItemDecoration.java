// Stands in for RecyclerViewGridSpaceItemDecoration (com.arjinmc.android:recyclerviewdecoration,
// not served): space between the cells of a grid, marginHorizontal between columns and
// marginVertical between rows, none on the outer edges.
package com.arjinmc.recyclerviewdecoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewGridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int marginHorizontal;
    private final int marginVertical;

    private RecyclerViewGridSpaceItemDecoration(Builder builder) {
        marginHorizontal = builder.marginHorizontal;
        marginVertical = builder.marginVertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = manager.getSpanCount();
        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
        int column = lookup.getSpanIndex(position, spanCount);
        int span = lookup.getSpanSize(position);
        outRect.left = column * marginHorizontal / spanCount;
        outRect.right = marginHorizontal - (column + span) * marginHorizontal / spanCount;
        outRect.top = lookup.getSpanGroupIndex(position, spanCount) > 0 ? marginVertical : 0;
    }

    public static class Builder {
        private int marginHorizontal;
        private int marginVertical;

        public Builder(Context context) {
        }

        public Builder marginHorizontal(int marginHorizontal) {
            this.marginHorizontal = marginHorizontal;
            return this;
        }

        public Builder marginVertical(int marginVertical) {
            this.marginVertical = marginVertical;
            return this;
        }

        public RecyclerViewGridSpaceItemDecoration create() {
            return new RecyclerViewGridSpaceItemDecoration(this);
        }
    }
}
