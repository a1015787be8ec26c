/*
 * Holds four text attributes of one device as a serializable value object. Every value is null
 * until its setter runs, and each getter returns whatever was last set, with no checks or
 * defaults.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent;

import java.io.Serializable;

public class InspectionQrDeviceBean implements Serializable{
    private String device_name;
    private String template_icon_url;
    private String device_position;
    private String device_serial_number;

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getTemplate_icon_url() {
        return template_icon_url;
    }

    public void setTemplate_icon_url(String template_icon_url) {
        this.template_icon_url = template_icon_url;
    }

    public String getDevice_position() {
        return device_position;
    }

    public void setDevice_position(String device_position) {
        this.device_position = device_position;
    }


    public String getDevice_serial_number() {
        return device_serial_number;
    }

    /**
     * Any string, including null or empty, is stored exactly as given. Nothing ties the serial
     * number to the other three fields.
     */
    public void setDevice_serial_number(String device_serial_number) {
        this.device_serial_number = device_serial_number;
    }
}
