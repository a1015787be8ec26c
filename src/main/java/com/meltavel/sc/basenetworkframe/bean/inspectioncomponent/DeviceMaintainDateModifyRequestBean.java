/*
 * Pairs a maintenance reminder id with a new reminder time as text. The id has the same name and
 * int type as NextMaintain.maintenance_remind_id in InspectionDeviceInfoBean, and it reads 0 until
 * set.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent;

import java.io.Serializable;

public class DeviceMaintainDateModifyRequestBean implements Serializable {
    private int maintenance_remind_id;
    private String maintenance_remind_time;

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
}
