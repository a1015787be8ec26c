package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

/**
 * Reply of authentication/api/company/service-range (ApiInterface). Nothing in the app calls it, so only the envelope is kept.
 */
public class CompanyRsp extends BaseCommonBean {
}
