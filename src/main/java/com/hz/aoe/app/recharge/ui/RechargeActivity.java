/*
 * Builds a recharge request from two choices and sends it. The amount is a single shared string:
 * it starts from the toRecharge extra, changes when the preset grid posts an ItemModel over
 * EventBus, and is shown with the currency in front. Pay types come from the PayTypes request,
 * with the first one pre-checked. pay() checks the amount against the checked type's limits, then
 * calls DoPay and hands the answer, the amount and the pay type to DoPayActivity.
 */
package com.hz.aoe.app.recharge.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hz.aoe.R;
import com.hz.aoe.app.recharge.adapter.ItemModel;
import com.hz.aoe.app.recharge.adapter.PayTypeAdapter;
import com.hz.aoe.app.recharge.adapter.PresetPayNewAdapter;
import com.hz.aoe.base.BaseActivity;
import com.hz.aoe.bean.DoPayBean;
import com.hz.aoe.bean.PayBean;
import com.hz.aoe.bean.PayTypesBean;
import com.hz.aoe.net.ApiSubscriber;
import com.hz.aoe.net.HttpResultCallback;
import com.hz.aoe.net.Request.BaseRequest;
import com.hz.aoe.net.Request.DoPayRequest;
import com.hz.aoe.net.RxApiService;
import com.hz.aoe.utils.RichTextUtils;
import com.hz.aoe.utils.ToastUtil;
import com.hz.aoe.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Recharge: a preset or typed amount ("toRecharge" pre-fills it), a pay type, then DoPay opens
 * the payment page.
 */
public class RechargeActivity extends BaseActivity {

    // ItemModel types: a preset amount, and the amount typed in the last cell
    private static final int TYPE_PRESET = 1001;
    private static final int TYPE_CUSTOM = 1003;

    private RecyclerView rv_recharge_preset;
    private RecyclerView rv_recharge_pay_type;
    private TextView tv_recharge_amount;
    private TextView tv_recharge_remark;

    private PresetPayNewAdapter presetAdapter;
    private PayTypeAdapter payTypeAdapter;
    /**
     * These are the ItemModel objects given to the preset adapter, and events are matched against
     * these same objects.
     */
    private final List<ItemModel> presets = new ArrayList<>();
    /**
     * The chosen amount as text; an empty string means no amount is chosen.
     */
    private String amount = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        rv_recharge_preset = findViewById(R.id.rv_recharge_preset);
        rv_recharge_pay_type = findViewById(R.id.rv_recharge_pay_type);
        tv_recharge_amount = findViewById(R.id.tv_recharge_amount);
        tv_recharge_remark = findViewById(R.id.tv_recharge_remark);

        int toRecharge = getIntent().getIntExtra("toRecharge", 0);
        // A missing extra or a zero leaves the amount unset.
        if (toRecharge > 0) {
            amount = String.valueOf(toRecharge);
        }
        showAmount();

        presetAdapter = new PresetPayNewAdapter(this);
        rv_recharge_preset.setNestedScrollingEnabled(false);
        // The grid shows three preset cells per row.
        rv_recharge_preset.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter adds its listeners on every bind: rows are not reused, so no row keeps the
        // listeners of another cell
        rv_recharge_preset.getRecycledViewPool().setMaxRecycledViews(0, 0);
        rv_recharge_preset.setAdapter(presetAdapter);

        payTypeAdapter = new PayTypeAdapter(this);
        rv_recharge_pay_type.setNestedScrollingEnabled(false);
        rv_recharge_pay_type.setLayoutManager(new LinearLayoutManager(this));
        rv_recharge_pay_type.setAdapter(payTypeAdapter);

