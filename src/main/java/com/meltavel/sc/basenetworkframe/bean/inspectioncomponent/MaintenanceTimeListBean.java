/*
 * Holds one entry of maintenance history: the planned time, a remark, the target name, value and
 * rate as strings, and a first-maintenance flag. Accessors store and return values without change
 * or checks.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent;

import java.io.Serializable;

public class MaintenanceTimeListBean implements Serializable{
    /**
     * The time stays a string, and nothing here parses entries or orders them by it.
     */
    private String device_maintenance_time;
    public String getDevice_maintenance_time() {
        return device_maintenance_time;
    }

    public void setDevice_maintenance_time(String device_maintenance_time) {
        this.device_maintenance_time = device_maintenance_time;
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
     * Unlike MaintainStandardBean, this class stores the target name and rate as single strings
     * rather than lists.
     */
    private String maintenance_remark;
    private String maintenance_target_name;
    private String maintenance_target_value;
    private String maintenance_target_rate;

    public boolean isFirst_maintenance() {
        return first_maintenance;
    }

    public void setFirst_maintenance(boolean first_maintenance) {
        this.first_maintenance = first_maintenance;
    }

    /**
     * This is a primitive boolean, so an entry whose flag was never set reads false.
     */
    private boolean first_maintenance;//false不是第一次，true第一次
}
