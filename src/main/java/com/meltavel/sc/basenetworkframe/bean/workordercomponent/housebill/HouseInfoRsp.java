package com.meltavel.sc.basenetworkframe.bean.workordercomponent.housebill;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

/**
 * Reply of commonData/api/house/detail/{id} (ApiInterface). Nothing in the app calls it, so only the envelope is kept.
 */
public class HouseInfoRsp extends BaseCommonBean {
}
