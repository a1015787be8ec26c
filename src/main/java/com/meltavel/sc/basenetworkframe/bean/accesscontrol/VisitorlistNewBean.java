/*
 * Represents one page of visitor keys with the same paging shape as OpenRecordListBean: total,
 * page, page_size, order_by and an items list. Each ItemsBean ties a visitor to an inviter and a
 * shared key, giving an expiry time, a status string and a through count.
 */
package com.meltavel.sc.basenetworkframe.bean.accesscontrol;

import java.io.Serializable;
import java.util.List;

public class VisitorlistNewBean implements Serializable {

    private int total;
    private int page;
    private int page_size;
    private String order_by;
    /**
     * Null until setItems runs, and a page may list fewer entries than page_size; total covers all
     * pages.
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
     * id and through_count are primitive ints, so a value never set reads as 0 rather than null;
     * the remaining fields are Strings and read as null.
     */
    public static class ItemsBean implements Serializable {

        private int id;
        private String visitor_telepone;
        private String visitor_name;
        /**
         * An int counter with no bounds check; a negative value is stored as given.
         */
        private int through_count;
        private String expired_time;
        /**
         * Same String type as share_key_id in KeyChainsShareBean, so the two values can be
         * compared with equals.
         */
        private String share_key_id;
        /**
         * Inviter phone, name and identity are independent Strings; none is derived from another.
         */
        private String inviter_telephone;
        private String inviter_name;
        private String inviter_identity;
        /**
         * A status kept as free text, separate from expired_time; nothing derives one from the
         * other.
         */
        private String key_status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getVisitor_telepone() {
            return visitor_telepone;
        }

        public void setVisitor_telepone(String visitor_telepone) {
            this.visitor_telepone = visitor_telepone;
        }

        public String getVisitor_name() {
            return visitor_name;
        }

        public void setVisitor_name(String visitor_name) {
            this.visitor_name = visitor_name;
        }

        public int getThrough_count() {
            return through_count;
        }

        public void setThrough_count(int through_count) {
            this.through_count = through_count;
        }

        public String getExpired_time() {
            return expired_time;
        }

        public void setExpired_time(String expired_time) {
            this.expired_time = expired_time;
        }

        public String getShare_key_id() {
            return share_key_id;
        }

        public void setShare_key_id(String share_key_id) {
            this.share_key_id = share_key_id;
        }

        public String getInviter_telephone() {
            return inviter_telephone;
        }

        public void setInviter_telephone(String inviter_telephone) {
            this.inviter_telephone = inviter_telephone;
        }

        public String getInviter_name() {
            return inviter_name;
        }

        public void setInviter_name(String inviter_name) {
            this.inviter_name = inviter_name;
        }

        public String getInviter_identity() {
            return inviter_identity;
        }

        public void setInviter_identity(String inviter_identity) {
            this.inviter_identity = inviter_identity;
        }

        public String getKey_status() {
            return key_status;
        }

        public void setKey_status(String key_status) {
            this.key_status = key_status;
        }
    }
}
