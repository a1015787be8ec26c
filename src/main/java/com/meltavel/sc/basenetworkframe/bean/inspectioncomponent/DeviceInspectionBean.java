package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent;

import java.io.Serializable;

/**
 * One inspection item of a patrol task (PatrolTaskDeviceDetailBean.items,
 * PatrolTaskListDetailBean.ItemsBean.items). Serializable because its holders are.
 */
public class DeviceInspectionBean implements Serializable {
}
