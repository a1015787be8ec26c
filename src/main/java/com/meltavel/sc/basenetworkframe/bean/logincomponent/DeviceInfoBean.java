package com.meltavel.sc.basenetworkframe.bean.logincomponent;

/**
 * This device's registration: its id and the secret key issued for it.
 */
public class DeviceInfoBean {
    private String device_id;
    private String secret_key;

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getSecret_key() {
        return secret_key;
    }

    public void setSecret_key(String secret_key) {
        this.secret_key = secret_key;
    }
}
