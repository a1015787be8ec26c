/*
 * Holds one task record and its item records as plain mutable state: an outer object with ids,
 * schedule and time strings, counts and flags, and a nested list of ItemsBean entries, each with
 * its own device, address, owner and image data. There is no logic: every getter returns its field
 * and every setter overwrites it, so callers can fill the object in any order and read back
 * exactly what they stored. Both classes implement Serializable without declaring a
 * serialVersionUID, so the runtime computes one from the class shape. Adding, removing or retyping
 * a field changes that value and makes earlier serialized instances fail to deserialize.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent;

import java.io.Serializable;
import java.util.List;

public class PatrolTaskListDetailBean implements Serializable{

    /**
     * Shared by reference: setItems stores the caller's list and getItems hands the same instance
     * back, so adding to the returned list changes this bean. It is null until set, so iterating
     * it unchecked throws NullPointerException.
     */
    private List<ItemsBean> items;
    /**
     * Primitive ids such as task_id and plan_id default to 0 rather than null, so this class alone
     * cannot tell an unset id from a real id of 0.
     */
    private int task_id;
    private String name;
    private int plan_id;
    /**
     * Flag-like values such as disabled, task_status and scan_enable are kept as free-form
     * strings; nothing here restricts their values or converts them to booleans or enums.
     */
    private String disabled;
    private String plan_cycle;
    private String plan_cycle_value;
    private String week_days;
    private String user_open_id;
    /**
     * start_time, end_time, close_time and the real_ times are stored as text exactly as set, with
     * no parsing, ordering check or time zone handling, so a caller comparing them must parse them
     * first.
     */
    private String start_time;
    private String end_time;
    private String close_time;
    private String real_start_time;
    private String real_end_time;
    private String reason;
    /**
     * total_item_count and completed_item_count are independent of each other and of items:
     * nothing checks that completed is at most total or that total equals items.size(). A bean
     * whose items list has three entries still reports 0 and 0 until both setters are called.
     */
    private int total_item_count;
    private int completed_item_count;
    private String task_status;
    private String community_id;
    private String community_name;
    private String scan_enable;
    private String create_at;
    private String task_user_name; // 执行人
    private String task_type; // 任务类型
    /**
     * A numeric companion to the string real_end_time, held in a separate field with a separate
     * setter, so setting one leaves the other unchanged; this one stays 0 until set.
     */
    private long realEndTime; // 任务结束时间
    /**
     * Starts false and changes only through setLocal_is_exist; being a primitive, it can never be
     * null.
     */
    private boolean local_is_exist;

    public long getRealEndTime() {
        return realEndTime;
    }

    public void setRealEndTime(long realEndTime) {
        this.realEndTime = realEndTime;
    }

    public boolean isLocal_is_exist() {
        return local_is_exist;
    }

    public void setLocal_is_exist(boolean local_is_exist) {
        this.local_is_exist = local_is_exist;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * Declared after its accessors, which has no effect because no field here has an initializer.
     * It is a separate field from task_user_name, and neither setter touches the other.
     */
    private String user_name;

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(int plan_id) {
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

    public String getReal_start_time() {
        return real_start_time;
    }

    public void setReal_start_time(String real_start_time) {
        this.real_start_time = real_start_time;
    }

    public String getReal_end_time() {
        return real_end_time;
    }

    public void setReal_end_time(String real_end_time) {
        this.real_end_time = real_end_time;
    }

    public String getTask_status() {
        return task_status;
    }

    public void setTask_status(String task_status) {
        this.task_status = task_status;
    }

    public String getUser_open_id() {
        return user_open_id;
    }

    public void setUser_open_id(String user_open_id) {
        this.user_open_id = user_open_id;
    }

    public int getCompleted_item_count() {
        return completed_item_count;
    }

    public void setCompleted_item_count(int completed_item_count) {
        this.completed_item_count = completed_item_count;
    }

    public int getTotal_item_count() {
        return total_item_count;
    }

    public void setTotal_item_count(int total_item_count) {
        this.total_item_count = total_item_count;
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

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public String getTask_user_name() {
        return task_user_name;
    }

    public void setTask_user_name(String task_user_name) {
        this.task_user_name = task_user_name;
    }

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    /**
     * Static, so an ItemsBean holds no reference to an enclosing PatrolTaskListDetailBean and can
     * be created and serialized on its own. Serializing the outer bean writes each entry of its
     * items list through this class.
     */
    public static class ItemsBean implements Serializable{
        /**
         * 地址ID，注意：是数字类型
         */
        private int address_id;
        /**
         * 任务项ID
         */
        private int task_item_id;
        /**
         * 设备序列号
         */
        private String device_serial_number;
        private String device_name;
        private String position;
        /**
         * 设备分类
         */
        private String device_category_name;
        /**
         * 设备型号
         */
        private String device_model_name;
        /**
         * 是否正常
         */
        private String normal;
        /**
         * 任务ID
         */
        private int task_id;
        /**
         * 模板ID
         */
        private int template_id;
        /**
         * 巡检项类型
         */
        private String item_type;
        private String icon;
        /**
         * 任务完成时间
         */
        private String completed_time;
        private String template_name;

        /**
         * device_id is text while address_id, task_item_id, task_id and template_id are ints, so a
         * caller comparing ids across these fields must convert one side.
         */
        private String device_id;
        private String community_id;
        private String community_name;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Text field separate from the numeric address_id and from address_name; setting one does
         * not update the others.
         */
        private String address;

        private String owner;
        private String owner_name;
        private String address_name;
        private String owner_phone;
        private String provider_key;
        private String user_open_id;

        /**
         * Stored by reference like the outer items list and null until set.
         */
        private List<String> images;

        /**
         * Shares the name items with the outer class but holds a different element type, so
         * getItems on an ItemsBean and on the outer bean return different kinds of list.
         * Serializing an ItemsBean also serializes this list and its elements, which throws
         * NotSerializableException if an element's class is not Serializable.
         */
        private List<DeviceInspectionBean> items;
        private String card_no;
        /**
         * Boxed, so it is null when never set, unlike the int ids that default to 0; unboxing a
         * null value into a long throws NullPointerException.
         */
        private Long device_category_id;

        public String getTemplate_name() {
            return template_name;
        }

        public void setTemplate_name(String template_name) {
            this.template_name = template_name;
        }

        public int getAddress_id() {
            return address_id;
        }

        public void setAddress_id(int address_id) {
            this.address_id = address_id;
        }

        public int getTask_item_id() {
            return task_item_id;
        }

        public void setTask_item_id(int task_item_id) {
            this.task_item_id = task_item_id;
        }

        public String getDevice_serial_number() {
            return device_serial_number;
        }

        public void setDevice_serial_number(String device_serial_number) {
            this.device_serial_number = device_serial_number;
        }

        public String getDevice_name() {
            return device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getDevice_category_name() {
            return device_category_name;
        }

        public void setDevice_category_name(String device_category_name) {
            this.device_category_name = device_category_name;
        }

        public String getDevice_model_name() {
            return device_model_name;
        }

        public void setDevice_model_name(String device_model_name) {
            this.device_model_name = device_model_name;
        }

        public String getNormal() {
            return normal;
        }

        public void setNormal(String normal) {
            this.normal = normal;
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

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getCompleted_time() {
            return completed_time;
        }

        public void setCompleted_time(String completed_time) {
            this.completed_time = completed_time;
        }

        public String getUser_open_id() {
            return user_open_id;
        }

        public void setUser_open_id(String user_open_id) {
            this.user_open_id = user_open_id;
        }

        public Long getDevice_category_id() {
            return device_category_id;
        }

        public void setDevice_category_id(Long device_category_id) {
            this.device_category_id = device_category_id;
        }

        public String getDevice_id() {
            return device_id;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        /**
         * Alias of getCommunity_id below. getCommunityId/setCommunityId and
         * getCommunity_id/setCommunity_id all read and write the same community_id field, so a
         * value set through either pair is visible through both.
         */
        public String getCommunityId() {
            return community_id;
        }

        public void setCommunityId(String community_id) {
            this.community_id = community_id;
        }

        public String getItem_type() {
            return item_type;
        }

        public void setItem_type(String item_type) {
            this.item_type = item_type;
        }

        public String getCommunity_name() {
            return community_name;
        }

        public void setCommunity_name(String community_name) {
            this.community_name = community_name;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public String getOwner_name() {
            return owner_name;
        }

        public void setOwner_name(String owner_name) {
            this.owner_name = owner_name;
        }

        public String getAddress_name() {
            return address_name;
        }

        public void setAddress_name(String address_name) {
            this.address_name = address_name;
        }

        public String getOwner_phone() {
            return owner_phone;
        }

        public void setOwner_phone(String owner_phone) {
            this.owner_phone = owner_phone;
        }

        public String getProvider_key() {
            return provider_key;
        }

        public void setProvider_key(String provider_key) {
            this.provider_key = provider_key;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public List<DeviceInspectionBean> getItems() {
            return items;
        }

        public void setItems(List<DeviceInspectionBean> items) {
            this.items = items;
        }

        public String getCommunity_id() {
            return community_id;
        }

        public void setCommunity_id(String community_id) {
            this.community_id = community_id;
        }

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }
    }
}