        findViewById(R.id.tv_recharge_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                pay();
            }
        });

        // Registration happens after the views exist, because an event writes to the amount text.
        EventBus.getDefault().register(this);
        loadPayTypes();
    }

    /**
     * Preset amounts and pay types.
     */
    private void loadPayTypes() {
        RxApiService.PayTypes(new BaseRequest(), new ApiSubscriber<>(this, new HttpResultCallback<PayTypesBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDis.add(d);
            }

            @Override
            public void onNext(PayTypesBean bean) {
                // The preset list is rebuilt from scratch on each answer.
                presets.clear();
                if (bean.getPresetPay() != null) {
                    for (String preset : bean.getPresetPay()) {
                        presets.add(new ItemModel(TYPE_PRESET, preset, false));
                    }
                }
                // the last cell: other amount
                presets.add(new ItemModel(TYPE_CUSTOM, "", false));
                presetAdapter.refresh(presets);

                List<PayBean> payTypes = bean.getList();
                if (payTypes != null && !payTypes.isEmpty()) {
                    // The first type is pre-checked so pay() finds one even without a tap.
                    payTypes.get(0).setChecked(true);
                }
                payTypeAdapter.refresh(payTypes);
                RichTextUtils.showRichHtmlWithImageContent(tv_recharge_remark, bean.getRemark());
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToastOfShort(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * A preset tap (a second tap on it clears it) or the amount typed in the last cell
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemModel(ItemModel item) {
        // ItemModel does not override equals, so contains checks identity, and only this screen's
        // own preset objects get past this check.
        if (item.type != TYPE_CUSTOM && !presets.contains(item)) {
            return; // a preset of another open recharge screen
        }
        // This is computed before the reset below. A tap on a selected preset clears it, a tap on
        // any other preset selects it, and a typed amount never selects a cell.
        boolean select = item.type != TYPE_CUSTOM && !item.isSelected;
        // Every cell is cleared first, so at most one preset stays selected.
        for (ItemModel model : presets) {
            model.isSelected = false;
        }
        if (item.type == TYPE_CUSTOM) {
            // Typed text replaces the amount as is, and an empty field clears it.
            amount = item.data;
        } else {
            item.isSelected = select;
            // Example: tapping preset 200 sets the amount to 200; tapping it again deselects it
            // and empties the amount.
            amount = select ? item.data : "";
        }
        showAmount();
    }

    private void showAmount() {
        // No currency sign is shown while the amount is empty.
        tv_recharge_amount.setText(amount.isEmpty() ? "" : getString(R.string.currency) + amount);
    }

    /**
     * Pay: the amount must be within the chosen pay type's limits.
     */
    private void pay() {
        float value;
        try {
            // Empty or non-numeric text falls through to 0, which leads to the choose-amount
            // toast.
            value = Float.parseFloat(amount);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value <= 0) {
            ToastUtil.showToastOfShort(getString(R.string.choose_amount));
            return;
        }
        final PayBean payBean = payTypeAdapter.getChecked();
        if (payBean == null) {
            ToastUtil.showToastOfShort(getString(R.string.choose_pay_type));
            return;
        }
        // Both limits are inclusive. With min 100 and max 5000, both 100 and 5000 pass, while 50
        // gets the range toast naming the type and its plain limits.
        if (value < payBean.getMinAmount() || value > payBean.getMaxAmount()) {
            ToastUtil.showToastOfShort(getString(R.string.pay_amount_range, payBean.getPayTypeName(),
                    PayTypeAdapter.plain(payBean.getMinAmount()), PayTypeAdapter.plain(payBean.getMaxAmount())));
            return;
        }
        // This final copy lets the callback pass on the same amount that was requested.
        final float payAmount = value;
        DoPayRequest request = new DoPayRequest();
        request.setAmount(payAmount);
        request.setPayType(payBean.getPayType());
        RxApiService.DoPay(request, new ApiSubscriber<>(this, new HttpResultCallback<DoPayBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDis.add(d);
            }

            @Override
            public void onNext(DoPayBean data) {
                // The DoPay answer travels as JSON, together with the amount and the pay type,
                // under these extra keys.
                startActivity(new Intent(RechargeActivity.this, DoPayActivity.class)
                        .putExtra("DoPay", new Gson().toJson(data))
                        .putExtra("Amount", payAmount)
                        .putExtra("PayType", payBean.getPayType()));
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToastOfShort(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the base teardown so no event reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
