/*
 * Base for fragments that build their view in two steps: onCreateView stores the inflater and
 * container, calls initView, where the subclass must call setContentView, then calls processLogic
 * and returns the inflated view. A visibility hint that arrives before the view exists is dropped,
 * not replayed.
 */
package com.telvorix.tgf.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Parent of the list fragments: the subclass sets its layout in initView, then processLogic runs;
 * onUserVisible runs each time the page becomes visible once its view exists.
 */
public abstract class BaseFragment extends Fragment {
    private View contentView;
    private LayoutInflater inflater;
    private ViewGroup container;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        initView(savedInstanceState);
        processLogic(savedInstanceState);
        // Null if initView never called setContentView, and then the fragment has no view.
        return contentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && contentView != null) {
            onUserVisible();
        }
    }

    protected void setContentView(int layoutResId) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        contentView = inflater.inflate(layoutResId, container, false);
    }

    protected View getViewById(int id) {
        // Needs setContentView to have run; before that contentView is null.
        return contentView.findViewById(id);
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void setListener();

    protected abstract void processLogic(Bundle savedInstanceState);

    protected abstract void onUserVisible();
}
