package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

/**
 * Reply of acs/api/face-park/list (ApiInterface). Nothing in the app calls it, so only the envelope is kept.
 */
public class GroupTenantListRsp extends BaseCommonBean {
}
