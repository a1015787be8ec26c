/*
 * Binds paid-bill history rows with order number, deal time, total and pay mode, plus a
 * collapsible nested list of fee lines. Only the bean's open flag decides whether the nested list
 * shows. The expand arrow and the invoice text just report item-child clicks with the bean's
 * current index, so the owner flips the flag or starts the download, then refreshes.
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
import com.meltavel.sc.baselibrary.utils.MyDateUtils;
import com.meltavel.sc.baselibrary.utils.TextUtils;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.BillHistoryRsp;
import com.cyvofen.sc.client.homecomponent.R;

public class BillHistoryListAdapter extends BaseQuickAdapter<BillHistoryRsp.DataBean, BaseViewHolder> {

    public BillHistoryListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BillHistoryRsp.DataBean dataBean) {
        TextView tv_id = baseViewHolder.getView(R.id.tv_id);
        TextView tv_date = baseViewHolder.getView(R.id.tv_date);
        TextView tv_money = baseViewHolder.getView(R.id.tv_money);
        TextView tv_type = baseViewHolder.getView(R.id.tv_type);

        final TextView tv_down_load_invoice = baseViewHolder.getView(R.id.tv_down_load_invoice);

        final RecyclerView childList = baseViewHolder.getView(R.id.child_list);
        final ImageView iv_open_child_list = baseViewHolder.getView(R.id.iv_open_child_list);

        TextUtils.filtNull(tv_id, dataBean.getKeyNo());
        TextUtils.filtNull(tv_date, "交易时间："+ MyDateUtils.formatDateLongToString(dataBean.getDealTime(),"yyyy/MM/dd HH:mm"));
        // The total is shown with two decimals, so 99.0 becomes ¥ 99.00.
        TextUtils.filtNull(tv_money,"¥ " + String.format("%.2f", dataBean.getTotal()));
        TextUtils.filtNull(tv_type,"支付方式：" + dataBean.getPayMode());

        // When the row is open, a new layout manager and BillHistoryListChildAdapter are attached
        // on each bind and fed the bean's list. When closed, the list is only hidden and keeps
        // whatever adapter it had.
        if (dataBean.isOpen()){
            Glide.with(mContext).load(R.drawable.app_ic_go_up)
                    .asBitmap().into(iv_open_child_list);
            childList.setVisibility(View.VISIBLE);
            childList.setLayoutManager(new LinearLayoutManager(mContext));
            BillHistoryListChildAdapter adapter = new BillHistoryListChildAdapter(R.layout.home_pay_order_list_child_item);
            childList.setAdapter(adapter);
            adapter.setNewData(dataBean.getList());
        }else {
            Glide.with(mContext).load(R.drawable.app_ic_go_down)
                    .asBitmap().into(iv_open_child_list);
            childList.setVisibility(View.GONE);
        }

        // Named reference to this adapter, because inside the anonymous listeners this would mean
        // the listener.
        final BillHistoryListAdapter billHistoryListAdapter = this;
        iv_open_child_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getData().indexOf runs at click time and matches by equals, so a bean no longer
                // in the list gives -1.
                if (getOnItemChildClickListener() != null)
                    getOnItemChildClickListener().onItemChildClick(billHistoryListAdapter,iv_open_child_list,billHistoryListAdapter.getData().indexOf(dataBean));
            }
        });

        tv_down_load_invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getOnItemChildClickListener() != null)
                    getOnItemChildClickListener().onItemChildClick(billHistoryListAdapter,tv_down_load_invoice,billHistoryListAdapter.getData().indexOf(dataBean));
            }
        });

    }
}
