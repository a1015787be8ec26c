/*
 * Adds no fields to BaseCommonBean; it serves only as a separate response class.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

public class DeviceDetailPatrolTaskItemsDetailRsp extends BaseCommonBean {
}
