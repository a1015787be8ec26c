/*
 * Holds one repair record as a plain mutable value object: each private field has a getter that
 * returns it and a setter that overwrites it, with no validation, defaults or cross-field rules.
 * Callers fill it through the setters and read it back through the getters in any order. It
 * implements Serializable without declaring a serialVersionUID, so the stream identifier is
 * computed from the class shape. Adding, removing or renaming members therefore makes earlier
 * serialized instances unreadable.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent;

import java.io.Serializable;
import java.util.List;

public class RepairInfoBean implements Serializable {

    /**
     * The repair id is a primitive int, so an unset value reads as 0 rather than null, and a real
     * id of 0 looks the same as one never set.
     */
    private int device_repair_id;
    private String device_serial_number;
    private String device_name;
    private String position;
    private String device_category_name;
    private String device_model_name;
    private String device_brand_name;
    /**
     * This is also a primitive int that defaults to 0. It is stored apart from
     * device_repair_type_name, and nothing here keeps the id and the name in step.
     */
    private int device_repair_type_id;   // 故障类型
    private String device_repair_type_name;
    /**
     * The time is carried as a String, so no format is parsed or checked here; whatever text is
     * set comes back unchanged from the getter.
     */
    private String device_repair_time;
    private String device_repair_remark;
    /**
     * The category id is a String while the repair id and type id are ints, so a caller comparing
     * it with numeric ids must convert it first.
     */
    private String device_category_id;
    /**
     * Stays null until set; a null list and an empty list are different states that this bean does
     * not reconcile.
     */
    private List<String> device_repair_images;
    /**
     * The location ids from house up to managed community are all independent Strings; no field is
     * derived from or checked against another.
     */
    private String houseId;
    private String manageCommunityId;
    private String floorId;
    private String unitId;
    private String communityId;

    public int getDevice_repair_id() {
        return device_repair_id;
    }

    public void setDevice_repair_id(int device_repair_id) {
        this.device_repair_id = device_repair_id;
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

    public String getDevice_brand_name() {
        return device_brand_name;
    }

    public void setDevice_brand_name(String device_brand_name) {
        this.device_brand_name = device_brand_name;
    }

    public int getDevice_repair_type_id() {
        return device_repair_type_id;
    }

    public void setDevice_repair_type_id(int device_repair_type_id) {
        this.device_repair_type_id = device_repair_type_id;
    }

    public String getDevice_repair_type_name() {
        return device_repair_type_name;
    }

    public void setDevice_repair_type_name(String device_repair_type_name) {
        this.device_repair_type_name = device_repair_type_name;
    }

    public String getDevice_repair_time() {
        return device_repair_time;
    }

    public void setDevice_repair_time(String device_repair_time) {
        this.device_repair_time = device_repair_time;
    }

    public String getDevice_repair_remark() {
        return device_repair_remark;
    }

    public void setDevice_repair_remark(String device_repair_remark) {
        this.device_repair_remark = device_repair_remark;
    }

    public String getDevice_category_id() {
        return device_category_id;
    }

    public void setDevice_category_id(String device_category_id) {
        this.device_category_id = device_category_id;
    }

    public List<String> getDevice_repair_images() {
        return device_repair_images;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through getDevice_repair_images, and the reverse.
     */
    public void setDevice_repair_images(List<String> device_repair_images) {
        this.device_repair_images = device_repair_images;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getManageCommunityId() {
        return manageCommunityId;
    }

    public void setManageCommunityId(String manageCommunityId) {
        this.manageCommunityId = manageCommunityId;
    }

    public String getFloorId() {
        return floorId;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }
}
