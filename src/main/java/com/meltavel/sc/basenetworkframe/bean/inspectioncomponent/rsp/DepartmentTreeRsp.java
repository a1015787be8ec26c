package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp;

/**
 * Department tree; only its nested item types are used, by DepartmentTreeSecondBean.
 */
public class DepartmentTreeRsp {
    public static class DataBean {
        public static class UserAccountItemsBean {
        }

        public static class SubDepartmentListBean {
        }
    }
}
