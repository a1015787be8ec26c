/*
 * Collects the inputs for creating a device maintenance entry as a mutable Serializable bean. It
 * holds the target device, template, timing, result type, reminder settings, remarks and images.
 * Every value except the image list is a String that is stored and returned unchanged, so date
 * formats, numeric rates and id validity are the caller's concern. The maintenance-target and
 * remind-target settings form parallel name, value and rate groups, and this class never links or
 * checks them against each other.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.req;

import java.io.Serializable;
import java.util.List;

public class CreatDeviceMaintenanceReq implements Serializable {

    private  String areaId ;
    private  String maintenanceTargetName; //设备名称
    private  String templateId ; //模板id
    private  String maintenanceTime ;;     //开始时间
    /**
     * Kept separately from maintenanceTime, and nothing checks whether the reminder falls before
     * or after it.
     */
    private  String maintenanceRemindTime ; //提醒时间
    /**
     * Like every numeric-looking field here, the rate is a String, so "30" and "30.0" compare as
     * different values.
     */
    private String maintenanceTargetRate;
    private String maintenanceTypeId;//保养结果id
    private String maintenanceRemindTargetValue;//提醒周期
    private String maintenanceRemindTargetName;
    private String deviceId;//设备id
    private String maintenanceRemark;
    /**
     * Stored independently of maintenanceRemindTargetValue, so the id and the period value can
     * disagree without any error.
     */
    private String maintenanceRemindTypeId;//提醒周期id
    private String maintenanceRemindTargetRate;
    private List<String> images;

    public List<String> getImages() {
        return images;
    }

    /**
     * Stores the caller's list reference rather than a copy.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getMaintenanceTime() {
        return maintenanceTime;
    }

    public void setMaintenanceTime(String maintenanceTime) {
        this.maintenanceTime = maintenanceTime;
    }

    public String getMaintenanceRemindTime() {
        return maintenanceRemindTime;
    }

    public void setMaintenanceRemindTime(String maintenanceRemindTime) {
        this.maintenanceRemindTime = maintenanceRemindTime;
    }


    public String getMaintenanceTargetName() {
        return maintenanceTargetName;
    }

    public void setMaintenanceTargetName(String maintenanceTargetName) {
        this.maintenanceTargetName = maintenanceTargetName;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getMaintenanceTargetRate() {
        return maintenanceTargetRate;
    }

    public void setMaintenanceTargetRate(String maintenanceTargetRate) {
        this.maintenanceTargetRate = maintenanceTargetRate;
    }

    public String getMaintenanceTypeId() {
        return maintenanceTypeId;
    }

    public void setMaintenanceTypeId(String maintenanceTypeId) {
        this.maintenanceTypeId = maintenanceTypeId;
    }

    public String getMaintenanceTargetValue() {
        return maintenanceTargetValue;
    }

    public void setMaintenanceTargetValue(String maintenanceTargetValue) {
        this.maintenanceTargetValue = maintenanceTargetValue;
    }

    /**
     * Declared below its accessors. Its position in the class has no effect on how the getter and
     * setter behave.
     */
    private  String maintenanceTargetValue;


    public String getMaintenanceRemindTargetValue() {
        return maintenanceRemindTargetValue;
    }

    public void setMaintenanceRemindTargetValue(String maintenanceRemindTargetValue) {
        this.maintenanceRemindTargetValue = maintenanceRemindTargetValue;
    }

    public String getMaintenanceRemindTargetName() {
        return maintenanceRemindTargetName;
    }

    public void setMaintenanceRemindTargetName(String maintenanceRemindTargetName) {
        this.maintenanceRemindTargetName = maintenanceRemindTargetName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getMaintenanceRemark() {
        return maintenanceRemark;
    }

    public void setMaintenanceRemark(String maintenanceRemark) {
        this.maintenanceRemark = maintenanceRemark;
    }

    public String getMaintenanceRemindTypeId() {
        return maintenanceRemindTypeId;
    }

    public void setMaintenanceRemindTypeId(String maintenanceRemindTypeId) {
        this.maintenanceRemindTypeId = maintenanceRemindTypeId;
    }

    public String getMaintenanceRemindTargetRate() {
        return maintenanceRemindTargetRate;
    }

    public void setMaintenanceRemindTargetRate(String maintenanceRemindTargetRate) {
        this.maintenanceRemindTargetRate = maintenanceRemindTargetRate;
    }
}
