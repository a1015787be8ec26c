/*
 * Binds one house row. The name always shows, and the item's type decides between the pending
 * state with a cancel button and the certified state with an arrow. The cancel tap goes to the
 * adapter's item child click listener with the row's current position.
 */
package com.cyvofen.sc.client.homecomponent.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltavel.sc.baselibrary.utils.TextUtils;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.MineMyHouseRsp;
import com.cyvofen.sc.client.homecomponent.R;

/**
 * My houses. Certified rows show an arrow to the members screen; rows tagged UNCENTIFIED show the
 * pending state and a cancel button, reported as an item child click.
 */
public class MyFamilyListAdapter extends BaseQuickAdapter<MineMyHouseRsp.DataBean, BaseViewHolder> {

    public MyFamilyListAdapter() {
        super(R.layout.home_item_my_family_list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MineMyHouseRsp.DataBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_state = helper.getView(R.id.tv_state);
        TextView tv_cancel = helper.getView(R.id.tv_cancel);
        View iv_arrow = helper.getView(R.id.iv_arrow);

        TextUtils.filtNullString(tv_name, item.getDisplayName());
        // The constant is on the left, so a null type is not compared by a call on null and the
        // row falls to the certified branch.
        if (MineMyHouseRsp.DataBean.UNCENTIFIED.equals(item.getType())) {
            tv_state.setText("认证中");
            tv_cancel.setVisibility(View.VISIBLE);
            iv_arrow.setVisibility(View.GONE);
            // The listener is set only here; certified rows hide the button, so a listener left
            // from an earlier bind cannot be tapped.
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no child click listener set, the tap does nothing.
                    if (getOnItemChildClickListener() != null) {
                        // The position is read at click time, not at bind time, so it still names
                        // the right house after the list changes.
                        getOnItemChildClickListener().onItemChildClick(MyFamilyListAdapter.this, view, helper.getAdapterPosition());
                    }
                }
            });
        } else {
            tv_state.setText("已认证");
            tv_cancel.setVisibility(View.GONE);
            // Certified rows show the arrow in place of the cancel button.
            iv_arrow.setVisibility(View.VISIBLE);
        }
    }
}
