/*
 * Binds the fee lines inside one history bill: fee item name, fee period from start date to
 * deadline, and fee total with two decimals.
 */
package com.cyvofen.sc.client.homecomponent.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltavel.sc.baselibrary.utils.MyDateUtils;
import com.meltavel.sc.baselibrary.utils.TextUtils;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.BillHistoryRsp;
import com.cyvofen.sc.client.homecomponent.R;

public class BillHistoryListChildAdapter  extends BaseQuickAdapter<BillHistoryRsp.DataBean.ListBean, BaseViewHolder> {


    public BillHistoryListChildAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BillHistoryRsp.DataBean.ListBean dataBean) {
        TextView tv_name = baseViewHolder.getView(R.id.tv_name);
        TextView tv_date = baseViewHolder.getView(R.id.tv_date);
        TextView tv_money = baseViewHolder.getView(R.id.tv_money);

        TextUtils.filtNullString(tv_name,dataBean.getGroupFeeItemName());
        // Start and deadline are each formatted as yyyy/MM/dd and joined by a hyphen with no
        // spaces.
        TextUtils.filtNullString(tv_date, MyDateUtils.formatDateLongToString(dataBean.getFeeStartDate(),"yyyy/MM/dd") +"-"
                + MyDateUtils.formatDateLongToString(dataBean.getFeeDeadLineDate(),"yyyy/MM/dd"));
        // Two fixed decimals, so 8.5 becomes ¥ 8.50.
        TextUtils.filtNullString(tv_money,"¥ "+ String.format("%.2f",dataBean.getFeeTotal()));
    }

}
