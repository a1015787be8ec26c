/*
 * Describes one device's maintenance record: ids for the device's maintenance type, community,
 * category and position, plus its serial number and name. It also holds display names for brand,
 * category, model and template, the target item with its value and rate, the planned time, a
 * remark and a list of images. It is a passive serializable container whose accessors store and
 * return values unchanged, and no method validates, converts or relates one field to another.
 * Fields and accessors are interleaved, which Java allows because an instance field is visible to
 * every method of its class wherever it is declared.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent;

import java.io.Serializable;
import java.util.List;

public class MaintenanceDetailBean implements Serializable {
    private String device_serial_number;//设备编号
    /**
     * The int ids default to 0 when never set, so an id of 0 cannot be told apart from an unset
     * one. The same holds for community_id and address_id.
     */
    private int device_maintenance_type_id;//维保类型id
    private int community_id;//小区id
    /**
     * Unlike the int ids, category_id is a boxed Long and stays null when unset. Unboxing it into
     * a long without a null check throws NullPointerException.
     */
    private Long category_id;//设备类型id
    private String device_name;//设备名称
    private String maintenance_remark;//保养备注
    private String device_brand_name;//品牌名称
    private String device_category_name;//设备类型名称
    private String device_model_name;
    private int address_id;//设备位置id
    private String maintenance_target_name;//保养项
    private String maintenance_target_rate;

    /**
     * This accessor comes before the declaration of device_template_name further down, and both
     * work on that same field.
     */
    public String getDevice_template_name() {
        return device_template_name;
    }

    public void setDevice_template_name(String device_template_name) {
        this.device_template_name = device_template_name;
    }

    private String device_template_name;//模板名称
    private String maintenance_target_value;//保养值
    /**
     * The time is kept as a string, so whatever format the source supplies is stored without
     * parsing or checking.
     */
    private String device_maintenance_time;//最新计划保养时间
    private String device_maintenance_type_name;//维保类型名称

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

    /**
     * The setter keeps the given list reference and the getter returns it directly, so the caller
     * and this bean share one list. A null list stays null.
     */
    private List<String> images;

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

    public String getDevice_maintenance_time() {
        return device_maintenance_time;
    }

    public void setDevice_maintenance_time(String device_maintenance_time) {
        this.device_maintenance_time = device_maintenance_time;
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

    public String getDevice_category_name() {
        return device_category_name;
    }

    public void setDevice_category_name(String device_category_name) {
        this.device_category_name = device_category_name;
    }

    public int getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(int community_id) {
        this.community_id = community_id;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public Long getCategory_id() {
        return category_id;
    }

    public void setCategory_id(Long category_id) {
        this.category_id = category_id;
    }

    public String getMaintenance_remark() {
        return maintenance_remark;
    }

    public void setMaintenance_remark(String maintenance_remark) {
        this.maintenance_remark = maintenance_remark;
    }

    public int getDevice_maintenance_type_id() {
        return device_maintenance_type_id;
    }

    public void setDevice_maintenance_type_id(int device_maintenance_type_id) {
        this.device_maintenance_type_id = device_maintenance_type_id;
    }

    public String getDevice_model_name() {
        return device_model_name;
    }

    public void setDevice_model_name(String device_model_name) {
        this.device_model_name = device_model_name;
    }

    public String getMaintenance_target_rate() {
        return maintenance_target_rate;
    }

    public void setMaintenance_target_rate(String maintenance_target_rate) {
        this.maintenance_target_rate = maintenance_target_rate;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
