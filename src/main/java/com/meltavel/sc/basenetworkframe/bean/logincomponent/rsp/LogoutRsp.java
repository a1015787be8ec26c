/*
 * Declares no fields of its own, so a logout response carries only what BaseCommonBean parses.
 */
package com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

public class LogoutRsp extends BaseCommonBean {
}
