package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

/**
 * Reply of inspection/api/task-record/reform-detail/{id} (ApiInterface). Nothing in the app calls
 * it, so only the envelope is kept; the endpoint is declared as returning ReformDataBean itself.
 */
public class InspectionTaskReformDetailRsp extends BaseCommonBean {

    public static class ReformDataBean extends BaseCommonBean {
    }
}
