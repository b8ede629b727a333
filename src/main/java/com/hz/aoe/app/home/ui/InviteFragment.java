/*
 * Shows the team invitation page. Two WebViews render server-supplied HTML, and a list shows team
 * levels. All three are filled from a MemberTeamView request each time the fragment becomes
 * visible. The view fields are bound through ButterKnife in init, so they are usable only after
 * init has run. The invite button fires an InviteView request with no result callback. It then
 * builds a share text from the App controller's config and the current user's code, copies it to
 * the clipboard and hands it to ShareUtil. That config and user info must already be loaded in the
 * App controller before the button is pressed.
 */
package com.hz.aoe.app.home.ui;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hz.aoe.App;
import com.hz.aoe.R;
import com.hz.aoe.app.team.adapter.TeamIndexAdapter;
import com.hz.aoe.base.BaseFragment;
import com.hz.aoe.bean.ConfigBean;
import com.hz.aoe.bean.TeamBean;
import com.hz.aoe.net.ApiSubscriber;
import com.hz.aoe.net.HttpResultCallback;
import com.hz.aoe.net.Request.BaseRequest;
import com.hz.aoe.net.RxApiService;
import com.hz.aoe.utils.Html2WebView;
import com.hz.aoe.utils.ShareUtil;
import com.hz.aoe.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class InviteFragment extends BaseFragment {


    @BindView(R.id.web_invitation_reward)
    WebView web_invitation_reward;

    @BindView(R.id.web_team_des)
    WebView web_team_des;

    @BindView(R.id.rv_step2)
    RecyclerView rv_step2;


    Unbinder unbinder;

    private boolean isOnResume = false;
    private TeamIndexAdapter adapter;


    /**
     * Plain factory; the fragment takes no arguments.
     */
    public static InviteFragment getInstance() {
        return new InviteFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite;
    }


    @Override
    protected void init(View view) {
        // Binding here fills the two WebViews and rv_step2 and wires tv_invite to onClick.
        // initView depends on this having run.
        unbinder = ButterKnife.bind(this, view);

    }


    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        // Runs on every switch to visible, so each time a new adapter replaces the old one and the
        // team data is fetched again.
        if (isVisible) {
            initView();
        }
    }


    private void initView() {
        adapter = new TeamIndexAdapter(getContext());
        rv_step2.setNestedScrollingEnabled(true);
        rv_step2.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;// 禁止滑动
            }
        });
        rv_step2.setAdapter(adapter);

        // One TeamBean fills both WebViews and the level list in onNext. Errors surface only as a
        // short toast showing the exception message.
        RxApiService.MemberTeamView(new BaseRequest(), new ApiSubscriber<>(getContext(), new HttpResultCallback<TeamBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TeamBean data) {
                // Inline HTML loaded with a null base URL. The server text first passes through
                // Html2WebView.html2WebView.
                web_invitation_reward.loadDataWithBaseURL(null, Html2WebView.html2WebView(data.getInvitationDesc()), "text/html", "utf-8", null);

                //重新设置背景色为透明色
                web_invitation_reward.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
                //加载 html页面数据

                web_team_des.loadDataWithBaseURL(null, Html2WebView.html2WebView(data.getContent()), "text/html", "utf-8", null);

                //重新设置背景色为透明色
                web_team_des.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
                // The levels go to the adapter's refresh, and notifyDataSetChanged then redraws
                // the list.
                adapter.refresh(data.getLevels());
                adapter.notifyDataSetChanged();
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

    @OnClick({R.id.tv_invite})
    public void onClick(View view) {
        // Only tv_invite is routed here, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tv_invite:
              // The null callback means the result is not used. The share text below is built
              // without waiting for this request.
              RxApiService.InviteView(new BaseRequest(), new ApiSubscriber<>(getContext(),null));

                ConfigBean.ShareBean shareBean = App.getAppController().getConfigBean().getShare();
                String userCode = App.getAppController().getUserInfo().getUserCode();
                // The user code is appended directly to the share link: a link L and the code 7
                // give L7.
                String url = shareBean.getShareLink().concat(userCode);

                // String.replace swaps every "{link}" placeholder in the share description for
                // that URL.
                copyCode(shareBean.getShareDesc().replace("{link}", url));
                break;
        }
    }



    /**
     * On API 11 and above, copies the text as a ClipData labelled with R.string.label, shows a
     * toast and passes the text to ShareUtil.shareText. Below that level it only sets the text on
     * the older clipboard service, with no toast and no share.
     */
    public void copyCode(String result) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            android.content.ClipboardManager  mClipboardManager =
                    (android.content.ClipboardManager )this.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText(this.getString(R.string.label), result);
            mClipboardManager.setPrimaryClip(mClipData);
            ToastUtil.showToastOfShort(getString(R.string.copy_success));
            ShareUtil.shareText(getContext(), result,this.getString(R.string.title));

        }else{
            android.text.ClipboardManager clipboard2 = (android.text.ClipboardManager)this.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard2.setText(result);
        }
    }

}
