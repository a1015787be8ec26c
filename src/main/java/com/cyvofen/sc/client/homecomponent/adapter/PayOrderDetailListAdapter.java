/*
 * Binds each house bill entry to a row that shows its fee item name, its start and end dates as a
 * yyyy/MM/dd range, and its total fee as a yuan amount with two decimals.
 */
package com.cyvofen.sc.client.homecomponent.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltavel.sc.baselibrary.utils.MyDateUtils;
import com.meltavel.sc.baselibrary.utils.TextUtils;
import com.meltavel.sc.basenetworkframe.bean.workordercomponent.housebill.BillBusinessHouseBillRsp;
import com.cyvofen.sc.client.homecomponent.R;

/**
 * Uses the row layout id the caller supplies; rows come only from the bill data set on the
 * adapter.
 */
public class PayOrderDetailListAdapter extends BaseQuickAdapter<BillBusinessHouseBillRsp.DataBean, BaseViewHolder> {

    public PayOrderDetailListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillBusinessHouseBillRsp.DataBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_date = helper.getView(R.id.tv_date);
        TextView tv_money = helper.getView(R.id.tv_money);
        TextUtils.filtNullString(tv_name,item.getGroupFeeItemName());
        // Both dates are epoch-based longs formatted the same way and joined with a bare hyphen,
        // so the range always reads start first, then end, with no spaces.
        TextUtils.filtNullString(tv_date, MyDateUtils.formatDateLongToString(item.getStartDate(),"yyyy/MM/dd")+"-"+ MyDateUtils.formatDateLongToString(item.getEndDate(),"yyyy/MM/dd"));
        // The %.2f format uses the default locale and rounds to two places, so a fee of 12.5 shows
        // as "¥ 12.50".
        TextUtils.filtNullString(tv_money,"¥ "+String.format("%.2f",item.getFeeTotal()));
    }
}
