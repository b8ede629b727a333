/*
 * Shows the recharge and withdrawal record list by hosting one RechargeWithdrawFragment in its
 * container, and offers back and help buttons. The help button fetches the "WithdrawalList"
 * article and, once the request completes, shows its title and remark in an ActivityArticleDialog.
 */
package com.hz.aoe.app.account.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.hz.aoe.R;
import com.hz.aoe.app.account.dialog.ActivityArticleDialog;
import com.hz.aoe.app.account.fragment.RechargeWithdrawFragment;
import com.hz.aoe.app.my.presenter.AboutPresenter;
import com.hz.aoe.base.BaseActivity;
import com.hz.aoe.bean.ArticleBean;
import com.hz.aoe.net.HttpResultCallback;
import com.hz.aoe.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

/**
 * 充值提现记录
 */
public class RechargeWithdrawListActivity extends BaseActivity {

    private FragmentManager fManager;
    private RechargeWithdrawFragment rwFragment;
    /**
     * Article from the latest help request, kept between onNext and onComplete.
     */
    private ArticleBean articleBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOpenToolBar(false);
        setContentView(R.layout.activity_recharge_withdraw_list);

        fManager = getSupportFragmentManager();

        showFragmentItem();
    }

    /**
     * Adds the fragment on the first call and otherwise only shows the existing instance. In
     * onCreate rwFragment is still null, so the add branch runs.
     */
    private void showFragmentItem() {
        FragmentTransaction fTransaction = fManager.beginTransaction();

        if (rwFragment == null) {
            rwFragment = RechargeWithdrawFragment.getInstance();
            fTransaction.add(R.id.rl_fragment_recharge_withdraw, rwFragment);
        } else {
            fTransaction.show(rwFragment);
        }
        // commitAllowingStateLoss still commits after the activity state has been saved, at the
        // cost of the change being lost if that state is restored.
        fTransaction.commitAllowingStateLoss();
    }


    @OnClick({R.id.iv_recharge_withdraw_back, R.id.iv_recharge_withdraw_query})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_recharge_withdraw_back: //返回
                finish();
                break;
            case R.id.iv_recharge_withdraw_query: //提示
                // Creates a new AboutPresenter on each tap; the subscription goes to mDis.
                new AboutPresenter(this).getArticle("WithdrawalList", new HttpResultCallback<ArticleBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDis.add(d);
                    }

                    @Override
                    public void onNext(ArticleBean s) {
                        articleBean = s;
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToastOfShort(e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                                // The dialog is built only in onComplete, which RxJava does not
                                // call after onError, so a failed request shows the toast alone.
                                if (articleBean != null) {
                                    String rContent = articleBean.getRemark();
                                    ActivityArticleDialog dialog = new ActivityArticleDialog(RechargeWithdrawListActivity.this,
                                            articleBean.getTitle(), rContent);
                                    dialog.show();
                                }
                            }
                        }
                );
                break;
        }
    }

}
