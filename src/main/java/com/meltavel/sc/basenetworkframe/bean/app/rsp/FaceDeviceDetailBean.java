package com.meltavel.sc.basenetworkframe.bean.app.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

/**
 * Reply of acs/api/device/face-detail/{id} (ApiInterface). Nothing in the app calls it, so only the envelope is kept.
 */
public class FaceDeviceDetailBean extends BaseCommonBean {
}
