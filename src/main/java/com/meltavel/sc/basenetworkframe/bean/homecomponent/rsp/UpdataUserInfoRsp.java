/*
 * Wraps the updated user account details returned after a user-info change, reusing the
 * account-details type nested in UserInfoBean as its data payload.
 */
package com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.UserInfoBean;

public class UpdataUserInfoRsp extends BaseCommonBean {
    private UserInfoBean.UserAccountDetailsResponseBean data;

    public UserInfoBean.UserAccountDetailsResponseBean getData() {
        return data;
    }

    public void setData(UserInfoBean.UserAccountDetailsResponseBean data) {
        this.data = data;
    }
}
