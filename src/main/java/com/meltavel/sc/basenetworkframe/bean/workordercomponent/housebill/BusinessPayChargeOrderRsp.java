package com.meltavel.sc.basenetworkframe.bean.workordercomponent.housebill;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

/**
 * Reply of bpp/api/order/business-pay-charge-order (ApiInterface). Nothing in the app calls it, so only the envelope is kept.
 */
public class BusinessPayChargeOrderRsp extends BaseCommonBean {
}
