/*
 * Shows a payment confirmation screen from the launching bundle: the total text, the address and
 * the selected bill summaries under the keys totalMoney, address and selectBillList. The summaries
 * are displayed by PayOrderDetailListAdapter, and the bottom button shows a toast.
 */
package com.cyvofen.sc.client.homecomponent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavel.sc.basenetworkframe.bean.workordercomponent.housebill.BillBusinessHouseBillRsp;
import com.meltavel.sc.componentservice.base.MvpBaseActivity;
import com.cyvofen.sc.client.homecomponent.R;
import com.cyvofen.sc.client.homecomponent.adapter.PayOrderDetailListAdapter;

import java.util.ArrayList;

/**
 * @ClassName:BillOrderDetailActivity
 * 账单支付页面
 */
public class BillOrderDetailActivity extends MvpBaseActivity implements View.OnClickListener {
    private TextView tv_address_name;
    private TextView bottom_view_bn;
    private TextView tv_money;
    private TextView tv_total_money;
    private RecyclerView rv_list;
    private PayOrderDetailListAdapter payOrderDetailListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_bill_order_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_address_name = findViewById(R.id.tv_address_name);
        tv_money = findViewById(R.id.tv_money);
        bottom_view_bn = findViewById(R.id.bottom_view_bn);
        tv_total_money = findViewById(R.id.tv_total_money);
        rv_list = findViewById(R.id.rv_list);
        bottom_view_bn.setOnClickListener(this);
        // The adapter must exist before the extras are read, because setNewData is called on it
        // below.
        initRecycler();
        // Without extras the views keep their layout defaults and the list stays empty.
        if (getIntent() != null && getIntent().getExtras() != null) {
            String totalMoney = getIntent().getExtras().getString("totalMoney");
            String address = getIntent().getExtras().getString("address");
            ArrayList<BillBusinessHouseBillRsp.DataBean> dataBeans = getIntent().getExtras().getParcelableArrayList("selectBillList");
            // totalMoney already includes the "¥ " prefix, so this shows e.g. "合计：¥ 12.00" in both
            // places.
            tv_money.setText("合计：" + totalMoney);
            tv_total_money.setText("合计：" + totalMoney);
            tv_address_name.setText(address);
            // Each summary holds a group name, the date span of its ticked items and their total.
            payOrderDetailListAdapter.setNewData(dataBeans);
        }
    }

    private void initRecycler() {
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        payOrderDetailListAdapter = new PayOrderDetailListAdapter(R.layout.home_bill_order_detail_list_child_item);
        rv_list.setAdapter(payOrderDetailListAdapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bottom_view_bn) {
            // The button only shows a toast with the text "bottom_view_bn"; no payment request is
            // made.
            showToast("bottom_view_bn");
        }
    }
}
