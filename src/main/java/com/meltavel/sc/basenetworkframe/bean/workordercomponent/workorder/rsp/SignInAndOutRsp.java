package com.meltavel.sc.basenetworkframe.bean.workordercomponent.workorder.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

/**
 * Reply of workorder/api/sign/IN/{id} (ApiInterface). Nothing in the app calls it, so only the envelope is kept.
 */
public class SignInAndOutRsp extends BaseCommonBean {
}
