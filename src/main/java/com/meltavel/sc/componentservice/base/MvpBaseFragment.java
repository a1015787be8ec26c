package com.meltavel.sc.componentservice.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.meltavel.sc.baselibrary.utils.DialogHelper;
import com.meltavel.sc.componentlibrary.eventbus.annotation.BindEventBus;
import com.meltavel.sc.componentlibrary.eventbus.manager.DataTransmissionProvider;

/**
 * Base of the MVP fragments. It inflates {@link #getLayoutId()}, creates the presenter P and the
 * model M named by the type arguments and attaches the fragment as the view, calls
 * {@link #initUI(View, Bundle)} then {@link #initData()}, and registers a fragment marked
 * {@link BindEventBus} with the event bus until its view is destroyed.
 */
public abstract class MvpBaseFragment<P extends MvpBasePresenter, M extends MvpBaseModel> extends Fragment {
    protected P mPresenter;
    protected Activity mActivity;

    public abstract int getLayoutId();

    public abstract void initUI(View view, Bundle savedInstanceState);

    /** Loads the fragment's data; called after {@link #initUI(View, Bundle)}. */
    public void initData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = MvpPresenterFactory.create(this, MvpBaseFragment.class);
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            DataTransmissionProvider.getInstance().register(this);
        }
        initUI(view, savedInstanceState);
        initData();
    }

    @Override
    public void onDestroyView() {
        if (DataTransmissionProvider.getInstance().isRegistered(this)) {
            DataTransmissionProvider.getInstance().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        DialogHelper.stopProgressMD(getActivity());
        super.onDestroyView();
    }

    public void showToast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoadDialog() {
        DialogHelper.showProgressMD(getActivity(), "请稍等...");
    }

    /** Closes the load dialog; does nothing when none is open. */
    public void dismissLoadDialog() {
        DialogHelper.stopProgressMD();
    }
}
