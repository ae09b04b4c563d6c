package com.mygeneral.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragments build themselves in three steps: variables, views, then data.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: fields exist before the views are built, and loadData runs last so it can
        // fill those views.
        initVariables();
        View view = initViews(inflater, container, savedInstanceState);
        loadData();
        return view;
    }

    /**
     * The support library's Fragment has no getContext(); the hosting activity serves.
     */
    public Context getContext() {
        // Like getActivity(), this returns null once the fragment is detached.
        return getActivity();
    }

    protected abstract void initVariables();

    protected abstract View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void loadData();
}
