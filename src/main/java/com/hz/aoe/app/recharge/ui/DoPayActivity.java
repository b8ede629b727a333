/*
 * Opens a payment page in a WebView and relays what the page asks for back into the app. onCreate
 * reads the page address from a JSON DoPayBean in the "DoPay" extra, plus the amount and pay type
 * kept for a retry. Web links stay inside the WebView, and links with any other scheme are handed
 * to whichever app handles them. Page script calls the object exposed as "pay": code 1 returns to
 * MainActivity, and code 3 requests a new payment with the same amount and type, then replaces
 * this screen with a fresh instance carrying the new bean.
 */
package com.hz.aoe.app.recharge.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hz.aoe.MainActivity;
import com.hz.aoe.R;
import com.hz.aoe.base.BaseActivity;
import com.hz.aoe.bean.DoPayBean;
import com.hz.aoe.net.ApiSubscriber;
import com.hz.aoe.net.HttpResultCallback;
import com.hz.aoe.net.Request.DoPayRequest;
import com.hz.aoe.net.RxApiService;
import com.hz.aoe.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class DoPayActivity extends BaseActivity {
    @BindView(R.id.webViewDoPay)
    WebView webViewDoPay;

    private DoPayBean doPayBean;
    /**
     * Zero when the "Amount" extra is absent, which turns the retry off.
     */
    private float amount;
    private int payType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOpenToolBar(false);
        setContentView(R.layout.activity_do_pay);
        // The extra is the bean as JSON, in the same form onNext writes when restarting this
        // screen.
        doPayBean = new Gson().fromJson(getIntent().getStringExtra("DoPay"),DoPayBean.class);
        amount = getIntent().getFloatExtra("Amount",0);
        payType = getIntent().getIntExtra("PayType",0);
        initView();
    }

    private void initView() {
        webViewDoPay.loadUrl(doPayBean.getUrl());
        webViewDoPay.setWebViewClient(new WebViewClient(){//显示页面

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The progress dialog is dismissed each time a page finishes, including pages
                // reached by links.
                dismissProgressDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {//使用本地webview加载
                Log.d(TAG, "Url：" + url);
                String scheme = url == null ? null : Uri.parse(url).getScheme();
                if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                    // Any other scheme (a payment app's) is handed to the app that takes it
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Log.e(TAG, "No app for " + url);
                    }
                    // Returning true stops the WebView from trying the link itself even when no
                    // app took it, so the current page stays.
                    return true;
                }
                // Loading explicitly and returning true keeps every web link in this WebView
                // rather than an outside browser.
                view.loadUrl(url);//继续在当前WebView打开url

                return true;
            }
        });

        webViewDoPay.setWebChromeClient(new WebChromeClient() {//网页加载进度、网页title
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                Log.d(TAG, "newProgress：" + newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                Log.d(TAG, "标题：" + title);
            }
        });

        // 初始化webview设置
        WebSettings settings = webViewDoPay.getSettings();
        settings.setJavaScriptEnabled(true);//设置与js交互的权限
        settings.setUseWideViewPort(true);//设置webview推荐使用的窗口，设置双击变大或变小
        settings.setLoadWithOverviewMode(true);//自适应屏幕
        settings.setDomStorageEnabled(true);//设置Dom Storage可用
        settings.setSupportZoom(true);//设置可以缩放
        settings.setBuiltInZoomControls(true);//设置方法设置是否使用内置缩放机制
        settings.setDisplayZoomControls(false);//设置隐藏缩放控件
        // Cached copies are used even when expired, and the network is used only when no copy
        // exists.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
        settings.setAllowFileAccess(true);//设置可以访问文件
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持JS打开新窗口
        settings.setLoadsImagesAutomatically(true);//支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");//设置编码

        // The page reaches this as window.pay; only methods marked @JavascriptInterface are
        // callable, and the WebView calls them on its own background thread, not the main thread.
        webViewDoPay.addJavascriptInterface(new JsCallback() {
            @JavascriptInterface
            @Override
            public void HandlerClick(int frag) {
                // Codes other than 1 and 3 are ignored.
                switch (frag) {
                    case 1:
                        startActivity(new Intent(DoPayActivity.this, MainActivity.class));
                        finish();
                        break;
                    case 3:
                        // 重试支付
                        if (amount != 0){
                            DoPayRequest doPayRequest = new DoPayRequest();
                            doPayRequest.setAmount(amount);
                            doPayRequest.setPayType(payType);
                            RxApiService.DoPay(doPayRequest, new ApiSubscriber<>(DoPayActivity.this, new HttpResultCallback<DoPayBean>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    mDis.add(d);
                                }
                                @Override
                                public void onError(Throwable e) {
                                    // On failure only the error message is shown, and this screen
                                    // stays open.
                                    ToastUtil.showToastOfShort(e.getMessage());
                                }
                                @Override
                                public void onComplete() {
                                }
                                @Override
                                public void onNext(DoPayBean data) {
                                    // The new bean goes into a fresh instance with the same amount
                                    // and type, so that instance can retry too; finishing this one
                                    // keeps it from staying under the new one.
                                    startActivity(new Intent(DoPayActivity.this, DoPayActivity.class)
                                            .putExtra("DoPay",new Gson().toJson(data))
                                            .putExtra("Amount",amount)
                                            .putExtra("PayType",payType));
                                    finish();
                                }
                            }));
                        }
                        break;
                    default:
                        break;
                }
            }
        }, "pay");
    }

    /**
     * The back control closes the screen without any check of payment state.
     */
    @OnClick({R.id.tv_webview_back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_webview_back) {
            finish();
        }
    }

    /**
     * HandlerClick is the name page script calls, so renaming it breaks the page's calls.
     */
    public interface JsCallback {
        void HandlerClick(int frag);
    }

}
