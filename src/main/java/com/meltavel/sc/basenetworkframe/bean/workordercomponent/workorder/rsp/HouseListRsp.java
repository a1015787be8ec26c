package com.meltavel.sc.basenetworkframe.bean.workordercomponent.workorder.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

/**
 * Reply of commonData/api/house/list (ApiInterface). Nothing in the app calls it, so only the envelope is kept.
 */
public class HouseListRsp extends BaseCommonBean {
}
