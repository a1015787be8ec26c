/*
 * Carries an md5 string and a list of comment lists, each inner list holding CommentListBean
 * entries from InspectionDynamicListRsp, on top of BaseCommonBean.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

import java.util.List;

public class ProjectCircleCommentRsp extends BaseCommonBean {

    private String md5;

    /**
     * Two levels deep: data.get(i).get(j) is the j-th comment of the i-th group, and either level
     * may be empty or null.
     */
    private List<List<InspectionDynamicListRsp.ListDataBean.CommentListBean>> data;

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public List<List<InspectionDynamicListRsp.ListDataBean.CommentListBean>> getData() {
        return data;
    }

    public void setData(List<List<InspectionDynamicListRsp.ListDataBean.CommentListBean>> data) {
        this.data = data;
    }

}
