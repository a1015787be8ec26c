/*
 * Gathers the fields of a maintenance record to create: the site, device and serial number, the
 * template used, the maintenance type, time and remark, a target given by name, value and rate, a
 * reminder setting with its own target triple, and uploaded images. Every target and reminder
 * value is a string. The ids and type codes are ints, except device_id, which is a string.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent;

import java.io.Serializable;
import java.util.List;

public class CreateMaintenanceBean implements Serializable {
    //站点id
    private int cummunity_id;
    //设备序列号
    private String serial_number;
    //设备id
    private String device_id;
    //模板ID
    private int template_id;
    //维保类型	int	0常规维保  1特殊维保
    private int maintenance_type_id;
    //维保时间	string	2019-01-01 12:12:12
    private String maintenance_time;
    //维保描述	string
    private String maintenance_remark;
    //维保指标
    private String maintenance_target_name;
    /**
     * The maintenance target is split over three parallel strings, name, value and rate, and
     * nothing here ties them together, so a caller must set all three as a set.
     */
    private String maintenance_target_value;
    private String maintenance_target_rate;
    //提醒类型	int	0永不提醒  1间隔提醒
    private int maintenance_remind_type_id;
    //提醒时间
    private String maintenance_remind_time;
    //维保提醒指标
    private String maintenance_remind_target_name;
    /**
     * The reminder target repeats the name, value and rate triple of the maintenance target but is
     * stored separately, so the two triples may differ.
     */
    private String maintenance_remind_target_value;
    private String maintenance_remind_target_rate;
    //上传图片
    private List<String> images;

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    /**
     * The reminder time is a string like maintenance_time, whose noted form is a date followed by
     * hours, minutes and seconds; nothing here parses or checks it.
     */
    public String getMaintenance_remind_time() {
        return maintenance_remind_time;
    }

    public void setMaintenance_remind_time(String maintenance_remind_time) {
        this.maintenance_remind_time = maintenance_remind_time;
    }

    /**
     * The community id is an int here, while CreateDeviceRepairBean holds the same key as a
     * string.
     */
    public int getCummunity_id() {
        return cummunity_id;
    }

    public void setCummunity_id(int cummunity_id) {
        this.cummunity_id = cummunity_id;
    }

    /**
     * The template id is an int, so an unset template reads as 0 rather than null.
     */
    public int getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(int template_id) {
        this.template_id = template_id;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public int getMaintenance_type_id() {
        return maintenance_type_id;
    }

    public void setMaintenance_type_id(int maintenance_type_id) {
        this.maintenance_type_id = maintenance_type_id;
    }

    public String getMaintenance_time() {
        return maintenance_time;
    }

    public void setMaintenance_time(String maintenance_time) {
        this.maintenance_time = maintenance_time;
    }

    public String getMaintenance_remark() {
        return maintenance_remark;
    }

    public void setMaintenance_remark(String maintenance_remark) {
        this.maintenance_remark = maintenance_remark;
    }

    public String getMaintenance_target_name() {
        return maintenance_target_name;
    }

    public void setMaintenance_target_name(String maintenance_target_name) {
        this.maintenance_target_name = maintenance_target_name;
    }

    public String getMaintenance_target_value() {
        return maintenance_target_value;
    }

    public void setMaintenance_target_value(String maintenance_target_value) {
        this.maintenance_target_value = maintenance_target_value;
    }

    public String getMaintenance_target_rate() {
        return maintenance_target_rate;
    }

    public void setMaintenance_target_rate(String maintenance_target_rate) {
        this.maintenance_target_rate = maintenance_target_rate;
    }

    /**
     * Type 0 means never remind and 1 means remind at intervals; since an unset int is 0, a bean
     * left untouched asks for no reminder.
     */
    public int getMaintenance_remind_type_id() {
        return maintenance_remind_type_id;
    }

    public void setMaintenance_remind_type_id(int maintenance_remind_type_id) {
        this.maintenance_remind_type_id = maintenance_remind_type_id;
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

    public String getMaintenance_remind_target_rate() {
        return maintenance_remind_target_rate;
    }

    public void setMaintenance_remind_target_rate(String maintenance_remind_target_rate) {
        this.maintenance_remind_target_rate = maintenance_remind_target_rate;
    }

    /**
     * Images are plain strings, and the list stays null until setImages is called.
     */
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
