package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

/**
 * Reply of authentication/api/category-department/userInfo (ApiInterface). Nothing in the app calls it, so only the envelope is kept.
 */
public class QualityInspectionReformPeopleListRsp extends BaseCommonBean {
}
