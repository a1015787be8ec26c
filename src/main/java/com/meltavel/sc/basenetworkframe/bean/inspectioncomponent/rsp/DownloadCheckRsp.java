package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp;

/**
 * Offline inspection data; only its nested item types are used, by QualityChooseDeviceBean and
 * QualityChoosePersonBean.
 */
public class DownloadCheckRsp {
    public static class DataBean {
        public static class FacilityImagesBean {
            public static class FacilityDataListBean {
            }

            public static class RoomDataListBean {
            }
        }

        public static class PersonImagesBean {
            public static class DepartmentsBean {
                public static class DepartmentGroupListBean {
                }

                public static class PersonDataListBeanX {
                }
            }
        }
    }
}
