/*
 * Represents one page of door-access records. The paging fields total, page, page_size and
 * order_by sit beside the items list, and each ItemsBean is a single record of who accessed which
 * region, how and when. The class only stores values; nothing computes pages or checks that items
 * fits page_size.
 */
package com.meltavel.sc.basenetworkframe.bean.accesscontrol;

import java.io.Serializable;
import java.util.List;

public class OpenRecordListBean implements Serializable {

    /**
     * Counts records across every page, so it can exceed items.size(). With total 45 and page_size
     * 20 the records span three pages and the last holds 5, though that arithmetic is left to
     * callers.
     */
    private int total;
    private int page;
    private int page_size;
    /**
     * An ordering description as text; it is stored, not applied, so items stays in whatever order
     * it was set.
     */
    private String order_by;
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
     * Every field of a record is a String, including access_time and the type fields, so sorting
     * or filtering by time or type means parsing them first.
     */
    public static class ItemsBean implements Serializable {

        private String access_time;
        private String access_type;
        private String operate_type;
        /**
         * The operator's name and phone are separate fields with no link between them beyond
         * sharing one record.
         */
        private String operate_username;
        private String operate_user_phone;
        private String control_type;
        private String control_device_name;
        private String region_name;

        public String getAccess_time() {
            return access_time;
        }

        public void setAccess_time(String access_time) {
            this.access_time = access_time;
        }

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }

        public String getControl_type() {
            return control_type;
        }

        public void setControl_type(String control_type) {
            this.control_type = control_type;
        }

        public String getControl_device_name() {
            return control_device_name;
        }

        public void setControl_device_name(String control_device_name) {
            this.control_device_name = control_device_name;
        }

        public String getAccess_type() {
            return access_type;
        }

        public void setAccess_type(String access_type) {
            this.access_type = access_type;
        }

        public String getOperate_type() {
            return operate_type;
        }

        public void setOperate_type(String operate_type) {
            this.operate_type = operate_type;
        }

        public String getOperate_username() {
            return operate_username;
        }

        public void setOperate_username(String operate_username) {
            this.operate_username = operate_username;
        }

        public String getOperate_user_phone() {
            return operate_user_phone;
        }

        public void setOperate_user_phone(String operate_user_phone) {
            this.operate_user_phone = operate_user_phone;
        }
    }
}
