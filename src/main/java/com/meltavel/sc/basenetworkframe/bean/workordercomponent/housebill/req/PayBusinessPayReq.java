package com.meltavel.sc.basenetworkframe.bean.workordercomponent.housebill.req;

/**
 * Request body of bpp/api/pay/business-app-pay (ApiInterface). Nothing in the app builds one yet, so it has no members.
 */
public class PayBusinessPayReq {
}
