package com.meltavel.sc.basenetworkframe.bean.chargecomponent.charge.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

/**
 * Reply of workorder/api/charge-scheme-app/urge/record/list (ApiInterface). Nothing in the app calls it, so only the envelope is kept.
 */
public class ChargeSchemeUrgeRecordListRsp extends BaseCommonBean {
}
