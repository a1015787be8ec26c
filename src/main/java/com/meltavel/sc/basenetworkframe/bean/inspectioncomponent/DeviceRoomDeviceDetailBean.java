/*
 * Holds one device inside a device room: its int id, a boxed Long category id that can stay null,
 * a provider-side device id string, and its DeviceRunDataBean readings.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent;

import java.io.Serializable;
import java.util.List;

public class DeviceRoomDeviceDetailBean implements Serializable {
    private int device_id;
    /**
     * Long rather than long, matching the category id type in InspectionQRBean and
     * InspectionDeviceInfoBean, so a missing category stays null.
     */
    private Long category_id;
    private String provider_device_id;
    private List<DeviceRunDataBean> parameter_list;

    public int getDevice_id() {
        return device_id;
    }

    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public Long getCategory_id() {
        return category_id;
    }

    public void setCategory_id(Long category_id) {
        this.category_id = category_id;
    }

    public String getProvider_device_id() {
        return provider_device_id;
    }

    public void setProvider_device_id(String provider_device_id) {
        this.provider_device_id = provider_device_id;
    }

    public List<DeviceRunDataBean> getParameter_list() {
        return parameter_list;
    }

    public void setParameter_list(List<DeviceRunDataBean> parameter_list) {
        this.parameter_list = parameter_list;
    }
}
