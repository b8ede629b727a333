/*
 * Keeps a list of rows and shows each one in the single layout from setLayoutId().
 * onCreateViewHolder inflates that layout, and onBindViewHolder passes the row's item to
 * bindHolder. refresh and addAll change the list, then redraw every row. Each BaseViewHolder finds
 * its views once and keeps them for reuse.
 */
package com.hz.aoe.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter of one row layout: subclasses give setLayoutId() and fill a row in bindHolder().
 */
public abstract class BaseRVAdapter<T> extends RecyclerView.Adapter<BaseRVAdapter<T>.BaseViewHolder> {

    protected Context context;
    protected List<T> datas;

    public BaseRVAdapter(Context context) {
        this(context, new ArrayList<>());
    }

    /**
     * The given list is kept as it is, not copied, so refresh and addAll change the caller's list
     * too. A null list is replaced by an empty one, so getItemCount and the other methods never
     * see null.
     */
    public BaseRVAdapter(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas != null ? datas : new ArrayList<>();
    }

    public abstract int setLayoutId();

    public abstract void bindHolder(BaseViewHolder holder, int position, T data);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(setLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        bindHolder(holder, position, datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /**
     * Replaces the rows; a null list empties them.
     */
    public void refresh(List<T> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        // notifyDataSetChanged redraws every row. It runs even when the list is null, so a null
        // list leaves the adapter empty and drawn that way.
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * A row: finds its views once and sets them by id.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {

        private final SparseArray<View> views = new SparseArray<>();

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public View getItemView() {
            return itemView;
        }

        /**
         * The first call for an id does the findViewById search, and later calls on the same
         * recycled row use the SparseArray.
         */
        public View getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }

        public void setText(int id, CharSequence text) {
            ((TextView) getView(id)).setText(text);
        }

        public void setColor(int id, int colorRes) {
            ((TextView) getView(id)).setTextColor(context.getResources().getColor(colorRes));
        }

        public void setImageResid(int id, int resId) {
            ((ImageView) getView(id)).setImageResource(resId);
        }

        public void setBackgroundResource(int id, int resId) {
            getView(id).setBackgroundResource(resId);
        }

        public void setViewShow(int id, boolean show) {
            getView(id).setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
