/*
 * Fetches custom CMS view content for a point id through ApiInterface.getCmsCustomView, composing
 * RxUtil.handleRestfullResult() onto the Observable for the web-view presenter.
 */
package com.cyvofen.sc.client.logincomponent.mvp.model;

import com.meltavel.sc.basenetworkframe.api.ApiInterface;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.CmsCustomRsp;
import com.meltavel.sc.basenetworkframe.net.rx.RxService;
import com.meltavel.sc.basenetworkframe.net.rx.RxUtil;
import com.cyvofen.sc.client.logincomponent.mvp.constract.AppContract;

import rx.Observable;

public class WebviewModelImpl implements AppContract.WebviewModel {

    @Override
    public Observable<CmsCustomRsp> getCmsCustomView(int point_id) {
        // point_id is passed through unchecked, so zero or negative ids reach the server
        // unchanged.
        return RxService.createApi(ApiInterface.class).getCmsCustomView(point_id).compose(RxUtil.handleRestfullResult());
    }
}
