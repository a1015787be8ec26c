/*
 * Models a city-picker response in three nested layers. The response holds a list of groups, each
 * group holds a key and a list of city items, and each item carries a city code, name, parent id
 * and region id, all as strings. Base response fields come from BaseCommonBean. Both inner layers
 * override toString to print their fields for inspection.
 */
package com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

import java.io.Serializable;
import java.util.List;

/**
 * 选市的
 */

public class CityGroupReponse extends BaseCommonBean implements Serializable {
    private List<CityGroupBean> data;

    public List<CityGroupBean> getData() {
        return data;
    }

    public void setData(List<CityGroupBean> data) {
        this.data = data;
    }

    /**
     * Declared without static, so every CityGroupBean belongs to an enclosing CityGroupReponse
     * instance; code that builds one directly needs an outer instance, as in response.new
     * CityGroupBean().
     */
    public class CityGroupBean implements Serializable {
        private String groupKey;
        private List<CityGroupItem> items;

        public String getGroupKey() {
            return groupKey;
        }

        public void setGroupKey(String groupKey) {
            this.groupKey = groupKey;
        }

        public List<CityGroupItem> getItems() {
            return items;
        }

        public void setItems(List<CityGroupItem> items) {
            this.items = items;
        }

        @Override
        public String toString() {
            // Items are printed through the list's own toString, which calls
            // CityGroupItem.toString on each element, so a group's output nests every item's
            // fields; a null list prints as null.
            return "CityGroupBean{" +
                    "groupKey='" + groupKey + '\'' +
                    ", items=" + items +
                    '}';
        }

        /**
         * Also non-static, so creating an item needs an enclosing CityGroupBean instance.
         */
        public class CityGroupItem implements Serializable {
            private String cityCode;
            private String name;
            private String parentId;
            private String regionId;

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public String getRegionId() {
                return regionId;
            }

            public void setRegionId(String regionId) {
                this.regionId = regionId;
            }

            @Override
            public String toString() {
                return "CityGroupItem{" +
                        "cityCode='" + cityCode + '\'' +
                        ", name='" + name + '\'' +
                        ", parentId='" + parentId + '\'' +
                        ", regionId='" + regionId + '\'' +
                        '}';
            }
        }
    }
}
