// Stand-in for the TransformersLayout library's view (com.zaaach.transformerslayout), written for
// this project: a horizontally scrolled grid on a RecyclerView, in pages of `lines` rows by
// `spanCount` columns (filled row by row), snapping to whole pages in paging mode. Items are made
// by a TransformersHolderCreator; a click reports the item's index in the loaded list.
package com.zaaach.transformerslayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaaach.transformerslayout.holder.Holder;
import com.zaaach.transformerslayout.holder.TransformersHolderCreator;
import com.zaaach.transformerslayout.listener.OnTransformersItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TransformersLayout<T> extends FrameLayout {

    private final RecyclerView recyclerView;
    private final List<OnTransformersItemClickListener> listeners = new ArrayList<>();
    private TransformersOptions options = new TransformersOptions.Builder().build();
    private GridLayoutManager layoutManager;
    private List<T> data = Collections.emptyList();
    private TransformersHolderCreator<T> creator;

    /**
     * Only a Context constructor exists, so this stub cannot be inflated from an XML layout, which
     * needs a (Context, AttributeSet) constructor. The library's view is also declared in XML with
     * tl_ attributes.
     */
    public TransformersLayout(Context context) {
        super(context);
        recyclerView = new RecyclerView(context);
        // Only the RecyclerView is added here. The library's view also draws a scroll-bar
        // indicator below the grid, which this stub leaves out.
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && options.pagingMode) {
                    scrollToPage(Math.round(scrollOffset() / (float) pageWidth()));
                }
            }
        });
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                if (!options.pagingMode || velocityX == 0) {
                    return false;
                }
                int offset = scrollOffset();
                int pageWidth = pageWidth();
                // forward: the page after the one in view; backward: the page before it
                scrollToPage(velocityX > 0 ? offset / pageWidth + 1
                        : (offset + pageWidth - 1) / pageWidth - 1);
                return true;
            }
        });
        apply(options);
    }

    public void apply(TransformersOptions options) {
        this.options = options;
        layoutManager = new GridLayoutManager(getContext(), options.lines,
                RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void addOnTransformersItemClickListener(OnTransformersItemClickListener listener) {
        listeners.add(listener);
    }

    public void load(List<T> data, TransformersHolderCreator<T> creator) {
        this.data = data == null ? Collections.<T>emptyList() : data;
        this.creator = creator;
        recyclerView.setAdapter(new Adapter());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        final RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (w != oldw && adapter != null) {
            post(new Runnable() { // re-bind so item widths follow the new width
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    private int perPage() {
        return options.lines * options.spanCount;
    }

    private int itemWidth() {
        int width = layoutManager.getWidth() - recyclerView.getPaddingLeft()
                - recyclerView.getPaddingRight();
        if (width <= 0) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        return Math.max(1, width / options.spanCount);
    }

    private int pageWidth() {
        return itemWidth() * options.spanCount;
    }

    /** Pixels scrolled from the start, from the first visible column. */
    private int scrollOffset() {
        int first = layoutManager.findFirstVisibleItemPosition();
        View view = first == RecyclerView.NO_POSITION ? null : layoutManager.findViewByPosition(first);
        if (view == null) {
            return 0;
        }
        return (first / options.lines) * itemWidth() - layoutManager.getDecoratedLeft(view);
    }

    private void scrollToPage(int page) {
        int itemCount = recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
        int lastPage = Math.max(0, (itemCount - 1) / perPage());
        page = Math.max(0, Math.min(page, lastPage));
        int dx = page * pageWidth() - scrollOffset();
        if (dx != 0) {
            recyclerView.smoothScrollBy(dx, 0);
        }
    }

    /** The grid lays positions out column by column; pages are read row by row. */
    private int dataIndex(int adapterPosition) {
        int page = adapterPosition / perPage();
        int inPage = adapterPosition % perPage();
        int column = inPage / options.lines;
        int row = inPage % options.lines;
        return page * perPage() + row * options.spanCount + column;
    }

    private class Adapter extends RecyclerView.Adapter<Holder<T>> {

        @Override
        public int getItemCount() {
            int pages = (data.size() + perPage() - 1) / perPage();
            return pages * perPage(); // the last page is padded with empty cells,
            // so that it too can be scrolled to its start
        }

        @Override
        public Holder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(creator.getLayoutId(), parent, false);
            final Holder<T> holder = creator.createHolder(itemView);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getBindingAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    int index = dataIndex(position);
                    if (index < data.size()) {
                        for (OnTransformersItemClickListener l : new ArrayList<>(listeners)) {
                            l.onItemClick(index);
                        }
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(Holder<T> holder, int position) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            lp.width = itemWidth();
            holder.itemView.setLayoutParams(lp);
            int index = dataIndex(position);
            if (index < data.size()) {
                holder.itemView.setVisibility(View.VISIBLE);
                holder.onBind(getContext(), data, data.get(index), index);
            } else {
                holder.itemView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
