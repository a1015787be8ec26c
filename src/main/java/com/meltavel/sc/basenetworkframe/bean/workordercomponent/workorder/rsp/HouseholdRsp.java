package com.meltavel.sc.basenetworkframe.bean.workordercomponent.workorder.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

/**
 * Reply of commonData/api/household/list (ApiInterface). Nothing in the app calls it, so only the envelope is kept.
 */
public class HouseholdRsp extends BaseCommonBean {
}
