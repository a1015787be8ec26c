/*
 * Fills the third picker column with areas: each row shows the area name rather than a company
 * name, and is drawn as selected when that area item's select flag is set.
 */
package com.cyvofen.sc.client.homecomponent.adapter;

import android.content.Context;

import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.CommunityTreeRsp;

/**
 * Areas of the chosen sub-company, the third column.
 */
public class CommunityListAdapter3 extends CommunityColumnAdapter<CommunityTreeRsp.DataBean.SubCompanyBean.CompanyAreaRelationInfoListBean> {

    public CommunityListAdapter3(Context context) {
    }

    @Override
    String name(CommunityTreeRsp.DataBean.SubCompanyBean.CompanyAreaRelationInfoListBean item) {
        return item.getAreaName();
    }

    @Override
    boolean selected(CommunityTreeRsp.DataBean.SubCompanyBean.CompanyAreaRelationInfoListBean item) {
        return item.isSelect();
    }
}
