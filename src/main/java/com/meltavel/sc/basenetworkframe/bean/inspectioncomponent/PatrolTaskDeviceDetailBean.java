/*
 * Describes one device within a patrol task: task and task item ids, and the device's id, serial
 * number, name, position, category, model, icon and template. It also holds a community id, a user
 * open id, a completion time, a normal value, photos and a list of DeviceInspectionBean entries.
 * It is a plain serializable holder, and every accessor stores or returns its field unchanged,
 * with no validation or derived values.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent;

import java.io.Serializable;
import java.util.List;

public class PatrolTaskDeviceDetailBean implements Serializable{
    /**
     * address_id, task_item_id, task_id and template_id are primitive ints and read 0 when unset.
     */
    private int address_id; //位置id
    private int task_item_id; //巡检项id
    private String device_serial_number;//设备编号
    private String device_name;//设备名称
    /**
     * device_id is a String while the other ids are ints, so it can be null or empty and is never
     * parsed.
     */
    private String device_id;//设备id
    private String position;//设备位置
    private String device_category_name;//设备类型
    private String device_model_name;//模型
    /**
     * normal is held as free text rather than a boolean, so any value the source supplies is kept
     * as it is.
     */
    private String normal;
    private List<String> images;
    /**
     * The list setters keep the caller's reference and the getters return it, so edits made
     * through either side are shared. A list that is never set stays null.
     */
    private List<DeviceInspectionBean> items;
    private String icon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Long getDevice_category_id() {
        return device_category_id;
    }

    public void setDevice_category_id(Long device_category_id) {
        this.device_category_id = device_category_id;
    }

    /**
     * This is a boxed Long, so it is null when unset, and unboxing it without a check throws
     * NullPointerException.
     */
    private Long device_category_id;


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

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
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

    private String template_icon_url;
    private int template_id;

    public String getTemplate_icon_url() {
        return template_icon_url;
    }

    public void setTemplate_icon_url(String template_icon_url) {
        this.template_icon_url = template_icon_url;
    }

    public int getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(int template_id) {
        this.template_id = template_id;
    }

    public String getUser_open_id() {
        return user_open_id;
    }

    public void setUser_open_id(String user_open_id) {
        this.user_open_id = user_open_id;
    }

    private String user_open_id;

    public String getCompleted_time() {
        return completed_time;
    }

    public void setCompleted_time(String completed_time) {
        this.completed_time = completed_time;
    }

    private String completed_time;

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

    private int task_id;//任务id

    /**
     * This accessor pair uses camelCase and a String type, unlike the snake_case int community_id
     * fields of MaintenanceDetailBean and MaintenanceListBean.ItemsBean.
     */
    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    private String communityId;
}
