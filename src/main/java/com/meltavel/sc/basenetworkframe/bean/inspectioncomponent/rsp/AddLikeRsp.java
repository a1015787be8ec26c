package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

/**
 * Reply of facility/api/dynamic/add/like (ApiInterface). Nothing in the app calls it, so only the envelope is kept.
 */
public class AddLikeRsp extends BaseCommonBean {
}
