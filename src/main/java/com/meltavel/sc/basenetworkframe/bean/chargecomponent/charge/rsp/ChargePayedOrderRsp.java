/*
 * Declares no members of its own, so everything it carries comes from BaseCommonBean.
 */
package com.meltavel.sc.basenetworkframe.bean.chargecomponent.charge.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

public class ChargePayedOrderRsp extends BaseCommonBean {
}
