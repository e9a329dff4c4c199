package com.telvorix.tgf.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Pager page that reports to onFragmentVisibleChange when it is shown to or hidden from the user.
 * The report comes only once the view exists: a page made visible before its view is created is
 * reported from onViewCreated.
 */
public class JCNetFragment extends Fragment {
    protected View rootView;
    private boolean isFragmentVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView == null || isVisibleToUser == isFragmentVisible) {
            return;
        }
        isFragmentVisible = isVisibleToUser;
        onFragmentVisibleChange(isVisibleToUser);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (rootView == null) {
            rootView = view;
        }
        if (getUserVisibleHint()) {
            isFragmentVisible = true;
            onFragmentVisibleChange(true);
        }
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
    }
}
