package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

/**
 * Reply of inspection/api/task-record/inspection-detail (ApiInterface). Nothing in the app calls it, so only the envelope is kept.
 */
public class QualityInspectionRecordTaskItemDetailRsp extends BaseCommonBean {
}
