/*
 * Shows a grid of amount choices: each String item but the last is a fixed preset shown with a
 * currency prefix, and the last cell is always a free-entry field for another amount. The index of
 * the highlighted preset lives in mposition, where -1 means no preset, so the typed amount counts.
 * Tapping a preset stores its index and rebinds the list. Focusing the free-entry cell clears the
 * old highlight in place and resets mposition. setDefault must be called first: it supplies the
 * start index and the GridLayoutManager that setSelect and getData use to reach on-screen cells,
 * and getData then reads the chosen amount.
 */
package com.hz.aoe.app.recharge.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.hz.aoe.R;
import com.hz.aoe.base.BaseRVAdapter;

public class PresetPayAdapter extends BaseRVAdapter<String> {
    /**
     * The click handler never sets this to the last position; the free-entry choice is marked by
     * -1 instead.
     */
    private int mposition = -1;
    private GridLayoutManager viewLayoutManager;

    private Context context;

    public PresetPayAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int setLayoutId() {
        return R.layout.item_preset_pay_edittext;
    }

    @Override
    public void bindHolder(final BaseViewHolder holder, final int position, String item) {
        final EditText et_preset_pay = (EditText) holder.getView(R.id.et_preset_pay);
        if (position == getItemCount() - 1) {// 最后一项其他金额
            // Cleared on every bind, so any rebind of this cell, such as the full refresh after a
            // preset tap, empties what was typed.
            et_preset_pay.setText("");
            et_preset_pay.setFocusable(true);
            showCurrency(et_preset_pay,R.mipmap.icon_currency_un,R.color.color_999999);
        } else {// 预设金额
            et_preset_pay.setText(context.getString(R.string.currency) + item);
            // Non-focusable presets take a tap as a click rather than starting text entry.
            et_preset_pay.setFocusable(false);
            et_preset_pay.setGravity(Gravity.CENTER);
            et_preset_pay.setCompoundDrawables(null, null, null, null);//清除人民币图标
        }
        et_preset_pay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {//获取焦点，清除之前选中状态
                    // The old highlight is cleared in place instead of by a rebind, because
                    // rebinding the list would also empty the field that just took focus.
                    setSelect(mposition, false);
                    mposition = -1;
                    showCurrency(et_preset_pay,R.mipmap.icon_currency_sel,R.color.color_FF4049);
                } else {//失去焦点，人民币图标变成灰色，关闭键盘
                    showCurrency(et_preset_pay,R.mipmap.icon_currency_un,R.color.color_999999);
                    closeKeyboard();
                }
            }
        });
        et_preset_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the preset that is already selected falls through both branches and
                // keeps it selected; e.g. with mposition 2, tapping cell 2 changes nothing.
                if (mposition != position &&
                        position != getItemCount() - 1) {
                    mposition = position;//当前选项索引位置
                    notifyDataSetChanged();//刷新适配器
                } else if (position == getItemCount() - 1) {
                    // Focus in touch mode lets requestFocusFromTouch succeed; gaining focus then
                    // runs the listener above, which drops any preset highlight.
                    et_preset_pay.setFocusable(true);
                    et_preset_pay.setFocusableInTouchMode(true);
                    et_preset_pay.requestFocusFromTouch();
                    openKeyboard(et_preset_pay);
                }
            }
        });
        // Colors are recomputed from mposition on every bind so a recycled view does not carry
        // another position's highlight; the free-entry cell is painted unselected here.
        if (mposition == position&&
                position != getItemCount() - 1) {//需要选中状态
            et_preset_pay.setTextColor(context.getResources().getColor(R.color.color_FF4049));
            holder.setBackgroundResource(R.id.et_preset_pay,R.mipmap.payment_defult_money_selected);
        } else {//非选中状态
            et_preset_pay.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.setBackgroundResource(R.id.et_preset_pay,R.mipmap.payment_defult_money_uncheck);
        }
    }

    /**
     * 设置选项的选中状态
     *
     * @param position 选项位置
     * @param b 是否选中
     */
    private void setSelect(int position, boolean b) {
        if (position < 0) {
            return;
        }
        LinearLayout linearLayout = (LinearLayout) viewLayoutManager.findViewByPosition(position);
        if (linearLayout == null) {// scrolled off: rebound later from mposition
            // The later rebind runs after the caller has set mposition to -1, so the cell comes
            // back unselected.
            notifyItemChanged(position);
            return;
        }
        EditText tv = linearLayout.findViewById(R.id.et_preset_pay);
        if (b) {//选中状态
            tv.setTextColor(context.getResources().getColor(R.color.color_FF4049));
            tv.setBackgroundResource(R.mipmap.payment_defult_money_selected);
        } else {//非选中状态
            tv.setTextColor(context.getResources().getColor(R.color.color_999999));
            tv.setBackgroundResource(R.mipmap.payment_defult_money_uncheck);
        }
    }

    /**
     * 显示人民币图标
     * @param et_preset_pay 目标填充
     * @param draId 图资源
     * @param colId 字体颜色
     */
    private void showCurrency(EditText et_preset_pay,int draId,int colId) {
        // Bounds are set to the bitmap's own size because setCompoundDrawables draws nothing for a
        // drawable without bounds.
        Bitmap map = BitmapFactory.decodeResource(context.getResources(), draId);
        BitmapDrawable bmpDraw = new BitmapDrawable(context.getResources(), map);
        bmpDraw.setBounds(0, 0, bmpDraw.getMinimumWidth(), bmpDraw.getMinimumHeight());
        et_preset_pay.setCompoundDrawables(bmpDraw, null, null, null);
        et_preset_pay.setTextColor(context.getResources().getColor(colId));

    }

    /**
     * Returns the raw item string of the selected preset, without the currency prefix, or else the
     * text typed into the last cell, which may be empty; e.g. items 50, 100 and the free-entry
     * cell with mposition 1 give "100".
     */
    public String getData() {
        if (mposition < 0) {//其他金额EditText
            // This path needs the last cell to be laid out on screen, as findViewByPosition only
            // finds attached views.
            LinearLayout linearLayout = (LinearLayout) viewLayoutManager.findViewByPosition(getItemCount() - 1);
            EditText tv = linearLayout.findViewById(R.id.et_preset_pay);
            return tv.getText().toString();
        } else {//选中的item
            return getItem(mposition);
        }
    }

    /**
     * The parameter shadows the field; passing -1 starts with no preset selected.
     */
    public void setDefault(int mposition, GridLayoutManager viewLayoutManager) {
        this.mposition = mposition;
        this.viewLayoutManager = viewLayoutManager;
        notifyDataSetChanged();
    }

    /**
     * 关闭键盘
     */
    public void closeKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The cast requires the adapter's Context to be an Activity; with no decor view yet there
        // is no window to hide the keyboard from.
        View view = ((Activity) context).getWindow().peekDecorView();
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void openKeyboard(EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT only asks for the keyboard; the system may decline to show it.
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

}
