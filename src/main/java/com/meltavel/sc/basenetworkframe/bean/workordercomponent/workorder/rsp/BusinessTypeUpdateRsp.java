package com.meltavel.sc.basenetworkframe.bean.workordercomponent.workorder.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

/**
 * 修改业务类型Rsp
 */
public class BusinessTypeUpdateRsp extends BaseCommonBean {

}
