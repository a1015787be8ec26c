/*
 * Carries the data for a device-detail request: ids for the template, task, task item, device and
 * user, a list of strings, and a list of ItemsBean entries. Each ItemsBean entry is one patrol
 * item with its name, types, allowed range and entered value. Callers fill the bean through the
 * setters and read it back through the getters, and no method checks or converts anything. Both
 * the outer class and ItemsBean implement Serializable, so the whole object graph can go through
 * Java serialization when the list objects allow it.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent;

import java.io.Serializable;
import java.util.List;

public class DeviceDetailRequestBean implements Serializable {
    /**
     * The three int ids read 0 until set, so an id that was never supplied cannot be told apart
     * from 0; the String ids read null instead.
     */
    private int template_id;
    private String device_serial_number;
    private String device_id;
    private String user_open_id;
    private int task_item_id;
    private int task_id;

    public int getTask_item_id() {
        return task_item_id;
    }

    public void setTask_item_id(int task_item_id) {
        this.task_item_id = task_item_id;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public int getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(int template_id) {
        this.template_id = template_id;
    }

    public String getDevice_serial_number() {
        return device_serial_number;
    }

    public void setDevice_serial_number(String device_serial_number) {
        this.device_serial_number = device_serial_number;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getUser_open_id() {
        return user_open_id;
    }

    public void setUser_open_id(String user_open_id) {
        this.user_open_id = user_open_id;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
     * this bean.
     */
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    private List<String> images;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    private List<ItemsBean> items;

    /**
     * Static nested class, so entries can be created without an outer instance; it is the element
     * type of items.
     */
    public static class ItemsBean implements Serializable {
        /**
         * patrol_item_id : 返回巡检事项的 id
         * patrol_item_name : 返回巡检事项的名称
         * patrol_item_record_type : 输入值的类型。如：工时
         * patrol_item_type :   巡检事项的类型。如：巡检项
         * patrol_item_value : 录入值的值范围
         * value : 录入值的值
         */

        private int patrol_item_id;
        private String patrol_item_name;
        private String patrol_item_record_type;
        private String patrol_item_type;
        private String patrol_item_value;
        /**
         * The range in patrol_item_value and the entered value are both plain strings, so any
         * numeric check or parsing is left to the caller.
         */
        private String value;

        public int getPatrol_item_id() {
            return patrol_item_id;
        }

        public void setPatrol_item_id(int patrol_item_id) {
            this.patrol_item_id = patrol_item_id;
        }

        public String getPatrol_item_name() {
            return patrol_item_name;
        }

        public void setPatrol_item_name(String patrol_item_name) {
            this.patrol_item_name = patrol_item_name;
        }

        public String getPatrol_item_record_type() {
            return patrol_item_record_type;
        }

        public void setPatrol_item_record_type(String patrol_item_record_type) {
            this.patrol_item_record_type = patrol_item_record_type;
        }

        public String getPatrol_item_type() {
            return patrol_item_type;
        }

        public void setPatrol_item_type(String patrol_item_type) {
            this.patrol_item_type = patrol_item_type;
        }

        public String getPatrol_item_value() {
            return patrol_item_value;
        }

        public void setPatrol_item_value(String patrol_item_value) {
            this.patrol_item_value = patrol_item_value;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
