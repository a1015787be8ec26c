/*
 * Pairs one boolean flag with two references into the nested types of DepartmentTreeRsp, an
 * account item and a sub-department item, as a plain holder with getters and setters. Nothing here
 * links the flag to which reference is filled, so the code that builds an instance must keep them
 * in step.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

public class DepartmentTreeSecondBean extends BaseCommonBean{

    /**
     * Starts false on a new instance, and no setter clears the other reference, so both references
     * can be set at once.
     */
    private boolean subDepartment;
    private DepartmentTreeRsp.DataBean.UserAccountItemsBean userAccountItemsBean;
    private DepartmentTreeRsp.DataBean.SubDepartmentListBean subDepartmentListBean;


    public boolean isSubDepartment() {
        return subDepartment;
    }

    public void setSubDepartment(boolean subDepartment) {
        this.subDepartment = subDepartment;
    }

    public DepartmentTreeRsp.DataBean.UserAccountItemsBean getUserAccountItemsBean() {
        return userAccountItemsBean;
    }

    public void setUserAccountItemsBean(DepartmentTreeRsp.DataBean.UserAccountItemsBean userAccountItemsBean) {
        this.userAccountItemsBean = userAccountItemsBean;
    }

    public DepartmentTreeRsp.DataBean.SubDepartmentListBean getSubDepartmentListBean() {
        return subDepartmentListBean;
    }

    public void setSubDepartmentListBean(DepartmentTreeRsp.DataBean.SubDepartmentListBean subDepartmentListBean) {
        this.subDepartmentListBean = subDepartmentListBean;
    }
}
