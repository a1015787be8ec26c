/*
 * Binds one utility row: the icon resource, the type name, the balance line if present, the
 * customer name line if non-empty, and a pay button. Taps on the pay button are passed to the
 * adapter's item child click listener with the row's position at the time of the tap.
 */
package com.cyvofen.sc.client.homecomponent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.LivingPaymentRsp;
import com.cyvofen.sc.client.homecomponent.R;

/**
 * One utility per row: icon, name, balance, customer name and a pay button. The pay button is
 * reported as an item child click.
 */
public class LivingPaymentListAdapter extends BaseQuickAdapter<LivingPaymentRsp.DataBean, BaseViewHolder> {

    public LivingPaymentListAdapter() {
        super(R.layout.home_item_living_payment);
    }

    @Override
    protected void convert(final BaseViewHolder helper, LivingPaymentRsp.DataBean item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_balance = helper.getView(R.id.tv_balance);
        TextView tv_customer_name = helper.getView(R.id.tv_customer_name);
        TextView tv_pay = helper.getView(R.id.tv_pay);

        // The bean supplies a drawable resource id, which is set directly and not loaded from a
        // URL.
        iv_icon.setImageResource(item.getIconId());
        tv_name.setText(item.getTypeName());
        // Electricity has no balance line; every other row always has one.
        if (item.getBalance() == null) {
            // Each branch sets visibility, so a recycled row does not keep the previous item's
            // balance line shown or hidden.
            tv_balance.setVisibility(View.GONE);
        } else {
            tv_balance.setVisibility(View.VISIBLE);
            tv_balance.setText(item.getBalance());
        }
        // A null or empty customer name hides the line completely.
        if (android.text.TextUtils.isEmpty(item.getCustomerName())) {
            tv_customer_name.setVisibility(View.GONE);
        } else {
            tv_customer_name.setVisibility(View.VISIBLE);
            // The name is shown after the "户名：" prefix.
            tv_customer_name.setText("户名：" + item.getCustomerName());
        }
        // Set again on every bind, replacing the listener from the item this row showed before.
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no child click listener set, the tap is ignored.
                if (getOnItemChildClickListener() != null) {
                    // The position is read at click time, so it is correct after rows are inserted
                    // or removed.
                    getOnItemChildClickListener().onItemChildClick(LivingPaymentListAdapter.this, view, helper.getAdapterPosition());
                }
            }
        });
    }
}
