/*
 * Response type with nothing added to BaseCommonBean beyond a class of its own.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

public class DeviceDetailOperateLogsRsp extends BaseCommonBean {

}
