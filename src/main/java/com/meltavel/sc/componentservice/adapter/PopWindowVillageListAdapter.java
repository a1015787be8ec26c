/*
 * Binds project entries into popup list rows by area name, showing the icon and darker text only
 * for the checked entry.
 */
package com.meltavel.sc.componentservice.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltavel.sc.baselibrary.utils.TextUtils;
import com.meltavel.sc.basenetworkframe.bean.workordercomponent.workorder.rsp.ProjectsListRsp;
import com.meltavel.sc.componentservice.R;

public class PopWindowVillageListAdapter extends BaseQuickAdapter<ProjectsListRsp.DataBean, BaseViewHolder> {


    public PopWindowVillageListAdapter(@LayoutRes int resourceId) {
        super(resourceId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectsListRsp.DataBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        // The label is the area name alone, with no number prefix as in the unit and floor
        // adapters.
        TextUtils.filtNull(tvName, item.getAreaName());
        View imgIcon = helper.getView(R.id.img_icon);
        // Each branch resets both the color and the icon, so a row view reused from a checked
        // entry does not stay marked.
        if (item.isChecked()) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.common_color_34));
            imgIcon.setVisibility(View.VISIBLE);
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.common_color_gray_66));
            imgIcon.setVisibility(View.GONE);
        }
    }
}
