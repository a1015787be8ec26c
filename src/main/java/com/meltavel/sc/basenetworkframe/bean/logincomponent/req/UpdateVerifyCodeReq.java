package com.meltavel.sc.basenetworkframe.bean.logincomponent.req;

/**
 * Request body of authentication/api/verify-code/check (ApiInterface). Nothing in the app builds one yet, so it has no members.
 */
public class UpdateVerifyCodeReq {
}
