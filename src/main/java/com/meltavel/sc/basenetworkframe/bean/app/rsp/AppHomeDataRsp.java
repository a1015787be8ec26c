package com.meltavel.sc.basenetworkframe.bean.app.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

/**
 * Reply of bigdata/api/statistic/result/system (ApiInterface). Nothing in the app calls it, so only the envelope is kept.
 */
public class AppHomeDataRsp extends BaseCommonBean {
}
