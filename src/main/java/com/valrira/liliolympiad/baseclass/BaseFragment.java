/*
 * Base for fragments hosted in a BaseActivity. onCreateView sets the context, the API client and a
 * new ImageLoader, asks the subclass for its view, and binds it with ButterKnife. onViewCreated
 * then runs the subclass's onViewCreated(view), initData and setListeners in that order, and
 * onDestroyView unbinds.
 */
package com.valrira.liliolympiad.baseclass;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valrira.liliolympiad.net.APIService;
import com.valrira.liliolympiad.utils.ImageLoader;

/**
 * Base of the app's fragments: makes the view with onCreateView(inflater, container), binds it
 * through ButterKnife, then runs onViewCreated(view), initData and setListeners. The API client
 * and the loading dialog are the hosting BaseActivity's.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected APIService mApiService;
    protected ImageLoader mImageLoader;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // The cast requires the host to be a BaseActivity; any other host throws
        // ClassCastException here.
        mApiService = ((BaseActivity) getActivity()).apiService;
        mImageLoader = new ImageLoader();
        View view = onCreateView(inflater, container);
        // Binding happens before onViewCreated, so the subclass hooks already see their bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
        initData();
        setListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, because the view is gone while the fragment
        // instance may live on.
        unbinder.unbind();
    }

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    public abstract void onViewCreated(View view);

    public abstract void initData();

    public abstract void setListeners();

    public void showLoadingDialog(String message) {
        ((BaseActivity) getActivity()).showLoading(message);
    }

    public void hideLoadingDialog() {
        ((BaseActivity) getActivity()).hideLoading();
    }
}
