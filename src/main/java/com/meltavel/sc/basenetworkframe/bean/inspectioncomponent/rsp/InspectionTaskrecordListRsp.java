package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

/**
 * Reply of inspection/api/task-record/reform-list (ApiInterface). Nothing in the app calls it, so only the envelope is kept.
 */
public class InspectionTaskrecordListRsp extends BaseCommonBean {
}
