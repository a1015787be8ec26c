package com.meltavel.sc.basenetworkframe.bean.app.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

/**
 * Reply of acs/api/face-sqbj/device/type/list (ApiInterface). Nothing in the app calls it, so only the envelope is kept.
 */
public class FaceDeviceTypeBean extends BaseCommonBean {
}
