/*
 * Response type with no fields beyond BaseCommonBean, used only as a distinct class.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

public class CreatDeviceRepairRsp extends BaseCommonBean {
}
