package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

/**
 * The sample reply carries no data object, so nothing is declared here.
 */
public class DeviceDetailMaintenanceContractDetailRsp extends BaseCommonBean {

    /*{
        "code": "SUCCESS",
            "message": "操作成功",
            "messageList": [
    ],
        "success": true
    }*/

}
