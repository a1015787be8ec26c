package com.cyvofen.sc.client.homecomponent.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltavel.sc.baselibrary.utils.TextUtils;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.CommunityTreeRsp;
import com.cyvofen.sc.client.homecomponent.R;

/**
 * Sub-companies of the chosen company, the second column. The selected row is white with blue text.
 */
public class CommunityListAdapter2 extends BaseQuickAdapter<CommunityTreeRsp.DataBean.SubCompanyBean, BaseViewHolder> {

    public CommunityListAdapter2(Context context) {
        super(R.layout.home_item_community_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityTreeRsp.DataBean.SubCompanyBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextUtils.filtNullString(tv_name, item.getCompanyName());
        if (item.isSelect()) {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.common_color_blue));
            tv_name.setBackgroundResource(R.color.common_color_white);
        } else {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.common_color_33));
            tv_name.setBackgroundResource(R.color.trans);
        }
    }
}
