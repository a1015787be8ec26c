/*
 * Has no fields and, unlike the other response beans, does not extend BaseCommonBean, so parsing
 * into it keeps nothing from the body.
 */
package com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp;

public class UplodeDeviceRsp {
}
