/*
 * Describes a project, building and unit hierarchy for a three-column picker. Each level has a
 * checked flag and a list of its children, both with setters. This lets the picker change
 * selection, and even replace a level's child list, in place. Ids are Strings at every level. The
 * only link back to a parent is FloorUnitInfoResListBean.floorId.
 */
package com.meltavel.sc.basenetworkframe.bean.workordercomponent.workorder.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

import java.util.List;

/**
 * Projects with their buildings and units, shown by the three-column picker; only the DataBean
 * types are used, the reply's data list is not kept. checked is the row's state on screen.
 */
public class ProjectsListRsp extends BaseCommonBean {
    public static class DataBean {
        private String id;
        private String areaName;
        /**
         * Starts false. Setting it changes only this row, not the floors below, so code that wants
         * a parent and its children to agree must update each level.
         */
        private boolean checked;
        /**
         * Null until set if the reply has none, so guard it before iterating.
         */
        private List<FloorInfoListBean> floorInfoList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public List<FloorInfoListBean> getFloorInfoList() {
            return floorInfoList;
        }

        /**
         * Replaces the list reference itself. Anything still holding the old list keeps seeing the
         * old rows until it is given the new one.
         */
        public void setFloorInfoList(List<FloorInfoListBean> floorInfoList) {
            this.floorInfoList = floorInfoList;
        }

        public static class FloorInfoListBean {
            private String id;
            /**
             * A String that is never parsed here, so sorting by it is text order: "10" comes
             * before "9" unless the caller parses it.
             */
            private String floorNo;
            private String floorName;
            /**
             * Separate from the project's flag above and the units' flags below; each is set on
             * its own.
             */
            private boolean checked;
            private List<FloorUnitInfoResListBean> floorUnitInfoResList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFloorNo() {
                return floorNo;
            }

            public void setFloorNo(String floorNo) {
                this.floorNo = floorNo;
            }

            public String getFloorName() {
                return floorName;
            }

            public void setFloorName(String floorName) {
                this.floorName = floorName;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public List<FloorUnitInfoResListBean> getFloorUnitInfoResList() {
                return floorUnitInfoResList;
            }

            public void setFloorUnitInfoResList(List<FloorUnitInfoResListBean> floorUnitInfoResList) {
                this.floorUnitInfoResList = floorUnitInfoResList;
            }

            public static class FloorUnitInfoResListBean {
                private String id;
                /**
                 * The one back-link in this tree. Nothing here checks that it equals the id of the
                 * FloorInfoListBean whose list holds this unit.
                 */
                private String floorId;
                /**
                 * Like floorNo, it is text, so sorting by it is text order unless it is parsed
                 * first.
                 */
                private String unitNo;
                private String unitName;
                private boolean checked;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getFloorId() {
                    return floorId;
                }

                public void setFloorId(String floorId) {
                    this.floorId = floorId;
                }

                public String getUnitNo() {
                    return unitNo;
                }

                public void setUnitNo(String unitNo) {
                    this.unitNo = unitNo;
                }

                public String getUnitName() {
                    return unitName;
                }

                public void setUnitName(String unitName) {
                    this.unitName = unitName;
                }

                public boolean isChecked() {
                    return checked;
                }

                /**
                 * Changes only this unit's flag; the building and project above it are left as
                 * they were.
                 */
                public void setChecked(boolean checked) {
                    this.checked = checked;
                }
            }
        }
    }
}
