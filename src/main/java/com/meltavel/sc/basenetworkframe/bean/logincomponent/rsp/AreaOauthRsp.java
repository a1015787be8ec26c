package com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

/**
 * Reply of authentication/api/oauth/token (ApiInterface). Nothing in the app calls it, so only the envelope is kept.
 */
public class AreaOauthRsp extends BaseCommonBean {
}
