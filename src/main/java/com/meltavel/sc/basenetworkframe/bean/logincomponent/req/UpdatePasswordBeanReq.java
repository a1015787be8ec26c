package com.meltavel.sc.basenetworkframe.bean.logincomponent.req;

/**
 * Request body of authentication/api/mine/update-secret (ApiInterface). Nothing in the app builds one yet, so it has no members.
 */
public class UpdatePasswordBeanReq {
}
