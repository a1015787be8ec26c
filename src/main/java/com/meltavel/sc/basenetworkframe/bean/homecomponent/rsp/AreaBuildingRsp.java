package com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

import java.util.List;

/**
 * Buildings of an area (floorItems of its first entry) or the units of a building, each with its
 * houses (houseItems).
 */
public class AreaBuildingRsp extends BaseCommonBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * An area (with its buildings) or a unit (with its houses). The constants are the row types of
     * the house picker; the server marks buildings with BUILDING.
     */
    public static class DataBean {
        public static final String BUILDING = "BUILDING";
        public static final String UNITY = "UNITY";
        public static final String FLOOR = "FLOOR";

        private String name;
        private int unitId;
        private List<FloorItemsBean> floorItems;
        private List<FloorItemsBean> houseItems;

        public String getName() {
            return name;
        }

        public int getUnitId() {
            return unitId;
        }

        public List<FloorItemsBean> getFloorItems() {
            return floorItems;
        }

        public List<FloorItemsBean> getHouseItems() {
            return houseItems;
        }

        /**
         * One row of the house picker: a building, a unit or a house, as type tells.
         */
        public static class FloorItemsBean {
            private String name;
            private String type;
            private int floorId;
            private int unitId;
            private int houseId;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getFloorId() {
                return floorId;
            }

            public int getUnitId() {
                return unitId;
            }

            public void setUnitId(int unitId) {
                this.unitId = unitId;
            }

            public int getHouseId() {
                return houseId;
            }
        }
    }
}
