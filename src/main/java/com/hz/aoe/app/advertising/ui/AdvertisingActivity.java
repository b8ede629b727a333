/*
 * Shows one advert's page in a WebView while a ten-second countdown runs, and reports the view to
 * the server partway through. onCreate decodes the advert and its view count from the intent, then
 * initView starts the timer and loads the page. Each tick updates the seconds label, and a tick
 * near the randomly chosen mark calls finishView to send the DoView request. onFinish unlocks
 * closing, so the time label and the back control close the screen only after the countdown ends.
 */
package com.hz.aoe.app.advertising.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hz.aoe.R;
import com.hz.aoe.base.BaseActivity;
import com.hz.aoe.bean.AdvertIndexBean;
import com.hz.aoe.net.ApiSubscriber;
import com.hz.aoe.net.HttpResultCallback;
import com.hz.aoe.net.Request.DoViewRequest;
import com.hz.aoe.net.RxApiService;
import com.hz.aoe.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.Random;

public class AdvertisingActivity extends BaseActivity {
    @BindView(R.id.webView_advertising)
    WebView webView_advertising;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private CountDownTimer timer;
    private String serialNumber;
    private AdvertIndexBean.AdvsBean advsBean;
    private int useAdNum;
    /**
     * Countdown length in milliseconds, read once when initView builds the timer.
     */
    private int finishTime = 10 * 1000;
    /**
     * Set only in onFinish; onClick leaves the screen only while this is true.
     */
    private boolean isFinish=false;
    /**
     * Report point in milliseconds left on the countdown: nextInt(4) gives 0 to 3, so this is
     * 5000, 6000, 7000 or 8000.
     */
    private int random=(new Random().nextInt(4)+5)*1000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOpenToolBar(false);
        setContentView(R.layout.activity_advertising);
        // The advert arrives as Gson JSON under the toBrowse extra; advsBean must be set before
        // initView, because the web view loads its jumpValue and finishView sends its id.
        advsBean = new Gson().fromJson(getIntent().getStringExtra("toBrowse"), AdvertIndexBean.AdvsBean.class);
        serialNumber = getIntent().getStringExtra("SerialNumber");
        // Views used so far, 0 when the extra is absent; finishView sends this plus one.
        useAdNum = getIntent().getIntExtra("UseAdNum",0);
        initView();
    }

    private void initView() {
        // Ticks every 1000 ms over finishTime; the label shows whole seconds by integer division,
        // so 9990 ms left shows 9s.
        timer=new CountDownTimer(finishTime,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_time.setText(millisUntilFinished/1000+"s");
                // The window is one second wide, the same as the tick interval, so a tick lands in
                // it: with random 7000, a tick at 7990 ms left passes both tests (7990 >= 7000 and
                // 990 < 1000), while ticks at 8990 and 6990 do not.
                if (millisUntilFinished>=random&&millisUntilFinished-random<1000){
                    finishView();
                }
            }

            @Override
            public void onFinish() {
                tv_time.setText("Finish");
                isFinish=true;
            }
        }.start();
        initWebView();
    }

    private void finishView() {
        DoViewRequest request = new DoViewRequest();
        request.setSerialNumber(serialNumber);
        request.setId(advsBean.getId());
        // Pre-increment: the request carries the new count and the field keeps it, so a useAdNum
        // of 2 sends 3.
        request.setNum(++useAdNum);
        RxApiService.DoView(request, new ApiSubscriber<String>(this, new HttpResultCallback<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(String str) {

            }

            @Override
            public void onError(Throwable e) {
                // A failed report only shows the error message; the countdown and the page carry
                // on.
                ToastUtil.showToastOfShort(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks, so no label update or report runs after the screen is destroyed.
        timer.cancel();
        finishTime=10*1000;
    }

    private void initWebView() {
        webView_advertising.loadUrl(advsBean.getJumpValue());
        webView_advertising.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the progress dialog once each page has loaded, including pages reached
                // through links.
                dismissProgressDialog();
            }

            // Every link the page follows is loaded in this same WebView, and returning true keeps
            // the system from handling the navigation itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(TAG, "Url：" + url);
                view.loadUrl(url);
                return true;
            }
        });
        webView_advertising.setWebChromeClient(new WebChromeClient() {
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

        WebSettings webSettings = webView_advertising.getSettings();

        //支持javascript
        webSettings.setJavaScriptEnabled(true);

        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays on, but the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        // 扩大比例的缩放
        webSettings.setUseWideViewPort(true);
        // 自适应屏幕
        webSettings.setLoadWithOverviewMode(true);

        //优先使用缓存内容
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        //支持文件数据源
        webSettings.setAllowFileAccess(true);

        //自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //设置为true 会自动加载图片
        webSettings.setLoadsImagesAutomatically(true);

        //启用DOM存储
        webSettings.setDomStorageEnabled(true);

        //设置web页面的字体编码
        webSettings.setDefaultTextEncodingName("utf-8");

    }
    @OnClick({R.id.tv_time, R.id.tv_webview_back})
    public void onClick(View view) {
        // Both controls follow one rule: taps before the countdown ends are ignored.
        switch (view.getId()) {
            case R.id.tv_time:
                if (isFinish) {
                    finish();
                }
                break;
                case R.id.tv_webview_back:
        if (isFinish) {
            finish();
        }
        break;
        }
    }
}
