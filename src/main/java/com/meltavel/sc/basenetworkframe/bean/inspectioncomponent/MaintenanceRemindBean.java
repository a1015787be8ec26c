/*
 * Holds one maintenance reminder: its own id and time, plus the device's serial number, icon,
 * name, position, brand, category and model. It also carries the maintenance type, the planned and
 * previous maintenance times, the current, previous and standard target values, a remark and a
 * template id. Lists hold the target names, rates, images and category ids. Each field is reached
 * only through its getter and setter, which store and return values unchanged with no validation,
 * and fields sit after or between their accessors, which Java permits.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent;

import java.io.Serializable;
import java.util.List;

public class MaintenanceRemindBean implements Serializable{

    public int getMaintenance_remind_id() {
        return maintenance_remind_id;
    }

    public void setMaintenance_remind_id(int maintenance_remind_id) {
        this.maintenance_remind_id = maintenance_remind_id;
    }

    /**
     * The four int ids (maintenance_remind_id, cummunity_id, maintenance_type_id and template_id)
     * read 0 when never set, so 0 and unset look the same.
     */
    private int maintenance_remind_id;
    public String getMaintenance_remind_time() {
        return maintenance_remind_time;
    }

    public void setMaintenance_remind_time(String maintenance_remind_time) {
        this.maintenance_remind_time = maintenance_remind_time;
    }

    private String maintenance_remind_time;

    public int getCummunity_id() {
        return cummunity_id;
    }

    public void setCummunity_id(int cummunity_id) {
        this.cummunity_id = cummunity_id;
    }

    private int cummunity_id;

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    private String serial_number;//设备编号

    public String getDevice_icon() {
        return device_icon;
    }

    public void setDevice_icon(String device_icon) {
        this.device_icon = device_icon;
    }

    private String device_icon;//图标

    public int getMaintenance_type_id() {
        return maintenance_type_id;
    }

    public void setMaintenance_type_id(int maintenance_type_id) {
        this.maintenance_type_id = maintenance_type_id;
    }

    private int maintenance_type_id;//维护类型id

    public String getMaintenance_type_name() {
        return maintenance_type_name;
    }

    public void setMaintenance_type_name(String maintenance_type_name) {
        this.maintenance_type_name = maintenance_type_name;
    }

    private String maintenance_type_name;//维护类型名称
    /**
     * This time and last_device_maintenance_time are both plain strings. No method parses them or
     * checks that the previous time comes before the planned one.
     */
    private String device_maintenance_time;//最新计划保养时间

    public String getDevice_maintenance_time() {
        return device_maintenance_time;
    }

    public void setDevice_maintenance_time(String device_maintenance_time) {
        this.device_maintenance_time = device_maintenance_time;
    }

    public String getLast_device_maintenance_time() {
        return last_device_maintenance_time;
    }

    public void setLast_device_maintenance_time(String last_device_maintenance_time) {
        this.last_device_maintenance_time = last_device_maintenance_time;
    }

    private String last_device_maintenance_time;//上一次维护时间
    /**
     * Here the target value is a single string while the target names and rates below are lists.
     * MaintenanceDetailBean keeps names and rates as single strings, so code that copies between
     * the two must convert them.
     */
    private String maintenance_target_value;

    public String getMaintenance_target_value() {
        return maintenance_target_value;
    }

    public void setMaintenance_target_value(String maintenance_target_value) {
        this.maintenance_target_value = maintenance_target_value;
    }

    public String getPre_target_value() {
        return pre_target_value;
    }

    public void setPre_target_value(String pre_target_value) {
        this.pre_target_value = pre_target_value;
    }

    public String getStandard_target_value() {
        return standard_target_value;
    }

    public void setStandard_target_value(String standard_target_value) {
        this.standard_target_value = standard_target_value;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(int template_id) {
        this.template_id = template_id;
    }

    /**
     * pre_target_value and standard_target_value match the same-named fields of
     * MaintainStandardBean, and both are kept as strings with no numeric parsing.
     */
    private String pre_target_value;
    private String standard_target_value;
    private String remark;
    private int template_id;

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    private String device_name;


    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    private String position;//空间位置名称
    private String device_category_name;
    private String device_model_name;
    private String device_brand_name;
    /**
     * The list setters keep the caller's reference and the getters return it, so the bean and the
     * caller share each list, and an unset list is null rather than empty. Nothing enforces equal
     * lengths for maintenance_target_name and maintenance_target_rate.
     */
    private List<String> maintenance_target_name;
    private List<String> maintenance_target_rate;
    private List<String> images;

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

    public String getDevice_brand_name() {
        return device_brand_name;
    }

    public void setDevice_brand_name(String device_brand_name) {
        this.device_brand_name = device_brand_name;
    }

    public List<String> getMaintenance_target_name() {
        return maintenance_target_name;
    }

    public void setMaintenance_target_name(List<String> maintenance_target_name) {
        this.maintenance_target_name = maintenance_target_name;
    }

    public List<String> getMaintenance_target_rate() {
        return maintenance_target_rate;
    }

    public void setMaintenance_target_rate(List<String> maintenance_target_rate) {
        this.maintenance_target_rate = maintenance_target_rate;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<Long> getDevice_category_id() {
        return device_category_id;
    }

    public void setDevice_category_id(List<Long> device_category_id) {
        this.device_category_id = device_category_id;
    }

    /**
     * This is a list of Long, whereas MaintenanceDetailBean and PatrolTaskDeviceDetailBean each
     * hold a single Long category id. Because Long is boxed, elements may be null.
     */
    private List<Long> device_category_id;
}
