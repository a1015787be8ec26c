/*
 * Renders a list of payment orders, one row each, with order number, trade time, amount and a
 * status label. The cancel and pay buttons appear only while the order's status string equals
 * PAYING. Each row can expand a nested list of summary lines, driven only by the item's isOpen
 * flag. The expand arrow and both buttons do no work here: they forward to the adapter's
 * item-child click listener with the item's current index. The row therefore changes only when
 * that flag changes and the row is bound again.
 */
package com.cyvofen.sc.client.homecomponent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.base.Enums;
import com.meltavel.sc.baselibrary.utils.MyDateUtils;
import com.meltavel.sc.baselibrary.utils.TextUtils;
import com.meltavel.sc.basenetworkframe.bean.BeanEnum;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.PayOrderListRsp;
import com.cyvofen.sc.client.homecomponent.R;

public class PayOrderListAdapter extends BaseQuickAdapter<PayOrderListRsp.ListDataBean, BaseViewHolder> {

    /**
     * Format for the trade time line, with minute precision, unlike the date-only ranges in the
     * child rows.
     */
    private static final String TIME_FORMAT = "yyyy/MM/dd HH:mm";

    public PayOrderListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PayOrderListRsp.ListDataBean item) {
        // Keeps a reference to the adapter because inside the anonymous listeners below `this`
        // would be the listener, not the adapter.
        final PayOrderListAdapter payOrderListAdapter = this;
        TextView tv_id = helper.getView(R.id.tv_id);
        TextView tv_date = helper.getView(R.id.tv_date);
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_type = helper.getView(R.id.tv_type);
        final TextView tv_cancle_order = helper.getView(R.id.tv_cancle_order);
        final TextView tv_pay_order = helper.getView(R.id.tv_pay_order);
        final RecyclerView childList = helper.getView(R.id.child_list);
        final ImageView iv_open_child_list = helper.getView(R.id.iv_open_child_list);
        TextUtils.filtNull(tv_id, item.getOrderNo());
        TextUtils.filtNull(tv_date, "交易时间：" + MyDateUtils.formatDateLongToString(item.getUpdatedTime(), TIME_FORMAT));
        TextUtils.filtNull(tv_money, "¥ " + String.format("%.2f", item.getOrderAmount()));
        // getIfPresent matches the status string against the enum constant names and needs a
        // non-null argument, hence the null check first; an unknown or missing status gives null,
        // and the label then shows only its prefix.
        BeanEnum.PayOrderStatus payOrderStatus = item.getPayOrderStatus() == null ? null
                : Enums.getIfPresent(BeanEnum.PayOrderStatus.class, item.getPayOrderStatus()).orNull();
        TextUtils.filtNull(tv_type, "订单状态：" + (payOrderStatus == null ? "" : payOrderStatus.getValue()));
        // Both branches set visibility because rows are recycled; without the else branch, a row
        // once bound to a paying order would keep its buttons for any later order.
        if (BeanEnum.PayOrderStatus.PAYING.toString().equals(item.getPayOrderStatus())) {
            tv_cancle_order.setVisibility(View.VISIBLE);
            tv_pay_order.setVisibility(View.VISIBLE);
        } else {
            tv_cancle_order.setVisibility(View.GONE);
            tv_pay_order.setVisibility(View.GONE);
        }
        // An open row gets the up arrow and a fresh child list; a closed row gets the down arrow
        // and hides the list without clearing it.
        if (item.isOpen()) {
            Glide.with(mContext).load(R.drawable.app_ic_go_up).asBitmap().into(iv_open_child_list);
            childList.setVisibility(View.VISIBLE);
            // A new layout manager and child adapter are created on every bind of an open row, so
            // no child state carries over between binds.
            childList.setLayoutManager(new LinearLayoutManager(mContext));
            PayOrderListChildAdapter payOrderListChildAdapter = new PayOrderListChildAdapter(R.layout.home_pay_order_list_child_item);
            childList.setAdapter(payOrderListChildAdapter);
            payOrderListChildAdapter.setNewData(item.getSummaryList());
        } else {
            Glide.with(mContext).load(R.drawable.app_ic_go_down).asBitmap().into(iv_open_child_list);
            childList.setVisibility(View.GONE);
        }

        iv_open_child_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemChildClickListener() != null) {
                    // The position is looked up at click time with indexOf rather than captured at
                    // bind time, so it stays correct if rows above shift; it finds the first equal
                    // item and is -1 if the item has left the data.
                    getOnItemChildClickListener().onItemChildClick(payOrderListAdapter, iv_open_child_list, getData().indexOf(item));
                }
            }
        });

        tv_cancle_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing when no item-child listener is registered.
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(payOrderListAdapter, tv_cancle_order, getData().indexOf(item));
                }
            }
        });

        tv_pay_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(payOrderListAdapter, tv_pay_order, getData().indexOf(item));
                }
            }
        });
    }
}
