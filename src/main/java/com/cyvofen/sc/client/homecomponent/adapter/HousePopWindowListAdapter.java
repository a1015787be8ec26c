/*
 * Binds first-level station categories: each row shows the category label, and the item's selected
 * flag decides whether the icon shows and whether the text is blue or gray.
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
 * First-level station categories. The selected row shows img_icon and blue text.
 */
public class HousePopWindowListAdapter extends BaseQuickAdapter<ServiceStationBean.ServiceStationCategoriesBean, BaseViewHolder> {

    /**
     * The row layout is chosen by the caller and must contain tv_name and img_icon.
     */
    public HousePopWindowListAdapter(int resourceId) {
        super(resourceId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceStationBean.ServiceStationCategoriesBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextUtils.filtNullString(tvName, item.getLabel());
        // Fetched as a plain View because only its visibility changes.
        View imgIcon = helper.getView(R.id.img_icon);
        // Both branches set icon and color because recycled rows keep the previous item's state.
        if (item.isSelected()) {
            imgIcon.setVisibility(View.VISIBLE);
            tvName.setTextColor(mContext.getResources().getColor(R.color.common_color_blue));
        } else {
            // GONE rather than INVISIBLE, so unselected rows leave no blank space where the icon
            // would be.
            imgIcon.setVisibility(View.GONE);
            tvName.setTextColor(mContext.getResources().getColor(R.color.common_color_gray_66));
        }
    }
}
