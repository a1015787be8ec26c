/*
 * Binds one summary line of a payment order inside that order's expanded child list, showing the
 * fee item name, the fee period from start to deadline, and the total amount.
 */
package com.cyvofen.sc.client.homecomponent.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltavel.sc.baselibrary.utils.MyDateUtils;
import com.meltavel.sc.baselibrary.utils.TextUtils;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.PayOrderListRsp;
import com.cyvofen.sc.client.homecomponent.R;

public class PayOrderListChildAdapter extends BaseQuickAdapter<PayOrderListRsp.ListDataBean.SummaryListBean, BaseViewHolder> {

    public PayOrderListChildAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayOrderListRsp.ListDataBean.SummaryListBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_date = helper.getView(R.id.tv_date);
        TextView tv_money = helper.getView(R.id.tv_money);
        TextUtils.filtNullString(tv_name,item.getGroupFeeItemName());
        // The period runs from the fee start date to the fee deadline date, both formatted as
        // yyyy/MM/dd and joined by a hyphen.
        TextUtils.filtNullString(tv_date, MyDateUtils.formatDateLongToString(item.getFeeStartDate(),"yyyy/MM/dd")+"-"+ MyDateUtils.formatDateLongToString(item.getFeeDeadlineDate(),"yyyy/MM/dd"));
        // Same two-decimal, default-locale money format as the parent row, so 3 shows as "¥ 3.00".
        TextUtils.filtNullString(tv_money,"¥ "+String.format("%.2f",item.getTotalAmount()));
    }
}
