/*
 * Builds the account tab. Each time the tab becomes visible it fetches member info and an account
 * summary and fills its text views from them. It then shows either a member banner carousel or a
 * placeholder image whose size the carousel copies. The MemberInfo response is also stored in the
 * App controller, and its banner list drives both the carousel and the click routing in start.
 * Banner and button clicks either open activities, some carrying a url or keyword extra, or switch
 * MainActivity's tabs by index. The fragment must live inside MainActivity, since several paths
 * cast requireActivity to it.
 */
package com.hz.aoe.app.home.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hz.aoe.App;
import com.hz.aoe.MainActivity;
import com.hz.aoe.R;
import com.hz.aoe.app.account.presenter.AccountPresenter;
import com.hz.aoe.app.account.ui.MyAccountActivity;
import com.hz.aoe.app.account.ui.RechargeWithdrawListActivity;
import com.hz.aoe.app.home.adapter.HomeBannerAdapter;
import com.hz.aoe.app.moments.ui.GameMomentsActivity;
import com.hz.aoe.app.my.ui.AboutUsActivity;
import com.hz.aoe.app.my.ui.SettingActivity;
import com.hz.aoe.app.service.ui.ServiceActivity;
import com.hz.aoe.app.webview.ui.WebViewActivity;
import com.hz.aoe.base.BaseFragment;
import com.hz.aoe.bean.AccountIndexBean;
import com.hz.aoe.bean.BannersAndIconsBean;
import com.hz.aoe.bean.UserBean;
import com.hz.aoe.net.ApiSubscriber;
import com.hz.aoe.net.HttpResultCallback;
import com.hz.aoe.net.Request.BaseRequest;
import com.hz.aoe.net.RxApiService;
import com.hz.aoe.utils.ToastUtil;
import com.hz.aoe.utils.Utils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment {
    @BindView(R.id.member_banner)
    Banner member_banner;

    @BindView(R.id.iv_default_banner)
    ImageView iv_default_banner;

    @BindView(R.id.tv_mine_account)
    TextView tv_mine_account;

    @BindView(R.id.tv_mine_user_code)
    TextView tv_mine_user_code;

    // 我的账户 begin
    @BindView(R.id.tv_level_data)
    TextView tv_level_data;

    @BindView(R.id.tv_balance_data)
    TextView tv_balance_data;

    @BindView(R.id.tv_cumulative_data)
    TextView tv_cumulative_data;

    @BindView(R.id.tv_promotion_data)
    TextView tv_promotion_data;

    @BindView(R.id.tv_invitation_data)
    TextView tv_invitation_data;

    @BindView(R.id.tv_layer_data)
    TextView tv_layer_data;
    // 我的账户 end

    Unbinder unbinder;
    private boolean isOnResume = false;
    /**
     * Set by the account index callback. initAccountIndex skips every field while it is still
     * null.
     */
    private AccountIndexBean accountIndexBean;
    /**
     * Latest member response. onNext sets it before initMemberView and initMemberBanner read it.
     * The earnings click checks it for null because that button can be pressed before the first
     * response.
     */
    private UserBean memberBean;

    /**
     * Used only to count banner image URLs. It is cleared on each MemberInfo subscription, so
     * repeated visits do not pile up old entries.
     */
    private final List<String> bannerList = new ArrayList<>();

    public static MineFragment getInstance() {
        return new MineFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void init(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        // Runs on every switch to visible, so both requests repeat and a fresh layout listener is
        // added each time.
        if (isVisible) {
            initView();
        }
    }

    private void initView() {
// 初始化banner
        iv_default_banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Sizes the banner to the placeholder image at the next global layout, then removes
            // itself, so each initView leaves no listener behind.
            @Override
            public void onGlobalLayout() {
                member_banner.getLayoutParams().width = iv_default_banner.getWidth();
                member_banner.getLayoutParams().height = iv_default_banner.getHeight();
                iv_default_banner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // onSubscribe clears bannerList before the response arrives, so initMemberBanner starts
        // from an empty list.
        RxApiService.MemberInfo(new BaseRequest(), new ApiSubscriber<>(getContext(), new HttpResultCallback<UserBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                bannerList.clear();
            }

            @Override
            public void onNext(UserBean data) {

                memberBean = data;

                // Publishes the member to the App controller, where InviteFragment reads the user
                // code for its share link.
                App.getAppController().setUserInfo(memberBean.getMember());
                initMemberView();
                initMemberBanner();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToastOfShort(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        }));

        // The account summary is fetched independently of the member request, so the two responses
        // may arrive in either order.
        new AccountPresenter(getContext()).getAccountIndex(new HttpResultCallback<AccountIndexBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AccountIndexBean data) {
                accountIndexBean = data;
                initAccountIndex();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToastOfShort(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        }, 0);
    }

    private void initMemberBanner() {


        // getMemberBanner must not be null here. An empty list leaves bannerList empty and selects
        // the placeholder.
        for (BannersAndIconsBean.BannersBean data : memberBean.getMemberBanner()) {
            bannerList.add(data.getImageUrl());
        }

        // Example: two banners give size 2, so the carousel shows with a 5000 ms loop and the
        // placeholder is hidden. Zero banners hide the carousel and show the placeholder instead.
        if (bannerList.size() > 0) {
            member_banner.setVisibility(View.VISIBLE);
            member_banner.setLoopTime(5000);
            iv_default_banner.setVisibility(View.GONE);

            // The adapter gets the bean's banner objects, not bannerList. The lambda reads the
            // memberBean field when a banner is clicked, so a later response changes which list
            // start indexes into.
            member_banner
                    .setAdapter(new HomeBannerAdapter(memberBean.getMemberBanner()))
                    .addBannerLifecycleObserver(MineFragment.this)//添加生命周期观察者
                    .setIndicator(new CircleIndicator(getActivity()))
                    .setOnBannerListener((data, position) -> start(position, memberBean));
        } else {
            member_banner.setVisibility(View.GONE);
            iv_default_banner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Routes a banner click by jump type. Type 1 opens WebViewActivity with the jump value as url,
     * type 2 treats the value as an in-app keyword, and any other type opens AboutUsActivity with
     * the value as keyword. A null or empty jump value ends the click with no action. position
     * indexes memberBean.getMemberBanner(), so it must match the list the carousel was built from.
     */
    private void start(int position, UserBean memberBean) {

        String jumpValue = memberBean.getMemberBanner().get(position).getJumpValue();

        if (jumpValue == null || jumpValue.isEmpty()) {
            return;
        }
        if (memberBean.getMemberBanner().get(position).getJumpType() == 1) {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("url", memberBean.getMemberBanner().get(position).getJumpValue());
            startActivity(intent);
        } else if (memberBean.getMemberBanner().get(position).getJumpType() == 2) {
            String keyword = memberBean.getMemberBanner().get(position).getJumpValue();
            // Keywords not listed here match no case and do nothing. The tab targets use the same
            // indices as onClick.
            switch (keyword) {
                case "wordlinx://AdsRevenue":
                    // The scheme is dropped: this keyword opens AboutUsActivity with "AdsRevenue",
                    // the same value the ll_mine_ad button sends.
                    Intent  intent = new Intent(getContext(), AboutUsActivity.class);
                    intent.putExtra("keyword", "AdsRevenue");
                    this.startActivity(intent);
                    break;
                case "wordlinx://PromotionReward":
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
            Intent intent = new Intent(getContext(), AboutUsActivity.class);
            intent.putExtra("keyword", memberBean.getMemberBanner().get(position).getJumpValue());
            startActivity(intent);
        }
    }

    // 初始化我的账户
    private void initAccountIndex() {
        // Each amount must be non-null, since toString is called on it.
        if (accountIndexBean != null) {
            tv_level_data.setText(accountIndexBean.getVipName());
            tv_balance_data.setText(accountIndexBean.getBalance().toString());
            tv_cumulative_data.setText(accountIndexBean.getTotalSettled().toString());
            tv_promotion_data.setText(accountIndexBean.getTotalPromotion().toString());
            tv_invitation_data.setText(accountIndexBean.getTotalInvite().toString());
            tv_layer_data.setText(accountIndexBean.getTeamSettled().toString());
        }
    }

    private void initMemberView() {
        // Reads the nested member, the same object stored in the App controller in onNext.
        tv_mine_account.setText(memberBean.getMember().getAccount());
        tv_mine_user_code.setText(memberBean.getMember().getUserCode());

    }

    @OnClick({R.id.cl_reward_btn, R.id.cl_invitation_btn, R.id.cl_layer_btn, R.id.tv_mine_details, R.id.tv_mine_top_service, R.id.ll_mine_cash, R.id.ll_mine_query, R.id.cl_cumulative_btn, R.id.ll_mine_vip, R.id.ll_mine_earnings, R.id.ll_mine_friend, R.id.tv_mine_setting, R.id.ll_mine_about, R.id.ll_mine_ad})
    public void onClick(View view) {
        if (Utils.isFastDoubleClick()) return; // 防止快速点击
        switch (view.getId()) {
            // Tab switches call showFragmentItem and setFooterViewSelected with the same index, so
            // the shown page and the highlighted footer stay in step. Reward uses 1, invitation
            // and layer use 2, and VIP uses 3.
            case R.id.cl_reward_btn:
                ((MainActivity) requireActivity()).showFragmentItem(1);
                ((MainActivity) requireActivity()).setFooterViewSelected(1);
                break;
            // Two ids share one action by falling through to the same case.
            case R.id.cl_invitation_btn:
            case R.id.cl_layer_btn:
                ((MainActivity) requireActivity()).showFragmentItem(2);
                ((MainActivity) requireActivity()).setFooterViewSelected(2);
                break;
            case R.id.tv_mine_top_service:
            case R.id.ll_mine_query:
                startActivity(new Intent(requireContext(), ServiceActivity.class));
                break;
            case R.id.ll_mine_earnings:
                // Does nothing before the member has arrived or when it has no play video URL.
                if (memberBean != null && memberBean.getPlayVideoUrl() != null) {
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("url", memberBean.getPlayVideoUrl());
                    startActivity(intent);
                }
                break;
            case R.id.ll_mine_friend:
                startActivity(new Intent(requireContext(), GameMomentsActivity.class));
                break;
            case R.id.ll_mine_cash:
                startActivity(new Intent(requireContext(), RechargeWithdrawListActivity.class));
                break;
            case R.id.tv_mine_details:
            case R.id.cl_cumulative_btn:
                startActivity(new Intent(requireContext(), MyAccountActivity.class));
                break;
            case R.id.tv_mine_setting:
                startActivity(new Intent(requireContext(), SettingActivity.class));
                break;
            case R.id.ll_mine_vip:
                ((MainActivity) requireActivity()).showFragmentItem(3);
                ((MainActivity) requireActivity()).setFooterViewSelected(3);
                break;
            case R.id.ll_mine_about:
            case R.id.ll_mine_ad:
                Intent intent = new Intent(requireContext(), AboutUsActivity.class);
                // Starts empty, but the inner switch runs only for the two ids that reach this
                // case, so it always ends up set to "AboutUs" or "AdsRevenue".
                String keyword = "";
                switch (view.getId()) {
                    case R.id.ll_mine_about:
                        keyword = "AboutUs";
                        break;
                    case R.id.ll_mine_ad:
                        keyword = "AdsRevenue";
                        break;
                }
                intent.putExtra("keyword", keyword);
                startActivity(intent);
                break;
        }
    }
}
