package com.meltavel.sc.basenetworkframe.bean.workordercomponent.housebill;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

/**
 * Reply of bpp/api/reminder-record/list (ApiInterface). Nothing in the app calls it, so only the envelope is kept.
 */
public class CalledHistoryRsp extends BaseCommonBean {
}
