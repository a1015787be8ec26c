/*
 * Shows one community from search history per row, with its name and full address.
 */
package com.cyvofen.sc.client.homecomponent.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltavel.sc.baselibrary.utils.TextUtils;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.AuthCommunityListRsp;
import com.cyvofen.sc.client.homecomponent.R;

public class SearchHistoryCityAdapter extends BaseQuickAdapter<AuthCommunityListRsp.DataBean,BaseViewHolder> {

    public SearchHistoryCityAdapter() {
        // The layout is fixed here, so callers construct the adapter with no arguments.
        super(R.layout.home_item_search_city_hisory_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthCommunityListRsp.DataBean bean) {
        TextView tv_search_name = helper.getView(R.id.tv_search_name);
        TextView tv_search_address = helper.getView(R.id.tv_search_address);
        // filtNullString is given each value directly, so name and address are set independently
        // of each other.
        TextUtils.filtNullString(tv_search_address,bean.getFullAddress());
        TextUtils.filtNullString(tv_search_name,bean.getName());
    }

}
