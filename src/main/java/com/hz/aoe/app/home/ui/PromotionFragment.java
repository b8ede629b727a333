/*
 * Drives the promotion tab from visibility changes. Each time the fragment becomes visible, it
 * cancels any pending scroll and requests MemberPromotion. The response fills the web view, reward
 * and tips and installs a new AutoScrollAdapter. When notices exist, a main-thread Handler posts
 * scrollNext, which re-posts itself until it is removed by a hide, the next load, or
 * onDestroyView. The share button makes its own MemberArticleShare request and passes the returned
 * text to ShareUtil.
 */
package com.hz.aoe.app.home.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hz.aoe.R;
import com.hz.aoe.app.home.adapter.AutoScrollAdapter;
import com.hz.aoe.app.home.util.AutoScrollLayoutManager;
import com.hz.aoe.base.BaseFragment;
import com.hz.aoe.bean.ArticleShareBean;
import com.hz.aoe.bean.PromotionBean;
import com.hz.aoe.net.ApiSubscriber;
import com.hz.aoe.net.HttpResultCallback;
import com.hz.aoe.net.Request.BaseRequest;
import com.hz.aoe.net.RxApiService;
import com.hz.aoe.utils.Html2WebView;
import com.hz.aoe.utils.ShareUtil;
import com.hz.aoe.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

/**
 * Promotion reward tab. Shows MemberPromotion (remark HTML, settled reward, tips, scrolling
 * notices); the share button shares the MemberArticleShare content.
 */
public class PromotionFragment extends BaseFragment {

    private WebView web_promotion_remark;
    private TextView tv_settled_reward;
    private TextView tv_promotion_tips;
    private RecyclerView rv_auto_scroll;

    /**
     * Bound to the main looper so that scrollNext works with the RecyclerView on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    // Every 3 s the notices glide up one row, at the layout manager's slow speed.
    private final Runnable scrollNext = new Runnable() {
        @Override
        public void run() {
            // Targets the row just past the last visible one, including a partly visible row. If
            // no row is visible, the position is -1 + 1 = 0.
            LinearLayoutManager manager = (LinearLayoutManager) rv_auto_scroll.getLayoutManager();
            rv_auto_scroll.smoothScrollToPosition(manager.findLastVisibleItemPosition() + 1);
            // Re-posting from inside run keeps the loop going. Only removeCallbacks on this
            // runnable stops it.
            handler.postDelayed(this, 3000);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_promotion;
    }

    @Override
    protected void init(View view) {
        web_promotion_remark = view.findViewById(R.id.web_promotion_remark);
        tv_settled_reward = view.findViewById(R.id.tv_settled_reward);
        tv_promotion_tips = view.findViewById(R.id.tv_promotion_tips);
        rv_auto_scroll = view.findViewById(R.id.rv_auto_scroll);
        rv_auto_scroll.setLayoutManager(new AutoScrollLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        view.findViewById(R.id.tv_promotion_share).setOnClickListener(v -> share());
    }

    /**
     * Reloads each time the tab is shown; the notices stop while it is hidden.
     */
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        // Removing first means repeated show and hide events never stack a second loop. Becoming
        // visible restarts the loop only after the new data arrives.
        handler.removeCallbacks(scrollNext);
        if (isVisible) {
            getPromotion();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the loop before the view is torn down, because scrollNext reads rv_auto_scroll.
        handler.removeCallbacks(scrollNext);
        super.onDestroyView();
    }

    private void getPromotion() {
        RxApiService.MemberPromotion(new BaseRequest(), new ApiSubscriber<>(getContext(), new HttpResultCallback<PromotionBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(PromotionBean data) {
                // With a null base URL the page loads as about:blank. The remark text is first
                // passed through Html2WebView.html2WebView.
                web_promotion_remark.loadDataWithBaseURL(null, Html2WebView.html2WebView(data.getRemark()), "text/html", "utf-8", null);
                // A transparent background lets the fragment's own layout show behind the HTML.
                web_promotion_remark.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
                // The reward is printed with its toString after the currency string, with no
                // formatting.
                tv_settled_reward.setText(getString(R.string.currency) + data.getSetteldReward().toString());
                tv_promotion_tips.setText(data.getTips());

                // The adapter repeats the notices, so the rows never run out.
                rv_auto_scroll.setAdapter(new AutoScrollAdapter(getContext(), data.getNotices()));
                // Cancels again here in case an earlier response already started a loop, for
                // example when two visible events arrive before the first answer.
                handler.removeCallbacks(scrollNext);
                // No loop is started for null or empty notices, so run is never asked to scroll an
                // empty list.
                if (data.getNotices() != null && !data.getNotices().isEmpty()) {
                    handler.postDelayed(scrollNext, 3000);
                }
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

    private void share() {
        RxApiService.MemberArticleShare(new BaseRequest(), new ApiSubscriber<>(getContext(), new HttpResultCallback<ArticleShareBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ArticleShareBean data) {
                // The content is passed on unchanged, with the app's title string as the share
                // title.
                ShareUtil.shareText(getContext(), data.getContent(), getString(R.string.title));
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
}
