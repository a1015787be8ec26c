/*
 * Wraps a single UserInfoBean under the key data on top of the inherited common fields; data stays
 * null when the key is absent.
 */
package com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

public class UserInfoRsp extends BaseCommonBean {
    UserInfoBean data;

    public UserInfoBean getData() {
        return data;
    }

    public void setData(UserInfoBean data) {
        this.data = data;
    }
}
