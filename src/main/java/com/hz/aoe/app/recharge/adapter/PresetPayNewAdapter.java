/*
 * Shows the same amount grid as a list of ItemModel presets plus a free-entry last cell, but
 * reports choices through the default EventBus instead of a getter. Tapping a preset posts that
 * preset's model and toggles its highlight. Each edit of the free-entry cell posts a new model
 * holding the typed text. lastPressIndex is the shared selection: -1 for none, a preset index, or
 * the last position once the free-entry cell gains focus, which makes every preset draw
 * unselected.
 */
package com.hz.aoe.app.recharge.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.hz.aoe.R;
import com.hz.aoe.base.BaseRVAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PresetPayNewAdapter extends BaseRVAdapter<ItemModel> {

    private ArrayList<ItemModel> dataList = new ArrayList<>();
    private Context mContext;
    /**
     * Holds the trimmed typed amount, or "" once the field is emptied; each edit overwrites it
     * before posting.
     */
    private String chargeFunds;
    private int lastPressIndex = -1;

    int notyfy = 0;

    public PresetPayNewAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int setLayoutId() {
        return R.layout.item_preset_pay_edittext;
    }

    @Override
    public void bindHolder(final BaseViewHolder holder, final int position, final ItemModel itemModel) {
        final EditText editText = (EditText) holder.getView(R.id.et_preset_pay);
        if (position == getItemCount() - 1) {// 最后一项其他金额
            editText.setText("");
            editText.setFocusable(true);
            showCurrency(editText, R.mipmap.icon_currency_un, R.color.color_999999);
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // Only the previously highlighted cell is rebound, so it repaints
                        // unselected without rebinding this cell, whose text a rebind would clear;
                        // e.g. with preset 2 lit and this cell at 5, cell 2 is refreshed and
                        // lastPressIndex becomes 5.
                        if (lastPressIndex != position) {
                            notifyItemChanged(lastPressIndex);
                            lastPressIndex = position;
                        }
                    }
                }
            });
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length()>0) {
                        chargeFunds = editText.getText().toString().trim();
                        showCurrency(editText, R.mipmap.icon_currency_sel, R.color.color_FF4049);
                    } else {
                        chargeFunds = "";
                        showCurrency(editText, R.mipmap.icon_currency_un, R.color.color_999999);
                    }
                    // Every edit, clearing included, posts a fresh model with 1003 and the current
                    // text, so subscribers see the latest typed value.
                    EventBus.getDefault().post(new ItemModel(1003,chargeFunds,false));
                }
            });

        } else {// 预设金额
            editText.setText(context.getString(R.string.currency) + itemModel.data);
            editText.setFocusable(false);
            editText.setGravity(Gravity.CENTER);
            editText.setCompoundDrawables(null, null, null, null);//清除人民币图标
            // the tapped preset stands out
            boolean selected = lastPressIndex == position;
            // While the free-entry cell has focus, lastPressIndex equals its position, so no
            // preset matches here.
            editText.setTextColor(context.getResources().getColor(selected ? R.color.color_FF4049 : R.color.color_999999));
            editText.setBackgroundResource(selected ? R.mipmap.payment_defult_money_selected : R.mipmap.payment_defult_money_uncheck);

            editText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    notyfy = 0;
                    // The tapped preset is posted on both select and deselect; tapping cell 2
                    // twice posts its model twice while lastPressIndex goes 2 then -1.
                    EventBus.getDefault().post(itemModel);
                    if (lastPressIndex == position) {
                        lastPressIndex = -1;
                    } else {
                        lastPressIndex = position;
                    }
                    // A full rebind repaints every preset and also rebinds the free-entry cell,
                    // which empties its text.
                    notifyDataSetChanged();
                }
            });
        }
    }


    /**
     * 显示人民币图标
     */
    private void showCurrency(EditText et_preset_pay, int draId, int colId) {
        // Bounds must be set by hand, because setCompoundDrawables does not apply a drawable's
        // intrinsic size.
        Bitmap map = BitmapFactory.decodeResource(context.getResources(), draId);
        BitmapDrawable bmpDraw = new BitmapDrawable(context.getResources(), map);
        bmpDraw.setBounds(0, 0, bmpDraw.getMinimumWidth(), bmpDraw.getMinimumHeight());
        et_preset_pay.setCompoundDrawables(bmpDraw, null, null, null);
        et_preset_pay.setTextColor(context.getResources().getColor(colId));

    }

}
