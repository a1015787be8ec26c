/*
 * Collects the fields of a device repair report: the community and device it concerns, the device
 * serial number, a repair type code, a time, a description and a list of images.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent;

import java.io.Serializable;
import java.util.List;

public class CreateDeviceRepairBean implements Serializable {
    //所在站点id
    private String cummunity_id;
    //设备id
    private String device_id;
    //设备序列号
    private String device_serial_number;
    //报修类型	int	0普通报修    1紧急故障   2 一般故障
    private int device_repair_type_id;
    //报修时间
    private String device_repair_time;
    //报修描述	string
    private String device_repair_remark;
    //设备图片	array
    private List<String> device_repair_images;

    /**
     * The community id is a String here, while CreateMaintenanceBean holds the same key as an int,
     * so values moving between the two must be converted.
     */
    public String getCummunity_id() {
        return cummunity_id;
    }

    public void setCummunity_id(String cummunity_id) {
        this.cummunity_id = cummunity_id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getDevice_serial_number() {
        return device_serial_number;
    }

    public void setDevice_serial_number(String device_serial_number) {
        this.device_serial_number = device_serial_number;
    }

    /**
     * Only 0, 1 and 2 are documented (ordinary repair, urgent fault, general fault); because an
     * int defaults to 0, an unset field reads as an ordinary repair.
     */
    public int getDevice_repair_type_id() {
        return device_repair_type_id;
    }

    public void setDevice_repair_type_id(int device_repair_type_id) {
        this.device_repair_type_id = device_repair_type_id;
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

    public List<String> getDevice_repair_images() {
        return device_repair_images;
    }

    public void setDevice_repair_images(List<String> device_repair_images) {
        this.device_repair_images = device_repair_images;
    }
}
