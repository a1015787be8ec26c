/*
 * Binds the bill lines of one fee group, each with a checkbox, owed amount, accounting month and
 * fee period. Checkbox clicks go out as item-child clicks with the bound position. convert then
 * resets the checkbox from the bean on every bind, so the owner updates the bean and refreshes.
 */
package com.cyvofen.sc.client.homecomponent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltavel.sc.baselibrary.utils.MyDateUtils;
import com.meltavel.sc.baselibrary.utils.TextUtils;
import com.meltavel.sc.basenetworkframe.bean.workordercomponent.housebill.BillBusinessHouseBillRsp;
import com.cyvofen.sc.client.homecomponent.R;

public class BillChildListAdapter extends BaseQuickAdapter<BillBusinessHouseBillRsp.DataBean.ListBean, BaseViewHolder> {

    public BillChildListAdapter(Context context, int resId) {
        super(resId);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        // The listener is set before super.onBindViewHolder, which goes on to call convert;
        // position is the one at bind time, so it is stale if items move without a rebind.
        CheckBox checkbox = baseViewHolder.getView(R.id.checkbox);
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemChildClickListener() == null) return;
                getOnItemChildClickListener().onItemChildClick(BillChildListAdapter.this,checkbox,position);
            }
        });
        super.onBindViewHolder(baseViewHolder, position);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BillBusinessHouseBillRsp.DataBean.ListBean dataBean) {
        CheckBox checkBox = baseViewHolder.getView(R.id.checkbox);
        TextView tv_money = baseViewHolder.getView(R.id.tv_money);
        TextView tv_later_money = baseViewHolder.getView(R.id.tv_later_money);
        TextView tv_month = baseViewHolder.getView(R.id.tv_month);
        TextView tv_day = baseViewHolder.getView(R.id.tv_day);

        checkBox.setEnabled(dataBean.isEnable());
        // Both states are set explicitly because the checkbox view is recycled and would otherwise
        // keep the last row's state.
        if (dataBean.isSelected()){
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }

        tv_later_money.setVisibility(View.GONE);
        // %.2f fixes two decimals, so an owed amount of 12.5 shows as ¥ 12.50; the later-money
        // field is hidden on every row.
        TextUtils.filtNull(tv_money,"¥ " + String.format("%.2f", dataBean.getOwedAmount()));
        TextUtils.filtNull(tv_month, MyDateUtils.formatDateLongToString(dataBean.getAccountingDate(),"yyyy年MM月"));
        TextUtils.filtNull(tv_day, MyDateUtils.formatDateLongToString(dataBean.getFeeStartDate(),"yyyy/MM/dd") +"-"
        + MyDateUtils.formatDateLongToString(dataBean.getFeeDeadLineDate(),"yyyy/MM/dd"));
    }
}
