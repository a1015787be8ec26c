/*
 * Connects one view to seven requests on AppContract.AuthenticationModel, each method casting
 * mModel, subscribing, and registering the subscription with mRxManager. Every success is passed
 * unchanged to its own show method on mView, with replies typed as AreaBuildingRsp,
 * HouseHoldsPhoneRsp, BaseCommonBean or BaseCommonStringBean. Errors split the same way in every
 * method: ApiException goes to mView.showError, and any other Throwable goes only to the log. The
 * presenter keeps no state between calls, so any dependency between them, such as getUnits needing
 * a buildingId, must be met by the view, which supplies each id.
 */
package com.cyvofen.sc.client.homecomponent.mvp.presenter;

import com.meltavel.sc.baselibrary.utils.LogUtils;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonStringBean;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.AreaBuildingRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.HouseHoldsPhoneRsp;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;

import java.util.Map;

import rx.functions.Action1;

public class AuthenticationPresenterImpl extends AppContract.AuthenticationPresenter
{
    /**
     * Empty, so no request starts on its own.
     */
    @Override
    public void onStart()
    {

    }

    /**
     * 获取楼栋列表信息
     *
     * @param areaId areaId
     */
    @Override
    public void getAreaBuildingList(String areaId)
    {
        // The reply reuses AreaBuildingRsp, the same type getUnits returns, but it reaches the
        // view through showGetAreaBuildingList, so the view knows which list it got from the
        // callback, not the type.
        mRxManager.add(((AppContract.AuthenticationModel)mModel).getAreaBuildingList(areaId).subscribe(new Action1<AreaBuildingRsp>()
        {
            @Override
            public void call(AreaBuildingRsp areaBuildingRsp )
            {
                mView.showGetAreaBuildingList(areaBuildingRsp);
            }
        }, new Action1<Throwable>()
        {
            @Override
            public void call(Throwable throwable)
            {
                if(throwable instanceof ApiException)
                {
                    mView.showError((ApiException)throwable);
                }else {
                    LogUtils.e(throwable.getMessage(),throwable);
                }
            }
        }));
    }

    @Override
    public void getUnits(String buildingId)
    {
        // buildingId is forwarded unchanged; a null or empty id is not checked here and reaches
        // the model as given.
        mRxManager.add(((AppContract.AuthenticationModel)mModel).getUnits(buildingId).subscribe(new Action1<AreaBuildingRsp>()
        {
            @Override
            public void call(AreaBuildingRsp areaBuildingRsp)
            {
                mView.showGetUnits(areaBuildingRsp);
            }
        }, new Action1<Throwable>()
        {
            @Override
            public void call(Throwable throwable)
            {
                if(throwable instanceof ApiException)
                {
                    mView.showError((ApiException)throwable);
                }else {
                    LogUtils.e(throwable.getMessage(),throwable);
                }
            }
        }));
    }

    /**
     * 查询房主是否存在已授权
     *
     * @param houseId houseId
     */
    @Override
    public void checkOwnerExistedAuth(String houseId)
    {
        // The answer comes back as a BaseCommonStringBean through showCheckOwnerExisted; the
        // presenter does not read it, so interpreting the reply is entirely the view's job.
        mRxManager.add(((AppContract.AuthenticationModel)mModel).checkOwnerExistedAuth(houseId).subscribe(new Action1<BaseCommonStringBean>()
        {
            @Override
            public void call(BaseCommonStringBean objBaseCommonBeanBase)
            {
                mView.showCheckOwnerExisted(objBaseCommonBeanBase);
            }
        }, new Action1<Throwable>()
        {
            @Override
            public void call(Throwable throwable)
            {
                if(throwable instanceof ApiException)
                {
                    mView.showError((ApiException)throwable);
                }else {
                    LogUtils.e(throwable.getMessage(),throwable);
                }
            }
        }));
    }

    /**
     * 申请认证房屋
     *
     * @param params
     */
    @Override
    public void applyCertifyHouse(Map params)
    {
        // params goes to the model untouched; this class adds no keys, so everything the request
        // needs must already be in the map.
        mRxManager.add(((AppContract.AuthenticationModel)mModel).applyCertifyHouse(params).subscribe(new Action1<BaseCommonBean>()
        {
            @Override
            public void call(BaseCommonBean baseCommonBean)
            {
                mView.showApplyCertifyHouse(baseCommonBean);
            }
        }, new Action1<Throwable>()
        {
            @Override
            public void call(Throwable throwable)
            {
                if(throwable instanceof ApiException)
                {
                    mView.showError((ApiException)throwable);
                }else {
                    LogUtils.e(throwable.getMessage(),throwable);
                }
            }
        }));
    }

    /**
     * 通过楼栋ID和房屋ID获得手机号
     *
     * @param buildingId buildingId
     * @param houseUnitId houseUnitId
     */
    @Override
    public void getHouseholdsPhones(String buildingId, String houseUnitId)
    {
        // Both ids are forwarded in the order received, buildingId then houseUnitId, with no check
        // here that they belong together.
        mRxManager.add(((AppContract.AuthenticationModel)mModel).getHouseholdsPhones(buildingId, houseUnitId).subscribe(new Action1<HouseHoldsPhoneRsp>()
        {
            @Override
            public void call(HouseHoldsPhoneRsp objBaseBaseRsp)
            {
                mView.showGetHouseholdsPhones(objBaseBaseRsp);
            }
        }, new Action1<Throwable>()
        {
            @Override
            public void call(Throwable throwable)
            {
                if(throwable instanceof ApiException)
                {
                    mView.showError((ApiException)throwable);
                }else {
                    LogUtils.e(throwable.getMessage(),throwable);
                }
            }
        }));
    }

    @Override
    public void verifyHouseAuthCode(Map params)
    {
        // The caller's map is sent as is. The outcome reaches the view either as a BaseCommonBean
        // through showPutVerifyHouseAuthCode or, when the model signals an ApiException, through
        // showError.
        mRxManager.add(((AppContract.AuthenticationModel)mModel).verifyHouseAuthCode(params).subscribe(new Action1<BaseCommonBean>()
        {
            @Override
            public void call(BaseCommonBean baseCommonBean)
            {
                mView.showPutVerifyHouseAuthCode(baseCommonBean);
            }
        }, new Action1<Throwable>()
        {
            @Override
            public void call(Throwable throwable)
            {
                if(throwable instanceof ApiException)
                {
                    mView.showError((ApiException)throwable);
                }else {
                    LogUtils.e(throwable.getMessage(),throwable);
                }
            }
        }));
    }

    @Override
    public void getMessageCode(String mobile, String certifyHouseId)
    {
        // mobile and certifyHouseId are forwarded unchanged; the presenter neither formats the
        // number nor limits how often this runs, so repeated calls each create a new subscription.
        mRxManager.add(((AppContract.AuthenticationModel)mModel).getMessageCode(mobile, certifyHouseId).subscribe(new Action1<BaseCommonStringBean>()
        {
            @Override
            public void call(BaseCommonStringBean objBaseCommonBeanBase)
            {
                mView.showGetMessageCode(objBaseCommonBeanBase);
            }
        }, new Action1<Throwable>()
        {
            @Override
            public void call(Throwable throwable)
            {
                // Non-API failures in this step are only logged, so a screen waiting for a code
                // gets no error callback for them.
                if(throwable instanceof ApiException)
                {
                    mView.showError((ApiException)throwable);
                }else {
                    LogUtils.e(throwable.getMessage(),throwable);
                }
            }
        }));
    }
}
