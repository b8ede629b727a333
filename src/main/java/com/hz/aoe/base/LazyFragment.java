package com.hz.aoe.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A page that loads when it is first seen: onFragmentFirstVisible once, when the page (in a
 * ViewPager, through its user-visible hint) is first shown with its view made, and
 * onFragmentVisibleChange on each change after that.
 */
public abstract class LazyFragment extends Fragment {

    private View rootView;
    private boolean isFirstVisible = true;
    private boolean isFragmentVisible;

    protected abstract void onFragmentFirstVisible();

    public abstract void onFragmentVisibleChange(boolean isVisible);

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint can arrive before the view exists. onViewCreated then applies the current hint
        // once the view is made.
        if (rootView == null) {
            return;
        }
        if (isVisibleToUser) {
            becomeVisible();
        } else if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the first view is kept. A recreated view leaves rootView on the old one, and
        // first-visible does not run again.
        if (rootView == null) {
            rootView = view;
            if (getUserVisibleHint()) {
                becomeVisible();
            }
        }
    }

    private void becomeVisible() {
        // The flag is cleared before the call, so onFragmentFirstVisible runs at most once.
        if (isFirstVisible) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
        isFragmentVisible = true;
        onFragmentVisibleChange(true);
    }
}
