/*
 * Loads customer-service contacts with one Contact request and lays them out. The remark is shown
 * as rich HTML, with a button for each WhatsApp, Telegram and Line link. setLink decides each
 * button's visibility and click action, using a download page as a fallback for WhatsApp and
 * Telegram, while Line has none. On failure, only a toast is shown.
 */
package com.hz.aoe.app.service.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hz.aoe.R;
import com.hz.aoe.base.BaseActivity;
import com.hz.aoe.bean.ServiceBean;
import com.hz.aoe.net.ApiSubscriber;
import com.hz.aoe.net.HttpResultCallback;
import com.hz.aoe.net.Request.BaseRequest;
import com.hz.aoe.net.RxApiService;
import com.hz.aoe.utils.Constants;
import com.hz.aoe.utils.RichTextUtils;
import com.hz.aoe.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

/**
 * Customer service: the remark and a button per contact link (WhatsApp, Telegram, Line).
 */
public class ServiceActivity extends BaseActivity {

    private TextView tv_service_remark;
    private TextView tv_service_whatsapp;
    private TextView tv_service_telegram;
    private TextView tv_service_line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        tv_service_remark = findViewById(R.id.tv_service_remark);
        tv_service_whatsapp = findViewById(R.id.tv_service_whatsapp);
        tv_service_telegram = findViewById(R.id.tv_service_telegram);
        tv_service_line = findViewById(R.id.tv_service_line);
        getContact();
    }

    private void getContact() {
        RxApiService.Contact(new BaseRequest(), new ApiSubscriber<>(this, new HttpResultCallback<ServiceBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDis.add(d);
            }

            @Override
            public void onNext(ServiceBean bean) {
                RichTextUtils.showRichHtmlWithImageContent(tv_service_remark, bean.getRemark());
                // Each button is set up on its own, so an empty link hides only its own button.
                setLink(tv_service_whatsapp, bean.getWhatsapp(), Constants.downloadWhatsApp);
                setLink(tv_service_telegram, bean.getTelegram(), Constants.downloadTelegram);
                setLink(tv_service_line, bean.getLine(), null);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToastOfShort(e.getMessage());
            }
        }));
    }

    /**
     * A button shows only with a link; when no app takes the link, the download page opens instead
     * (if there is one).
     */
    private void setLink(TextView button, String link, String download) {
        // A null or empty link hides the button, so its click never opens an empty URI.
        if (TextUtils.isEmpty(link)) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            // The link opens directly when some app resolves it. Only when none does, and a
            // download page exists, is that page opened instead.
            if (download != null && intent.resolveActivity(getPackageManager()) == null) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(download));
            }
            startActivity(intent);
        });
    }
}
