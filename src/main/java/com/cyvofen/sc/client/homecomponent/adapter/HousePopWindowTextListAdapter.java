/*
 * Binds second-level station categories: each row shows the child's label, is blue when selected
 * and gray otherwise, and never shows an icon.
 */
package com.cyvofen.sc.client.homecomponent.adapter;

import android.view.View;
import android.widget.TextView;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltavel.sc.baselibrary.utils.TextUtils;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.ServiceStationBean;
import com.cyvofen.sc.client.homecomponent.R;

/**
 * Second-level station categories. The selected row has blue text; the icon is always hidden.
 */
public class HousePopWindowTextListAdapter extends BaseQuickAdapter<ServiceStationBean.ServiceStationCategoriesBean.ChildrenBean, BaseViewHolder> {

    /**
     * The caller's row layout must contain both tv_name and img_icon, since convert looks up both
     * ids.
     */
    public HousePopWindowTextListAdapter(int resourceId) {
        super(resourceId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceStationBean.ServiceStationCategoriesBean.ChildrenBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextUtils.filtNullString(tvName, item.getLabel());
        if (item.isSelected()) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.common_color_blue));
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.common_color_gray_66));
        }
        // Hidden on every bind, whatever the layout's default, so no row at this level shows the
        // icon.
        helper.getView(R.id.img_icon).setVisibility(View.GONE);
    }
}
