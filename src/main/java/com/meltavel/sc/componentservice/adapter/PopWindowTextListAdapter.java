/*
 * Binds building units into popup list rows. The label is the unit number followed by the unit
 * name, the text color follows the item's checked flag, and the row icon is always hidden.
 */
package com.meltavel.sc.componentservice.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltavel.sc.basenetworkframe.bean.workordercomponent.workorder.rsp.ProjectsListRsp;
import com.meltavel.sc.componentservice.R;

public class PopWindowTextListAdapter extends
        BaseQuickAdapter<ProjectsListRsp.DataBean.FloorInfoListBean.FloorUnitInfoResListBean, BaseViewHolder> {
    public PopWindowTextListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectsListRsp.DataBean.FloorInfoListBean.FloorUnitInfoResListBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        // Without a unit number only the name is shown; with number 3 and name A, the label reads
        // 3A.
        if (TextUtils.isEmpty(item.getUnitNo())) {
            com.meltavel.sc.baselibrary.utils.TextUtils.filtNull(tvName, item.getUnitName());
        } else {
            com.meltavel.sc.baselibrary.utils.TextUtils.filtNull(tvName, item.getUnitNo()+item.getUnitName());
        }
        if (item.isChecked()) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.common_color_34));
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.common_color_gray_66));
        }
        // Unlike the tower and village adapters, checked units get no icon, only the darker text
        // color.
        helper.getView(R.id.img_icon).setVisibility(View.GONE);
    }
}
