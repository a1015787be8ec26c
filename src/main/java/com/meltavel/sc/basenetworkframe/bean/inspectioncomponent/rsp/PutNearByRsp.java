package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

/**
 * Reply of commonData/api/area-map/nearby (ApiInterface). Nothing in the app calls it, so only the envelope is kept.
 */
public class PutNearByRsp extends BaseCommonBean {
}
