package com.meltavel.sc.basenetworkframe.bean.workordercomponent.workorder.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

/**
 * Reply of workorder/api/sign/status/{id} (ApiInterface). Nothing in the app calls it, so only the envelope is kept.
 */
public class SignStatusRsp extends BaseCommonBean {
}
