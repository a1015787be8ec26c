/*
 * Wraps the payload in a single MineBean under the key data, plus the inherited common fields;
 * data is null if the key is absent.
 */
package com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

public class MineRsp extends BaseCommonBean {
MineBean data;

    public MineBean getData() {
        return data;
    }

    public void setData(MineBean data) {
        this.data = data;
    }
}
