package com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.AuthCommunityListRsp;

/**
 * The community the user chose last (commonData/api/wechat/community/getChoose); data is null
 * when none was chosen.
 */
public class ChooseCommunityRsp extends BaseCommonBean {
    private AuthCommunityListRsp.DataBean data;

    public AuthCommunityListRsp.DataBean getData() {
        return data;
    }
}
