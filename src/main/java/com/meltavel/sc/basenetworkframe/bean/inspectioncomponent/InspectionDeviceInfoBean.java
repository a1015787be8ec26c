/*
 * Wraps a device-information response in a single data field. DataBean holds the device's
 * identity, brand, model, category, location and contact fields, its purchase, launch and install
 * times, status and description, and its yearly and monthly counts of patrol, repair and
 * maintenance events. It also holds a list of NextMaintain entries, each one upcoming maintenance
 * reminder with its id, time and target name, value and rate. All three classes only store and
 * return values, and all implement Serializable so the nested graph can be serialized together.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent;

import java.io.Serializable;
import java.util.List;

public class InspectionDeviceInfoBean implements Serializable {
    /**
     * data : {"device_brand_id":"", "device_model_id":"", "device_id":"", "device_brand_name":"", "address_id":0, "community_id":0, "year_event_patrol_count":0, "year_event_repair_count":0, "year_event_maintenance_count":0, "device_serial_number":"", "device_template_id":0, "device_category_id":0, "device_category_name":"", "device_name":"", "provider_device_id":"", "device_model_name":"", "month_event_patrol_count":0, "month_event_maintenance_count":0, "month_event_repair_count":0, "next_maintenances":[{"maintenance_remind_id":0, "maintenance_remind_time":"", "maintenance_remind_target_name":"", "maintenance_remind_target_value":"", "maintenance_remind_target_rate":""}]}
     */
    private DataBean data;

    /**
     * Returns null until setData is called, so callers must check it before reading any device
     * field.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class holding the device record; it is the wrapper's only field type and
     * refers to NextMaintain for its reminder list.
     */
    public static class DataBean implements Serializable {
        /**
         * Brand and model ids are Strings while device_id, address_id and community_id are int, so
         * the two groups default differently: the Strings start as null and the ints as 0.
         */
        private String device_brand_id;
        private String device_model_id;
        private int device_id;
        private String device_brand_name;
        private int address_id;
        private int community_id;
        /**
         * The six event counters are int and read 0 when unset; the year and month figures are
         * stored separately, and this class derives none of them from another.
         */
        private int year_event_patrol_count;
        private int year_event_repair_count;
        private int year_event_maintenance_count;
        /**
         * The serial number is text, so leading zeros or letters are kept as given.
         */
        private String device_serial_number;
        /**
         * The template id is an int, so it reads 0 when unset; DeviceInfoEditBean keeps the same
         * kind of id as a nullable Integer named templateId.
         */
        private int device_template_id;
        private String device_category_name;
        private String device_name;
        private String provider_device_id;
        private String device_model_name;
        private int month_event_patrol_count;
        private int month_event_maintenance_count;
        private int month_event_repair_count;
        /**
         * Long, not long, so a missing category id stays null; the same Long type is used for
         * category_id in InspectionQRBean and DeviceRoomDeviceDetailBean.
         */
        private Long device_category_id;
        /**
         * Kept as a String under the same name as provider_key in DeviceRoomDetailBean.
         */
        private String provider_key;
        private String position;
        /**
         * The local_ fields sit next to position but are separate strings; none of them is built
         * from another here.
         */
        private String local_name;
        private String local_device_room;
        private String local_phone;
        /**
         * ownerName is the one camelCase field among snake_case ones, so any mapping by field name
         * must use that exact spelling; it is kept apart from owner.
         */
        private String ownerName;
        private String owner;
        /**
         * The dates are stored as text exactly as received; this class fixes and checks no format.
         */
        private String device_purchase_at;
        private String device_launch_at;
        private String device_install_at;
        /**
         * Status is a String, so this class does not limit its possible values.
         */
        private String device_status;
        private String device_description;
        /**
         * Null until set; the list is stored and returned as the same reference, not a copy.
         */
        private List<NextMaintain> next_maintenances;

        /**
         * The local phone is a String, so formatting such as a leading plus sign or leading zeros
         * is kept.
         */
        public String getLocal_phone() {
            return local_phone;
        }

        public void setLocal_phone(String local_phone) {
            this.local_phone = local_phone;
        }

        public String getLocal_device_room() {
            return local_device_room;
        }

        public void setLocal_device_room(String local_device_room) {
            this.local_device_room = local_device_room;
        }

        public String getLocal_name() {
            return local_name;
        }

        public void setLocal_name(String local_name) {
            this.local_name = local_name;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getDevice_brand_id() {
            return device_brand_id;
        }

        public void setDevice_brand_id(String device_brand_id) {
            this.device_brand_id = device_brand_id;
        }

        public String getDevice_model_id() {
            return device_model_id;
        }

        public void setDevice_model_id(String device_model_id) {
            this.device_model_id = device_model_id;
        }

        public String getDevice_status() {
            return device_status;
        }

        public void setDevice_status(String device_status) {
            this.device_status = device_status;
        }

        public String getDevice_description() {
            return device_description;
        }

        public void setDevice_description(String device_description) {
            this.device_description = device_description;
        }

        /**
         * Returns the stored list itself, so edits by the caller change this bean's reminders too.
         */
        public List<NextMaintain> getNext_maintenances() {
            return next_maintenances;
        }

        public void setNext_maintenances(List<NextMaintain> next_maintenances) {
            this.next_maintenances = next_maintenances;
        }

        public int getMonth_event_maintenance_count() {
            return month_event_maintenance_count;
        }

        public void setMonth_event_maintenance_count(int month_event_maintenance_count) {
            this.month_event_maintenance_count = month_event_maintenance_count;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public int getMonth_event_repair_count() {
            return month_event_repair_count;
        }

        public void setMonth_event_repair_count(int month_event_repair_count) {
            this.month_event_repair_count = month_event_repair_count;
        }

        /**
         * Returns 0 when no id was ever set, which callers cannot tell apart from a real id of 0.
         */
        public int getDevice_id() {
            return device_id;
        }

        public void setDevice_id(int device_id) {
            this.device_id = device_id;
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

        public int getYear_event_patrol_count() {
            return year_event_patrol_count;
        }

        public void setYear_event_patrol_count(int year_event_patrol_count) {
            this.year_event_patrol_count = year_event_patrol_count;
        }

        public int getYear_event_repair_count() {
            return year_event_repair_count;
        }

        public void setYear_event_repair_count(int year_event_repair_count) {
            this.year_event_repair_count = year_event_repair_count;
        }

        public String getDevice_serial_number() {
            return device_serial_number;
        }

        public void setDevice_serial_number(String device_serial_number) {
            this.device_serial_number = device_serial_number;
        }

        public int getDevice_template_id() {
            return device_template_id;
        }

        public void setDevice_template_id(int device_template_id) {
            this.device_template_id = device_template_id;
        }


        public String getDevice_category_name() {
            return device_category_name;
        }

        public void setDevice_category_name(String device_category_name) {
            this.device_category_name = device_category_name;
        }

        public int getYear_event_maintenance_count() {
            return year_event_maintenance_count;
        }

        public void setYear_event_maintenance_count(int year_event_maintenance_count) {
            this.year_event_maintenance_count = year_event_maintenance_count;
        }

        public String getDevice_name() {
            return device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public int getCommunity_id() {
            return community_id;
        }

        public void setCommunity_id(int community_id) {
            this.community_id = community_id;
        }

        public String getProvider_device_id() {
            return provider_device_id;
        }

        public void setProvider_device_id(String provider_device_id) {
            this.provider_device_id = provider_device_id;
        }


        public String getProvider_key() {
            return provider_key;
        }

        public void setProvider_key(String provider_key) {
            this.provider_key = provider_key;
        }

        public String getDevice_model_name() {
            return device_model_name;
        }

        public void setDevice_model_name(String device_model_name) {
            this.device_model_name = device_model_name;
        }

        /**
         * Returns the monthly patrol count as set; nothing here checks that it does not exceed
         * year_event_patrol_count.
         */
        public int getMonth_event_patrol_count() {
            return month_event_patrol_count;
        }

        public void setMonth_event_patrol_count(int month_event_patrol_count) {
            this.month_event_patrol_count = month_event_patrol_count;
        }

        /**
         * May return null, so unboxing the result straight into a long throws NullPointerException
         * when no category is set.
         */
        public Long getDevice_category_id() {
            return device_category_id;
        }

        public void setDevice_category_id(Long device_category_id) {
            this.device_category_id = device_category_id;
        }

        /**
         * Returns the purchase time string untouched, or null if it was never set.
         */
        public String getDevice_purchase_at() {
            return device_purchase_at;
        }

        public void setDevice_purchase_at(String device_purchase_at) {
            this.device_purchase_at = device_purchase_at;
        }

        public String getDevice_launch_at() {
            return device_launch_at;
        }

        public void setDevice_launch_at(String device_launch_at) {
            this.device_launch_at = device_launch_at;
        }

        public String getDevice_install_at() {
            return device_install_at;
        }

        public void setDevice_install_at(String device_install_at) {
            this.device_install_at = device_install_at;
        }
    }

    /**
     * Declared beside DataBean rather than inside it, so it is referenced as
     * InspectionDeviceInfoBean.NextMaintain; each instance is one reminder in next_maintenances.
     */
    public static class NextMaintain implements Serializable {
        /**
         * maintenance_remind_id : 0
         * maintenance_remind_time :
         * maintenance_remind_target_name :
         * maintenance_remind_target_value :
         * maintenance_remind_target_rate :
         */

        private int maintenance_remind_id;
        /**
         * The reminder time and the target's value and rate are strings, so any comparison of
         * value against rate, or any date arithmetic, is left to the caller.
         */
        private String maintenance_remind_time;
        private String maintenance_remind_target_name;
        private String maintenance_remind_target_value;
        private String maintenance_remind_target_rate;

        /**
         * Returns 0 when unset; this id has the same name and int type as the field that
         * DeviceMaintainDateModifyRequestBean pairs with a new reminder time.
         */
        public int getMaintenance_remind_id() {
            return maintenance_remind_id;
        }

        public void setMaintenance_remind_id(int maintenance_remind_id) {
            this.maintenance_remind_id = maintenance_remind_id;
        }

        public String getMaintenance_remind_time() {
            return maintenance_remind_time;
        }

        public void setMaintenance_remind_time(String maintenance_remind_time) {
            this.maintenance_remind_time = maintenance_remind_time;
        }

        public String getMaintenance_remind_target_name() {
            return maintenance_remind_target_name;
        }

        public void setMaintenance_remind_target_name(String maintenance_remind_target_name) {
            this.maintenance_remind_target_name = maintenance_remind_target_name;
        }

        public String getMaintenance_remind_target_value() {
            return maintenance_remind_target_value;
        }

        public void setMaintenance_remind_target_value(String maintenance_remind_target_value) {
            this.maintenance_remind_target_value = maintenance_remind_target_value;
        }

        /**
         * The rate is a String, so it must be parsed by the caller before any arithmetic.
         */
        public String getMaintenance_remind_target_rate() {
            return maintenance_remind_target_rate;
        }

        public void setMaintenance_remind_target_rate(String maintenance_remind_target_rate) {
            this.maintenance_remind_target_rate = maintenance_remind_target_rate;
        }
    }
}
