/*
 * Shows the floor items of an area-building response as a plain list, with one name line per item.
 */
package com.cyvofen.sc.client.homecomponent.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltavel.sc.baselibrary.utils.TextUtils;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.AreaBuildingRsp;
import com.cyvofen.sc.client.homecomponent.R;

public class AuthenticationListAdapter extends BaseQuickAdapter<AreaBuildingRsp.DataBean.FloorItemsBean, BaseViewHolder> {
    private int areaManageId;

    public AuthenticationListAdapter() {
        super(R.layout.home_item_authentication_list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AreaBuildingRsp.DataBean.FloorItemsBean dataBean) {
        TextView tv_name = baseViewHolder.getView(R.id.tv_name);

        // The name is the only field bound here, and no click handling is added, so taps depend on
        // listeners the owner sets.
        TextUtils.filtNullString(tv_name, dataBean.getName());
    }
}
