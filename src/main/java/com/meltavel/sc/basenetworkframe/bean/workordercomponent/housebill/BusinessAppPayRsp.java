package com.meltavel.sc.basenetworkframe.bean.workordercomponent.housebill;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

/**
 * Reply of bpp/api/pay/business-app-pay (ApiInterface). Nothing in the app calls it, so only the envelope is kept.
 */
public class BusinessAppPayRsp extends BaseCommonBean {
}
