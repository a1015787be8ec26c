/*
 * Request body that getRegistJpush posts to user_device, holding an app type and a settings value.
 * Settings is a single string, so any JSON it holds must be built by the caller before it is set.
 */
package com.meltavel.smart_sdk.networkframe.bean.commonbean;

import java.io.Serializable;

/**
 * <p>Description:注册极光id
 * 必须携带settings: managerPhone(当前登录账号,手机号或者userId)、managerPassword、regId(极光id)
 * </p >
 */

public class RegistJpushRequestBean implements Serializable {


    /**
     * settings : JSON字符串,包含 managerPhone、managerPassword、regId
     * appType : property_manage
     *
     */

    private String appType;
    private String settings;

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getSettings() {
        return settings;
    }

    public void setSettings(String settings) {
        this.settings = settings;
    }


}
