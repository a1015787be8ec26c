package com.meltavel.sc.basenetworkframe.bean.app.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

/**
 * Reply of acs/api/device/detail/{deviceSerialNumber} (ApiInterface). Nothing in the app calls it, so only the envelope is kept.
 */
public class AccessControlDevicesInfoRsp extends BaseCommonBean {
}
