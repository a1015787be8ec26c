/*
 * Fills the first picker column with companies: each row shows the company's name and is drawn as
 * selected when the item's own select flag is set.
 */
package com.cyvofen.sc.client.homecomponent.adapter;

import android.content.Context;

import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.CommunityTreeRsp;

/**
 * Companies, the first column of the authentication place picker.
 */
public class CommunityListAdapter1 extends CommunityColumnAdapter<CommunityTreeRsp.DataBean> {

    public CommunityListAdapter1(Context context) {
    }

    @Override
    String name(CommunityTreeRsp.DataBean item) {
        return item.getCompanyName();
    }

    @Override
    boolean selected(CommunityTreeRsp.DataBean item) {
        return item.isSelect();
    }
}
