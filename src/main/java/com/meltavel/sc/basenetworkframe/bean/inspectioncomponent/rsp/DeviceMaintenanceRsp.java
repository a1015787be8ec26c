/*
 * Response type with no members beyond BaseCommonBean, kept as its own class.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

public class DeviceMaintenanceRsp extends BaseCommonBean {
}
