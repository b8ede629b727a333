package com.hz.aoe.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the main screen's tabs: inflates getLayoutId(), hands the view to init(), and reports
 * onFragmentVisibleChange(true) each time the tab is shown (resumed while not hidden, or shown
 * again), false when it is hidden.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutId();

    protected abstract void init(View view);

    public void onFragmentVisibleChange(boolean isVisible) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here, because the fragment manager adds the view to the container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        init(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs when the activity returns, and a hidden tab must not report itself
        // visible then.
        if (!isHidden()) {
            onFragmentVisibleChange(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // While not resumed, the change is not reported; onResume reports it once the tab resumes.
        if (isResumed()) {
            onFragmentVisibleChange(!hidden);
        }
    }
}
