package com.meltavel.smart_sdk.networkframe.bean.egsbean;

import java.io.Serializable;
import java.util.List;
import com.meltavel.smart_sdk.networkframe.bean.BluetoothListRsp;

/**
 * Doors the user may open (GET pro_app_api/access/auth_devices); they are stored as the list SmartSdkSpHelper.getAuthDeviceList reads.
 */
public class AuthDeviceListBean implements Serializable {
    private List<BluetoothListRsp.DataBean> items;

    public List<BluetoothListRsp.DataBean> getItems() {
        return items;
    }
}
