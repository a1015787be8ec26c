package com.meltavel.sc.basenetworkframe.bean.workordercomponent.housebill;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

/**
 * Reply of commonData/api/house/list-app (ApiInterface). Nothing in the app calls it, so only the envelope is kept.
 */
public class HouseBillListRsp extends BaseCommonBean {
}
