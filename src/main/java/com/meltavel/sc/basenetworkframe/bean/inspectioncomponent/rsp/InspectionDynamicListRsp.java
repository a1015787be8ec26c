package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

/**
 * Project circle posts (facility/api/dynamic/list); only the comment type is used, by
 * ProjectCircleCommentRsp.
 */
public class InspectionDynamicListRsp extends BaseCommonBean {
    public static class ListDataBean {
        public static class CommentListBean {
        }
    }
}
