/*
 * Stores a department group entry and a second entry, both nested in DownloadCheckRsp, together
 * with a subDepartment flag, on top of whatever BaseCommonBean provides.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;
import com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp.DownloadCheckRsp;

public class QualityChoosePersonBean extends BaseCommonBean {
    /**
     * Both references are null until set and are stored as passed, so changes made to those
     * response objects elsewhere show up here too.
     */
    private DownloadCheckRsp.DataBean.PersonImagesBean.DepartmentsBean.DepartmentGroupListBean departmentGroupListBean;
    /**
     * Starts false. Setting it does not clear or require either reference, so both can be non-null
     * at once, and readers must pick one by the flag themselves.
     */
    private boolean subDepartment;
    private DownloadCheckRsp.DataBean.PersonImagesBean.DepartmentsBean.PersonDataListBeanX subDepartmentListBean;

    public boolean isSubDepartment() {
        return subDepartment;
    }

    public void setSubDepartment(boolean subDepartment) {
        this.subDepartment = subDepartment;
    }

    public DownloadCheckRsp.DataBean.PersonImagesBean.DepartmentsBean.DepartmentGroupListBean getDepartmentGroupListBean() {
        return departmentGroupListBean;
    }

    public void setDepartmentGroupListBean(DownloadCheckRsp.DataBean.PersonImagesBean.DepartmentsBean.DepartmentGroupListBean departmentGroupListBean) {
        this.departmentGroupListBean = departmentGroupListBean;
    }

    public DownloadCheckRsp.DataBean.PersonImagesBean.DepartmentsBean.PersonDataListBeanX getSubDepartmentListBean() {
        return subDepartmentListBean;
    }

    public void setSubDepartmentListBean(DownloadCheckRsp.DataBean.PersonImagesBean.DepartmentsBean.PersonDataListBeanX subDepartmentListBean) {
        this.subDepartmentListBean = subDepartmentListBean;
    }
}
