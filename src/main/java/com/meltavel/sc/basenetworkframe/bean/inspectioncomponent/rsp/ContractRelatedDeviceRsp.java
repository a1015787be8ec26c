/*
 * Response type that adds no members to BaseCommonBean; it only gives the result its own class.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

public class ContractRelatedDeviceRsp extends BaseCommonBean {
}
