/*
 * Collects the values for a create request: a flat set of String fields plus a list of nested
 * ItemsBean entries, each carrying ids, a serial number, an open id and a device id. Every field
 * is a String here, including ids that are ints in PatrolTaskListDetailBean, so values taken from
 * that bean need converting; for example, task_id 12 becomes "12". The accessors only read and
 * write fields. The only real behavior is toString on both classes: the outer method builds a
 * readable dump and reaches each item's toString through the list.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent;

import java.io.Serializable;
import java.util.List;

public class PatrolTasksCreateRequestBean implements Serializable {
    private String task_id;
    private String name;
    private String plan_id;
    private String disabled;
    private String plan_cycle;
    private String plan_cycle_value;
    private String start_time;
    private String end_time;
    private String close_time;
    private String user_open_id;
    private String week_days;
    private String scan_enable;
    private String community_id;
    /**
     * Left out of toString below, so it never appears in that output even when set.
     */
    private String override_tasks;

    public String getOverride_tasks() {
        return override_tasks;
    }

    public void setOverride_tasks(String override_tasks) {
        this.override_tasks = override_tasks;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public String getDisabled() {
        return disabled;
    }

    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }

    public String getPlan_cycle() {
        return plan_cycle;
    }

    public void setPlan_cycle(String plan_cycle) {
        this.plan_cycle = plan_cycle;
    }

    public String getPlan_cycle_value() {
        return plan_cycle_value;
    }

    public void setPlan_cycle_value(String plan_cycle_value) {
        this.plan_cycle_value = plan_cycle_value;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getClose_time() {
        return close_time;
    }

    public void setClose_time(String close_time) {
        this.close_time = close_time;
    }

    public String getUser_open_id() {
        return user_open_id;
    }

    public void setUser_open_id(String user_open_id) {
        this.user_open_id = user_open_id;
    }

    public String getWeek_days() {
        return week_days;
    }

    public void setWeek_days(String week_days) {
        this.week_days = week_days;
    }

    public String getScan_enable() {
        return scan_enable;
    }

    public void setScan_enable(String scan_enable) {
        this.scan_enable = scan_enable;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Declared after its accessors; stored by reference and null until set, so changes to the
     * caller's list show up here.
     */
    private List<ItemsBean> items;

    @Override
    public String toString() {
        // Concatenates the fields into one line. task_id, plan_id and plan_cycle_value are printed
        // bare, the other text fields go inside single quotes, and a null field prints as null.
        // For example, task_id "7" with name unset gives PatrolTasksCreateRequestBean{task_id=7,
        // name='null', ... The items part uses the list's own toString, which calls
        // ItemsBean.toString for each entry, or prints null when the list is unset.
        return "PatrolTasksCreateRequestBean{" +
                "task_id=" + task_id +
                ", name='" + name + '\'' +
                ", plan_id=" + plan_id +
                ", disabled='" + disabled + '\'' +
                ", plan_cycle='" + plan_cycle + '\'' +
                ", plan_cycle_value=" + plan_cycle_value +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", close_time='" + close_time + '\'' +
                ", user_open_id='" + user_open_id + '\'' +
                ", week_days='" + week_days + '\'' +
                ", scan_enable='" + scan_enable + '\'' +
                ", community_id='" + community_id + '\'' +
                ", items=" + items +
                '}';
    }

    /**
     * Static, so it can be built without an outer instance as new
     * PatrolTasksCreateRequestBean.ItemsBean(), filled in, and then added to the outer list.
     */
    public static class ItemsBean implements Serializable {
        /**
         * 任务项ID
         */
        private String task_item_id;
        /**
         * 任务ID
         */
        private String task_id;
        /**
         * 模板ID
         */
        private String template_id;

        /**
         * This getter appears before its field and setter; member order here has no effect on
         * behavior.
         */
        public String getDevice_serial_number() {
            return device_serial_number;
        }
        /**
         * 设备序列号
         */
        private String device_serial_number;
        /**
         * 用户OpenId
         */
        private String user_open_id;
        /**
         * ItemsBean.toString does not print this field, so two items that differ only in device_id
         * print identically.
         */
        private String device_id;


        public String getTask_item_id() {
            return task_item_id;
        }

        public void setTask_item_id(String task_item_id) {
            this.task_item_id = task_item_id;
        }

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public String getTemplate_id() {
            return template_id;
        }

        public void setTemplate_id(String template_id) {
            this.template_id = template_id;
        }

        public void setDevice_serial_number(String device_serial_number) {
            this.device_serial_number = device_serial_number;
        }

        public String getUser_open_id() {
            return user_open_id;
        }

        public void setUser_open_id(String user_open_id) {
            this.user_open_id = user_open_id;
        }

        public String getDevice_id() {
            return device_id;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        @Override
        public String toString() {
            // Prints the three ids bare and the serial number and open id in quotes. For example,
            // task_item_id "3" with device_serial_number unset gives ItemsBean{task_item_id=3,
            // ..., device_serial_number='null', ...}.
            return "ItemsBean{" +
                    "task_item_id=" + task_item_id +
                    ", task_id=" + task_id +
                    ", template_id=" + template_id +
                    ", device_serial_number='" + device_serial_number + '\'' +
                    ", user_open_id='" + user_open_id + '\'' +
                    '}';
        }

    }
}
