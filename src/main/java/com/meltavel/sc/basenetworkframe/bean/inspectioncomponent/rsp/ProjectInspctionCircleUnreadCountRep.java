package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

/**
 * Reply of facility/api/dynamic/unread/count (ApiInterface). Nothing in the app calls it, so only the envelope is kept.
 */
public class ProjectInspctionCircleUnreadCountRep extends BaseCommonBean {
}
