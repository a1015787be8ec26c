package com.meltavel.sc.basenetworkframe.bean.workordercomponent.housebill;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

/**
 * Reply of workorder/api/business-order/business-list (ApiInterface). Nothing in the app calls it, so only the envelope is kept.
 */
public class BusinessOrderBusinessListRep extends BaseCommonBean {
}
