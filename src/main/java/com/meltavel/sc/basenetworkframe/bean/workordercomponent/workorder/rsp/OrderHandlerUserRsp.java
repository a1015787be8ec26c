package com.meltavel.sc.basenetworkframe.bean.workordercomponent.workorder.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

/**
 * Reply of authentication/api/user/resource-user-list (ApiInterface). Nothing in the app calls it, so only the envelope is kept.
 */
public class OrderHandlerUserRsp extends BaseCommonBean {
}
