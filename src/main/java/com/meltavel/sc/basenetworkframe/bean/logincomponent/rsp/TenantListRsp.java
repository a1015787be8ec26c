package com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

/**
 * Reply of authentication/api/tenant/phone/list (ApiInterface). Nothing in the app calls it, so only the envelope is kept.
 */
public class TenantListRsp extends BaseCommonBean {
}
