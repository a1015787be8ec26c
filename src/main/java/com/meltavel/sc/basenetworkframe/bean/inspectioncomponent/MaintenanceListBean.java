/*
 * Represents one page of maintenance entries: the paging fields total, page, page_size and
 * order_by, alongside a list of ItemsBean rows that each describe a device maintenance entry. Both
 * classes are plain serializable holders whose accessors store and return values unchanged.
 * Nothing checks that the number of items agrees with page_size or total.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent;

import java.io.Serializable;
import java.util.List;

public class MaintenanceListBean implements Serializable {

    /**
     * These are primitive ints, so total, page and page_size read 0 until set, and an unset page
     * looks the same as page 0.
     */
    private int total;
    private int page;
    private int page_size;
    private String order_by;
    /**
     * The list is held by reference: the list passed to setItems is the one getItems returns. A
     * null list stays null, so callers that iterate it need a null check.
     */
    private List<ItemsBean> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public String getOrder_by() {
        return order_by;
    }

    public void setOrder_by(String order_by) {
        this.order_by = order_by;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * The class is static nested, so rows can be created without an outer instance. It implements
     * Serializable itself because serializing the outer object also writes each element of items,
     * and a non-serializable element would make that fail with NotSerializableException.
     */
    public static class ItemsBean implements Serializable {

        /**
         * device_maintenance_id is the only field here with no counterpart in
         * MaintenanceDetailBean. Like the other int ids, it reads 0 when unset.
         */
        private int device_maintenance_id;
        private String device_name;
        private String device_brand_name;
        /**
         * These accessors come before the field declarations they use, which is legal because a
         * method sees every field of its class.
         */
        public String getDevice_category_name() {
            return device_category_name;
        }

        public void setDevice_category_name(String device_category_name) {
            this.device_category_name = device_category_name;
        }

        private String device_category_name;

        public int getCommunity_id() {
            return community_id;
        }

        public void setCommunity_id(int community_id) {
            this.community_id = community_id;
        }

        private int community_id;
        private int address_id;
        private String device_serial_number;
        private String device_maintenance_type_name;
        private int device_maintenance_type_id;
        private String device_maintenance_time;
        private String device_model_name;

        public String getDevice_name() {
            return device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public int getDevice_maintenance_id() {
            return device_maintenance_id;
        }

        public void setDevice_maintenance_id(int device_maintenance_id) {
            this.device_maintenance_id = device_maintenance_id;
        }

        public String getDevice_brand_name() {
            return device_brand_name;
        }

        public void setDevice_brand_name(String device_brand_name) {
            this.device_brand_name = device_brand_name;
        }

        public int getAddress_id() {
            return address_id;
        }

        public void setAddress_id(int address_id) {
            this.address_id = address_id;
        }

        public String getDevice_serial_number() {
            return device_serial_number;
        }

        public void setDevice_serial_number(String device_serial_number) {
            this.device_serial_number = device_serial_number;
        }

        public String getDevice_maintenance_type_name() {
            return device_maintenance_type_name;
        }

        public void setDevice_maintenance_type_name(String device_maintenance_type_name) {
            this.device_maintenance_type_name = device_maintenance_type_name;
        }

        public int getDevice_maintenance_type_id() {
            return device_maintenance_type_id;
        }

        public void setDevice_maintenance_type_id(int device_maintenance_type_id) {
            this.device_maintenance_type_id = device_maintenance_type_id;
        }

        public String getDevice_maintenance_time() {
            return device_maintenance_time;
        }

        public void setDevice_maintenance_time(String device_maintenance_time) {
            this.device_maintenance_time = device_maintenance_time;
        }

        public String getDevice_model_name() {
            return device_model_name;
        }

        public void setDevice_model_name(String device_model_name) {
            this.device_model_name = device_model_name;
        }
    }
}
