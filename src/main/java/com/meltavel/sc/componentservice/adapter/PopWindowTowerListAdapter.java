/*
 * Binds floor entries of a project into popup list rows, labeling each with the floor number plus
 * the floor name. The checked entry is marked with a visible icon and darker text.
 */
package com.meltavel.sc.componentservice.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltavel.sc.basenetworkframe.bean.workordercomponent.workorder.rsp.ProjectsListRsp;
import com.meltavel.sc.componentservice.R;

public class PopWindowTowerListAdapter extends BaseQuickAdapter<ProjectsListRsp.DataBean.FloorInfoListBean, BaseViewHolder> {


    public PopWindowTowerListAdapter(@LayoutRes int resourceId) {
        super(resourceId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectsListRsp.DataBean.FloorInfoListBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        // An empty or null floor number leaves just the name; number B2 with name Hall gives
        // B2Hall.
        if (TextUtils.isEmpty(item.getFloorNo())){
            com.meltavel.sc.baselibrary.utils.TextUtils.filtNull(tvName, item.getFloorName());
        }else{
            com.meltavel.sc.baselibrary.utils.TextUtils.filtNull(tvName, item.getFloorNo().concat(item.getFloorName()));
        }

        View imgIcon = helper.getView(R.id.img_icon);

        // Both branches set the icon visibility and the text color, because a recycled row view
        // keeps whatever the previous item left.
        if (item.isChecked()) {
            imgIcon.setVisibility(View.VISIBLE);
            tvName.setTextColor(mContext.getResources().getColor(R.color.common_color_34));
        } else {
            imgIcon.setVisibility(View.GONE);
            tvName.setTextColor(mContext.getResources().getColor(R.color.common_color_gray_66));
        }
    }
}
