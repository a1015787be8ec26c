/*
 * Fills the second picker column with sub-companies: each row shows the sub-company's name and is
 * drawn as selected when that item's select flag is set.
 */
package com.cyvofen.sc.client.homecomponent.adapter;

import android.content.Context;

import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.CommunityTreeRsp;

/**
 * Sub-companies of the chosen company, the second column.
 */
public class CommunityListAdapter2 extends CommunityColumnAdapter<CommunityTreeRsp.DataBean.SubCompanyBean> {

    public CommunityListAdapter2(Context context) {
    }

    @Override
    String name(CommunityTreeRsp.DataBean.SubCompanyBean item) {
        return item.getCompanyName();
    }

    @Override
    boolean selected(CommunityTreeRsp.DataBean.SubCompanyBean item) {
        return item.isSelect();
    }
}
