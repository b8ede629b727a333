/*
 * Builds and refreshes the home tab: a banner carousel and an icon row, an ad-quota summary with a
 * progress ring and earnings, a weekly task card, a row of channel heads and the ad list for the
 * selected channel. Every time the tab becomes visible, initView fires the banner/icon and
 * ad-index requests in parallel, and the ad-index response in turn triggers the channel ad request
 * and, when flagged, article requests that end in dialogs. Banner and icon taps share one routing
 * method that opens a web page, another screen or another main tab. A Handler loop shakes the
 * customer-service button while the tab is visible. All views are bound by ButterKnife in init,
 * which must happen before any of these steps touch them.
 */
package com.hz.aoe.app.home.ui;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hz.aoe.App;
import com.hz.aoe.MainActivity;
import com.hz.aoe.R;
import com.hz.aoe.app.advertising.ui.AdvertisingActivity;
import com.hz.aoe.app.guide.ui.GuideActivity;
import com.hz.aoe.app.home.adapter.AdvertisingAdapter;
import com.hz.aoe.app.home.adapter.HomeBannerAdapter;
import com.hz.aoe.app.home.adapter.HomeNavAdapter;
import com.hz.aoe.app.home.adapter.PromotionHeadAdapter;
import com.hz.aoe.app.home.dialog.HomeUpgradeDialog;
import com.hz.aoe.app.home.dialog.HomeUpgradeQuotaDialog;
import com.hz.aoe.app.home.dialog.NewsDialog;
import com.hz.aoe.app.home.dialog.WelcomeDialog;
import com.hz.aoe.app.moments.ui.GameMomentsActivity;
import com.hz.aoe.app.my.ui.AboutUsActivity;
import com.hz.aoe.app.service.ui.ServiceActivity;
import com.hz.aoe.app.webview.ui.WebViewActivity;
import com.hz.aoe.base.BaseFragment;
import com.hz.aoe.bean.AdvertIndexBean;
import com.hz.aoe.bean.ArticleBean;
import com.hz.aoe.bean.BannersAndIconsBean;
import com.hz.aoe.bean.ChannelAdsBean;
import com.hz.aoe.bean.ChannelBean;
import com.hz.aoe.bean.UserBean;
import com.hz.aoe.net.ApiSubscriber;
import com.hz.aoe.net.HttpResultCallback;
import com.hz.aoe.net.Request.BaseRequest;
import com.hz.aoe.net.Request.ChannelAdsRequest;
import com.hz.aoe.net.Request.GetArticleRequest;
import com.hz.aoe.net.RxApiService;
import com.hz.aoe.utils.AnimUtils;
import com.hz.aoe.utils.RichTextUtils;
import com.hz.aoe.utils.SpaceItemDecoration;
import com.hz.aoe.utils.ToastUtil;
import com.hz.aoe.widget.DonutProgress;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.zaaach.transformerslayout.TransformersLayout;
import com.zaaach.transformerslayout.TransformersOptions;
import com.zaaach.transformerslayout.holder.Holder;
import com.zaaach.transformerslayout.holder.TransformersHolderCreator;
import com.zaaach.transformerslayout.listener.OnTransformersItemClickListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    /**
     * Ring that shows used ads against total ads; the ad-index response sets its maximum, progress
     * and a -90 degree start.
     */
    @BindView(R.id.dp_home_progress)
    DonutProgress donutProgress;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_task1)
    LinearLayout ll_task1;
    @BindView(R.id.ll_task2)
    LinearLayout ll_task2;
    @BindView(R.id.cl_jg_layout)
    ConstraintLayout cl_jg_layout;
    @BindView(R.id.ll_advertising)
    LinearLayout ll_advertising;
    @BindView(R.id.item_advertising)
    ConstraintLayout item_advertising;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.rv_home_promotion_head)
    RecyclerView rv_home_promotion_head;
    @BindView(R.id.tv_ads_can_reward)
    TextView tv_ads_can_reward;
    @BindView(R.id.tv_ad_numb)
    TextView tv_ad_numb;
    @BindView(R.id.tv_ads_revenue_data)
    TextView tv_ads_revenue_data;
    @BindView(R.id.tv_profit_data)
    TextView tv_profit_data;
    @BindView(R.id.tv_home_task1_vip_description)
    TextView tv_home_task1_vip_description;
    @BindView(R.id.tv_home_task1_vip_completed_data)
    TextView tv_home_task1_vip_completed_data;
    @BindView(R.id.tv_home_task1_vip_7days)
    TextView tv_home_task1_vip_7days;
    @BindView(R.id.tv_home_task2_vip_description)
    TextView tv_home_task2_vip_description;
    @BindView(R.id.tv_home_task2_vip_7days)
    TextView tv_home_task2_vip_7days;
    @BindView(R.id.rv_home_list)
    RecyclerView rv_home_list;
    @BindView(R.id.tv_home_service)
    TextView tv_home_service;
    @BindView(R.id.tv_task1_title)
    TextView tv_task1_title;
    @BindView(R.id.tv_task2_title)
    TextView tv_task2_title;
    /**
     * Placeholder shown when there are no banners; its measured size is also copied onto the
     * banner so both occupy the same box.
     */
    @BindView(R.id.iv_default_banner)
    ImageView iv_default_banner;
    /**
     * Binding handle returned by ButterKnife.bind in init.
     */
    Unbinder unbinder;

    private int curIndex = 0;
    /**
     * Current icon row inside cl_jg_layout; it is removed before a new one is built so repeated
     * loads never stack two rows.
     */
    TransformersLayout<BannersAndIconsBean.IconsBean> header;
    private AdvertisingAdapter advertisingAdapter;
    private PromotionHeadAdapter headAdapter;
    private LayoutInflater mInflater;
    private WelcomeDialog welcomeDialog;
    private NewsDialog newsDialog;
    private AdvertIndexBean adsIndexBean;

    /**
     * Image URLs of the latest banner response; the request's onSubscribe clears it and
     * initBannerData appends, so the list only decides whether the carousel or the placeholder
     * shows.
     */
    private final List<String> bannerList = new ArrayList<>();

    /**
     * Returns a new fragment each call, with no arguments set.
     */
    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            initView();
            curIndex = 0;
        } else {
            stopRewardAnim();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume shows the tab again, which restarts the shake
        stopRewardAnim();
    }

    /**
     * Replaces the icon row with a fresh TransformersLayout built from the response's icon list,
     * using HomeNavAdapter holders and the item_home_nav_list layout.
     */
    private void initIconsData(BannersAndIconsBean bannersBean) {
        cl_jg_layout.removeView(header);

        header = new TransformersLayout<>(requireContext());
        // One line with five columns per page and paging on, so for example 12 icons would fill
        // pages of 5, 5 and 2.
        TransformersOptions mOptions = new TransformersOptions.Builder()
                .lines(1)
                .spanCount(5)
                .pagingMode(true)
                .build();
        header.apply(mOptions);
        // Type 1 makes start read the tapped entry from the icon list rather than the banner list.
        header.addOnTransformersItemClickListener(new OnTransformersItemClickListener() {
            @Override
            public void onItemClick(int position) {
                start(position, bannersBean, 1);
            }
        });

        header.load(
                bannersBean.getIcons(),
                new TransformersHolderCreator<BannersAndIconsBean.IconsBean>() {
                    @Override
                    public Holder<BannersAndIconsBean.IconsBean> createHolder(View itemView) {
                        return new HomeNavAdapter(itemView); //return your own custom holder
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_home_nav_list; //return your item layout id
                    }
                });
        cl_jg_layout.addView(header);
    }

    /**
     * Routes a tap on an icon (type 1) or any other type, which reads the banner list, by the
     * entry's jump type: 1 opens the value as a URL in WebViewActivity, 2 matches the value
     * against five in-app routes, and any other type opens AboutUsActivity with the value as
     * keyword. A null or empty value does nothing. A type 2 value that matches no case also does
     * nothing. Tab routes cast the host to MainActivity, so this requires that host.
     */
    private void start(int position, BannersAndIconsBean bannersBean, int type) {
        if (type == 1) {
            if (bannersBean.getIcons().get(position).getJumpValue() == null || bannersBean.getIcons().get(position).getJumpValue().isEmpty()) {
                return;
            }
            if (bannersBean.getIcons().get(position).getJumpType() == 1) {
                startActivity(new Intent(getContext(), WebViewActivity.class)
                        .putExtra("url", bannersBean.getIcons().get(position).getJumpValue())
                );
            } else if (bannersBean.getIcons().get(position).getJumpType() == 2) {
                // The value is non-null here because of the check above, which the string switch
                // needs. Example: the value ending in InviteFriends shows tab 2 and selects footer
                // 2.
                switch (bannersBean.getIcons().get(position).getJumpValue()) {
                    case "wordlinx://AdsRevenue": //Ads Revenue
                        startActivity(new Intent(getContext(), AboutUsActivity.class)
                                .putExtra("keyword", "AdsRevenue"));
                        break;
                    case "wordlinx://PromotionReward": //PromotionReward
                        ((MainActivity) requireActivity()).showFragmentItem(1);
                        ((MainActivity) requireActivity()).setFooterViewSelected(1);
                        break;
                    case "wordlinx://WordlinxMoments":
                        startActivity(new Intent(getContext(), GameMomentsActivity.class));
                        break;
                    case "wordlinx://InviteFriends":
                        ((MainActivity) requireActivity()).showFragmentItem(2);
                        ((MainActivity) requireActivity()).setFooterViewSelected(2);
                        break;
                    case "wordlinx://VipBenefits":
                        ((MainActivity) requireActivity()).showFragmentItem(3);
                        ((MainActivity) requireActivity()).setFooterViewSelected(3);
                        break;
                }
            } else {
                startActivity(new Intent(getContext(), AboutUsActivity.class)
                        .putExtra("keyword", bannersBean.getIcons().get(position).getJumpValue())
                );
            }
        } else {
            // Same routing as the icon branch, applied to the tapped banner entry.
            if (bannersBean.getBanners().get(position).getJumpValue() == null || bannersBean.getBanners().get(position).getJumpValue().isEmpty()) {
                return;
            }
            if (bannersBean.getBanners().get(position).getJumpType() == 1) {
                startActivity(new Intent(getContext(), WebViewActivity.class)
                        .putExtra("url", bannersBean.getBanners().get(position).getJumpValue())
                );
            } else if (bannersBean.getBanners().get(position).getJumpType() == 2) {
                switch (bannersBean.getBanners().get(position).getJumpValue()) {
                    case "wordlinx://AdsRevenue": //Ads Revenue
                        startActivity(new Intent(getContext(), AboutUsActivity.class)
                                .putExtra("keyword", "AdsRevenue"));
                        break;
                    case "wordlinx://PromotionReward": //PromotionReward
                        ((MainActivity) requireActivity()).showFragmentItem(1);
                        ((MainActivity) requireActivity()).setFooterViewSelected(1);
                        break;
                    case "wordlinx://WordlinxMoments":
                        startActivity(new Intent(getContext(), GameMomentsActivity.class));
                        break;
                    case "wordlinx://InviteFriends":
                        ((MainActivity) requireActivity()).showFragmentItem(2);
                        ((MainActivity) requireActivity()).setFooterViewSelected(2);
                        break;
                    case "wordlinx://VipBenefits":
                        ((MainActivity) requireActivity()).showFragmentItem(3);
                        ((MainActivity) requireActivity()).setFooterViewSelected(3);
                        break;
                }
            } else {
                startActivity(new Intent(getContext(), AboutUsActivity.class)
                        .putExtra("keyword", bannersBean.getBanners().get(position).getJumpValue())
                );
            }
        }
    }

    /**
     * Shows the carousel only when the response has at least one banner; with zero banners the
     * placeholder image is shown instead.
     */
    private void initBannerData(BannersAndIconsBean bannersBeans) {
        for (BannersAndIconsBean.BannersBean bean : bannersBeans.getBanners()) {
            bannerList.add(bean.getImageUrl());
        }

        if (bannerList.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            // Carousel advances every 5000 ms; the lifecycle observer ties its playback to this
            // fragment's lifecycle.
            banner.setLoopTime(5000);
            iv_default_banner.setVisibility(View.GONE);
            banner
                    .setAdapter(new HomeBannerAdapter(bannersBeans.getBanners()))
                    .addBannerLifecycleObserver(this)
                    .setIndicator(new CircleIndicator(getActivity()))
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object o, int position) {
                            // Type 2 sends the tap to the banner branch of start.
                            start(position, bannersBeans, 2);
                        }
                    });
        } else {
            banner.setVisibility(View.GONE);
            iv_default_banner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on every visible change, so each call creates a new head adapter and repeats both
     * requests; the listener attached later in the ad-index response therefore always targets the
     * adapter of the latest load.
     */
    private void initView() {
        mInflater = LayoutInflater.from(requireContext());
        headAdapter = new PromotionHeadAdapter(getContext());

        // After the first layout pass the placeholder has a real size, which is copied onto the
        // banner's layout params. The listener then removes itself so later layouts do not resize
        // the banner again.
        iv_default_banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                banner.getLayoutParams().width = iv_default_banner.getWidth();
                banner.getLayoutParams().height = iv_default_banner.getHeight();
                iv_default_banner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // One immediate shake; startRewardAnim then repeats it every 2500 ms.
        AnimUtils.startShakeByPropertyAnim(tv_home_service, 0.9f, 1.1f, 10, 1000);
        startRewardAnim();

        RxApiService.Banner(new BaseRequest(), new ApiSubscriber<>(getContext(), new HttpResultCallback<BannersAndIconsBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Clearing at subscription keeps URLs from an earlier load out of the count that
                // decides between carousel and placeholder.
                bannerList.clear();
            }

            @Override
            public void onError(Throwable e) {
                // Any failure only shows the error message; the banner and icon sections keep
                // whatever they last showed.
                ToastUtil.showToastOfShort(e.getMessage());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(BannersAndIconsBean bannersBeans) {
                // Banners are laid out before the icon row; both read the same response object.
                initBannerData(bannersBeans);
                initIconsData(bannersBeans);
            }
        }));


        // Started without waiting for the banner request, so the two responses can arrive in
        // either order.
        initAdvertIndex();
    }

    private void initAdvertIndex() {
        // Fills the quota summary, the task card, the channel heads and the first ad list from one
        // ad-index response.
        RxApiService.AdvertIndex(new BaseRequest(), new ApiSubscriber<>(getContext(), new HttpResultCallback<AdvertIndexBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToastOfShort(e.getMessage());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(AdvertIndexBean data) {
                adsIndexBean = data;

                tv_ads_can_reward.setText(data.getVipName());
                // Example: 3 used of 10 total gives the text 3/10, and the ring shows 3 of a
                // maximum of 10.
                tv_ad_numb.setText(data.getUseAdNum() + "/" + data.getTotalAdNum());
                donutProgress.setStartingDegree(-90);
                donutProgress.setMax(data.getTotalAdNum());
                donutProgress.setProgress(data.getUseAdNum());
                // The currency string resource is prefixed to the raw reward value.
                tv_ads_revenue_data.setText(getString(R.string.currency) + data.getAdsReward());
                tv_profit_data.setText(getString(R.string.currency) + data.getTeamReward());

                // The tip flag picks which of the two task cards is shown; the other is hidden.
                if (data.isIsTip()) {
                    ll_task1.setVisibility(View.VISIBLE);
                    ll_task2.setVisibility(View.GONE);
                    tv_task1_title.setText("Task for this week");
                    // With an invite limit of 5, the text reads Invite 5 friends, with the 5 in
                    // red through the HTML font tag.
                    String content1 = "Invite <font color='red'>" + data.getInviteLimitNum() +
                            "</font> friends, and they must receive at least one  day's reward.";
                    RichTextUtils.showRichHtmlWithImageContent(tv_home_task1_vip_description, content1);
                    // Invites done over the limit, for example 2/5.
                    tv_home_task1_vip_completed_data.setText(data.getInviteNum() + "/" + data.getInviteLimitNum());
                    String content2 = "Continue to maintain " + data.getVipName() + " benefits for <font color='red'>" + data.getRenewDay() + "</font> days.";
                    RichTextUtils.showRichHtmlWithImageContent(tv_home_task1_vip_7days, content2);
                } else {
                    ll_task1.setVisibility(View.GONE);
                    ll_task2.setVisibility(View.VISIBLE);
                    tv_task2_title.setText("Task for this week");
                    // Both red numbers in this sentence are fixed at 1.
                    String content1 = "Share the article with your friends, and <font color='red'>"+1+"</font> friend's browsing counts as <font color='red'>"+1+"</font> time.";
                    RichTextUtils.showRichHtmlWithImageContent(tv_home_task2_vip_description, content1);
                    String content2 = "For every friend browsed, <font color='red'>₹" + data.getArticleShareReward() + "</font> will be rewarded";
                    RichTextUtils.showRichHtmlWithImageContent(tv_home_task2_vip_7days, content2);
                }
                // Shallow copy: the list is new but holds the same ChannelBean objects, so
                // setIsSelect changes made later are seen through both this list and the response.
                List<ChannelBean> channelBeans = new ArrayList<>(data.getChannelList());
                // level of the selected, available channel (0 if none)
                int channelAdType = 0;
                // The level of the last channel with status 1001 that is marked selected wins; if
                // none matches it stays 0. Example: a selected 1001 channel at level 2 gives 2.
                for (ChannelBean headData : data.getChannelList()) {
                    if (headData.getStatus() == 1001 && headData.getIsSelect() == 1) {
                        channelAdType = headData.getLevel();
                    }
                }
                // The first load passes no dialog flag and status 1001, so browse taps open ads
                // unless no channel is selected and the index reports the end flag.
                refreshAds(channelAdType, data, false, 1001, channelBeans);
                headAdapter.refresh(channelBeans);

                // A head tap first reacts to the item's status: 1001 changes the tapped label's
                // background, 1002 shows the upgrade dialog with that item's reward and balance,
                // 1003 shows the quota dialog, and any other status does neither.
                headAdapter.setpHeadOnClickListener(new PromotionHeadAdapter.PHeadOnClickListener() {
                    @Override
                    public void setOnClick(int position, TextView textView) {
                        boolean isShowHeadDialog = false;
                        switch (headAdapter.getItem(position).getStatus()) {
                            case 1001:
                                textView.setBackgroundResource(R.drawable.bg_promotion_head_1);
                                break;
                            case 1002:
                                isShowHeadDialog = true;
                                Log.e("getReward1:", channelBeans.get(position).getReward().toString() + "");
                                HomeUpgradeDialog homeUpgradeDialog = new HomeUpgradeDialog(requireContext(), headAdapter.getItem(position).getReward().intValue(), headAdapter.getItem(position).getBalance().intValue());
                                homeUpgradeDialog.setCancelable(false);
                                homeUpgradeDialog.show();
                                break;
                            case 1003: //upgrade
                                isShowHeadDialog = true;
                                HomeUpgradeQuotaDialog homeUpgradeQuotaDialog = new HomeUpgradeQuotaDialog(getContext());
                                homeUpgradeQuotaDialog.setCancelable(false);
                                homeUpgradeQuotaDialog.show();
                                break;
                        }

                        // Rebuilds the selection flags. After a dialog every channel is
                        // deselected. Otherwise only status-1001 channels change: the tapped one
                        // becomes 1 and the rest 0. Example: three 1001 channels and a tap on
                        // position 1 give 0, 1, 0. Channels with another status keep their flag.
                        List<ChannelBean> channelBeans1 = new ArrayList<>();
                        for (int i = 0; i < channelBeans.size(); i++) {
                            ChannelBean ads = channelBeans.get(i);
                            if (isShowHeadDialog) {
                                ads.setIsSelect(0);
                            } else {
                                if (ads.getStatus() == 1001) {
                                    if (position == i) {
                                        ads.setIsSelect(1);
                                    } else {
                                        ads.setIsSelect(0);
                                    }
                                }
                            }
                            channelBeans1.add(ads);
                        }
                        headAdapter.refresh(channelBeans1);

                        // The ad list is reloaded for the tapped channel's level, with the dialog
                        // flag and status of this tap so later browse taps follow the same branch.
                        refreshAds(headAdapter.getItem(position).getLevel(), data, isShowHeadDialog, headAdapter.getItem(position).getStatus(), channelBeans);
                    }
                });

                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                // vipLevel is used as an adapter position; the pending scroll is applied on the
                // first layout after the manager is attached.
                layoutManager.scrollToPositionWithOffset(data.getVipLevel(), 0);
                rv_home_promotion_head.setLayoutManager(layoutManager);
                rv_home_promotion_head.setAdapter(headAdapter);
                // The RecyclerView survives reloads, so the spacing decoration is added only once;
                // without the guard each reload would widen the gaps.
                if (rv_home_promotion_head.getItemDecorationCount() == 0) {
                    rv_home_promotion_head.addItemDecoration(new SpaceItemDecoration(30, 0));
                }


                // welcome article for new users
                if (data.isIsNew()) {
                    // Both article requests can fire from one response, so a new user may see the
                    // welcome dialog and the notice dialog together.
                    getArticle("NewcomerInfo");
                }
                // activity notice
                if (data.isOpenNotice()) {
                    getArticle("ActivityInfo");
                }
            }
        }));
    }

    /**
     * Loads the ad list for one channel level and rebuilds the list adapter. channelAdType is 0
     * when no available channel is selected. isShowHeadDialog and status come from the head tap
     * that caused this call, so a later browse tap repeats that tap's dialog instead of opening an
     * ad.
     */
    public void refreshAds(int channelAdType, AdvertIndexBean data, boolean isShowHeadDialog, int status, List<ChannelBean> channelBeans) {
        // Level 0 is sent when no available channel is selected.
        ChannelAdsRequest channelAdsRequest = new ChannelAdsRequest();
        channelAdsRequest.setChannelAdType(channelAdType);
        RxApiService.ChannelAds(channelAdsRequest, new ApiSubscriber<>(getContext(), new HttpResultCallback<ChannelAdsBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToastOfShort(e.getMessage());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(ChannelAdsBean channelAdsBean) {
                // A new layout manager and adapter are made on each response, replacing the
                // previous list completely.
                rv_home_list.setLayoutManager(new LinearLayoutManager(getContext()));
                if (rv_home_list.getItemDecorationCount() == 0) {
                    rv_home_list.addItemDecoration(new SpaceItemDecoration(0, 30));
                }
                // The adapter receives the index's end flag from the response this list was loaded
                // with.
                advertisingAdapter = new AdvertisingAdapter(getContext(), data.isIsEnd());
                advertisingAdapter.refresh(channelAdsBean.getChannelAds());
                advertisingAdapter.setBrowseListener(new AdvertisingAdapter.BrowseListener() {
                    @Override
                    public void toBrowse(String json, boolean isEnd) {
                        // With no selected channel and the end flag set, a browse tap only shows
                        // the task reminder.
                        if (channelAdType == 0 && data.isIsEnd()) {
                            ToastUtil.showToastOfShort("Please complete the task in order to continue the experience");
                        } else {
                            if (isShowHeadDialog) {
                                if (status == 1002) {
                                    // channelAdType is the tapped channel's level, not its place
                                    // in the list
                                    for (ChannelBean channel : channelBeans) {
                                        // Every channel at that level shows its own dialog, so two
                                        // channels sharing a level would open two dialogs.
                                        if (channel.getLevel() == channelAdType) {
                                            HomeUpgradeDialog homeUpgradeDialog = new HomeUpgradeDialog(requireContext(), channel.getReward().intValue(), channel.getBalance().intValue());
                                            homeUpgradeDialog.setCancelable(false);
                                            homeUpgradeDialog.show();
                                        }
                                    }
                                } else if (status == 1003) {
                                    HomeUpgradeQuotaDialog homeUpgradeQuotaDialog = new HomeUpgradeQuotaDialog(getContext());
                                    homeUpgradeQuotaDialog.setCancelable(false);
                                    homeUpgradeQuotaDialog.show();
                                }
                            } else {
                                // Passes the tapped ad JSON with the used-ad count and serial
                                // number from the index response this list was built from.
                                startActivity(new Intent(getContext(), AdvertisingActivity.class)
                                        .putExtra("toBrowse", json)
                                        .putExtra("UseAdNum", data.getUseAdNum())
                                        .putExtra("SerialNumber", data.getSerialNumber())
                                );
                            }
                        }
                    }
                });
                rv_home_list.setAdapter(advertisingAdapter);
            }
        }));
    }

    /**
     * Posts to the Looper of the thread that constructs the fragment; it drives the repeating
     * shake.
     */
    Handler handler = new Handler();
    /**
     * Non-null only while a shake loop is scheduled.
     */
    Runnable runnable = null;

    private void startRewardAnim() {
        // The null check keeps a single repeating loop even though initView runs on every visible
        // change; stopRewardAnim clears it so the next visible change starts the loop again.
        if (runnable != null) return;
        runnable = new Runnable() {
            @Override
            public void run() {
                AnimUtils.startShakeByPropertyAnim(tv_home_service, 0.9f, 1.1f, 10, 1000);
                // The runnable reposts itself, so the shake repeats every 2500 ms until
                // stopRewardAnim removes it (tab hidden or paused). Each shake lasts 1000 ms,
                // which leaves a 1500 ms pause.
                handler.postDelayed(this, 2500);
            }
        };
        // The first repeat comes 2500 ms after the immediate shake in initView.
        handler.postDelayed(runnable, 2500);
    }

    /**
     * Cancels the pending repeat and clears the reference, which lets the next startRewardAnim
     * create a new loop.
     */
    private void stopRewardAnim() {
        handler.removeCallbacks(runnable);
        runnable = null;
    }

    /**
     * Requests the article of type 0 for the keyword; ActivityInfo shows a news dialog, and any
     * other keyword goes to the welcome dialog.
     */
    private void getArticle(final String keyword) {
        GetArticleRequest articleRequest = new GetArticleRequest();
        articleRequest.setArticleType(0);
        articleRequest.setKeyword(keyword);
        RxApiService.GetArticle(articleRequest, new ApiSubscriber<>(getActivity(), new HttpResultCallback<ArticleBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToastOfShort(e.getMessage());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(ArticleBean data) {
                if (keyword.equals("ActivityInfo")) {
                    newsDialog = new NewsDialog(getContext(), data.getTitle(), data.getRemark());
                    newsDialog.show();
                } else {
                    showDialog(data);
                }
            }
        }));
    }

    /**
     * Shows the welcome dialog with the article's title and remark. Confirming it claims the
     * experience reward and opens the guide at once, without waiting for the claim's response.
     */
    private void showDialog(ArticleBean articleBean) {
        welcomeDialog = new WelcomeDialog(getContext(), articleBean.getTitle(), articleBean.getRemark());
        welcomeDialog.show();
        welcomeDialog.setCaseSuccessListener(new WelcomeDialog.CaseSuccessListener() {
            @Override
            public void caseSuccess() {
                getAccountDrawExperience();
                startActivity(new Intent(getContext(), GuideActivity.class));
            }
        });
    }

    /**
     * On a successful claim, the app-wide cached member is marked not new and stored back, so code
     * reading it afterwards sees the change.
     */
    private void getAccountDrawExperience() {
        RxApiService.AccountDrawExperience(new BaseRequest(), new ApiSubscriber<>(getContext(), new HttpResultCallback<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToastOfShort(e.getMessage());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(String s) {
                UserBean.MemberBean userInfo = App.getAppController().getUserInfo();
                userInfo.setIsNew(false);
                App.getAppController().setUserInfo(userInfo);
            }
        }));
    }

    /**
     * Each tab switch updates both the shown fragment and the footer with the same index. Articles
     * and task 2 go to promotion reward at 1, task 1 goes to invite friends at 2.
     */
    @OnClick({R.id.tv_home_service, R.id.cl_promote_articles, R.id.tv_home_task1_vip_now_finish, R.id.tv_home_task2_vip_now_finish})
    public void onClick(View view) {
        // Only the four bound views listed in the annotation reach this switch.
        switch (view.getId()) {
            case R.id.cl_promote_articles:
                ((MainActivity) requireActivity()).showFragmentItem(1);
                ((MainActivity) requireActivity()).setFooterViewSelected(1);
                break;
            case R.id.tv_home_service: //customer service
                startActivity(new Intent(getContext(), ServiceActivity.class));
                break;
            case R.id.tv_home_task1_vip_now_finish:
                ((MainActivity) requireActivity()).showFragmentItem(2);
                ((MainActivity) requireActivity()).setFooterViewSelected(2);
                break;
            case R.id.tv_home_task2_vip_now_finish:
                ((MainActivity) requireActivity()).showFragmentItem(1);
                ((MainActivity) requireActivity()).setFooterViewSelected(1);
                break;

        }
    }

}
