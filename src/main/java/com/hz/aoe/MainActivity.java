/*
 * Hosts the app's five main tabs. Each footer TextView maps by its position in FOOTER_IDS to a
 * slot in fragments. A footer tap finds the tapped view's index, shows the matching fragment in
 * fl_main_content and marks only that footer selected. Fragments are created the first time their
 * tab is shown and kept in the array, so later switches hide and show existing fragments rather
 * than replacing them.
 */
package com.hz.aoe;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hz.aoe.app.home.ui.HomeFragment;
import com.hz.aoe.app.home.ui.InviteFragment;
import com.hz.aoe.app.home.ui.MineFragment;
import com.hz.aoe.app.home.ui.PromotionFragment;
import com.hz.aoe.app.home.ui.RechargeFragment;
import com.hz.aoe.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: five tabs over a footer. 0 home, 1 promotion reward, 2 invite friends, 3 VIP
 * benefits, 4 mine.
 */
public class MainActivity extends BaseActivity {

    /**
     * The order here fixes each tab's index: the footer at position i drives fragments[i] and
     * newFragment(i).
     */
    private static final int[] FOOTER_IDS = {R.id.tv_footer_home, R.id.tv_footer_promotion,
            R.id.tv_footer_invite, R.id.tv_footer_vip, R.id.tv_footer_mine};

    private final List<TextView> footerViews = new ArrayList<>();

    /**
     * One slot per footer, null until that tab is first shown. Its length must match FOOTER_IDS.
     */
    private final Fragment[] fragments = new Fragment[5];
    private FragmentManager fManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOpenToolBar(false);
        setContentView(R.layout.activity_main);
        getSwipeBackLayout().setEnableGesture(false);
        for (int id : FOOTER_IDS) {
            TextView footerView = findViewById(id);
            footerView.setOnClickListener(this::onClick);
            footerViews.add(footerView);
        }
        fManager = getSupportFragmentManager();
        showFragmentItem(0);
        setFooterViewSelected(0);
    }

    public void onClick(View view) {
        // The listener is set only on the five footer views, so index is 0 to 4 here.
        int index = footerViews.indexOf(view);
        showFragmentItem(index);
        setFooterViewSelected(index);
    }

    /**
     * Shows the tab's fragment (added the first time) and hides the others.
     */
    public void showFragmentItem(int index) {
        FragmentTransaction fTransaction = fManager.beginTransaction();
        // Hides every fragment that exists, including the target. The show below reveals the
        // target again within the same transaction.
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fTransaction.hide(fragment);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = newFragment(index);
            fTransaction.add(R.id.fl_main_content, fragments[index]);
        } else {
            fTransaction.show(fragments[index]);
        }
        // commitAllowingStateLoss lets the tab switch commit even after the activity's state has
        // been saved. The cost is that this transaction can be missing if that saved state is
        // later restored.
        fTransaction.commitAllowingStateLoss();
    }

    public void setFooterViewSelected(int index) {
        for (int i = 0; i < footerViews.size(); i++) {
            footerViews.get(i).setSelected(i == index);
        }
    }

    private Fragment newFragment(int index) {
        // Index 0, and any value not matched below, falls through to HomeFragment. Tabs 0, 2 and 4
        // are obtained through getInstance, while tabs 1 and 3 are built with new.
        switch (index) {
            case 1:
                return new PromotionFragment();
            case 2:
                return InviteFragment.getInstance();
            case 3:
                return new RechargeFragment();
            case 4:
                return MineFragment.getInstance();
            default:
                return HomeFragment.getInstance();
        }
    }
}
