package com.meltavel.sc.componentservice.base;

import android.content.Context;

import com.meltavel.sc.basenetworkframe.net.exception.ApiException;

/**
 * What every MVP view offers its presenter.
 */
public interface MvpBaseView {

    void showError(ApiException e);

    Context getContext();
}
