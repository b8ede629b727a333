/*
 * Feeds a RecyclerView an endless run of notice rows by reporting Integer.MAX_VALUE items and
 * mapping each position back into the list with modulo. Each row shows a notice's remark, money
 * and created time.
 */
package com.hz.aoe.app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hz.aoe.R;
import com.hz.aoe.bean.PromotionBean;

import java.util.List;

public class AutoScrollAdapter extends RecyclerView.Adapter<AutoScrollAdapter.ViewHolder> {
    private final Context context;
    private final List<PromotionBean.NoticesBean> list;


    public AutoScrollAdapter(Context context, List<PromotionBean.NoticesBean> list) {
        this.context = context;
        this.list = list;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_auto_scroll_layout, parent, false);

        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // With an empty list no text is set, so the row keeps whatever its views already held.
        if (!this.list.isEmpty()) {

            // Positions wrap: with three notices, position 7 shows 7 % 3 = 1, the second notice.
            holder.tv_auto_scroll1.setText(this.list.get(position % this.list.size()).getRemark());
            holder.tv_auto_scroll2.setText(this.list.get(position % this.list.size()).getMoney());
            holder.tv_auto_scroll3.setText(this.list.get(position % this.list.size()).getCreatedTime());

        }

    }

    @Override
    public int getItemCount() {
        // Any non-null list, even an empty one, reports Integer.MAX_VALUE rows; only a null list
        // gives none.
        return list == null ? 0 : Integer.MAX_VALUE;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_auto_scroll1, tv_auto_scroll2, tv_auto_scroll3;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_auto_scroll1 = itemView.findViewById(R.id.tv_auto_scroll_data1);
            tv_auto_scroll2 = itemView.findViewById(R.id.tv_auto_scroll_data2);
            tv_auto_scroll3 = itemView.findViewById(R.id.tv_auto_scroll_data3);
        }
    }

}
