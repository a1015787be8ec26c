/*
 * Binds payable fee groups, each with a three-state selection mark, name, totals, an optional
 * frozen-reason line and a collapsible nested BillChildListAdapter. onBindViewHolder first creates
 * a fresh child adapter and wires the clicks, then calls super, which runs convert to fill that
 * child adapter. Group taps go to the item-child listener with the group position. Nested taps go
 * to ChildOnclickListener with both positions. Expansion and selection come only from the beans.
 */
package com.cyvofen.sc.client.homecomponent.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltavel.sc.baselibrary.utils.TextUtils;
import com.meltavel.sc.basenetworkframe.bean.workordercomponent.housebill.BillBusinessHouseBillRsp;
import com.cyvofen.sc.client.homecomponent.R;

public class BillListAdapter extends BaseQuickAdapter<BillBusinessHouseBillRsp.DataBean, BaseViewHolder> {
    /**
     * Holds the child adapter made by the latest onBindViewHolder; convert writes into this field
     * rather than into the row's RecyclerView, so it depends on that call order.
     */
    private BillChildListAdapter billChildListAdapter;
    /**
     * Set through setOnChildClickListener; while it is null, nested taps are dropped.
     */
    private ChildOnclickListener childOnclickListener;

    public BillListAdapter(Activity activity, int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, final int position) {
        final ImageView checkbox = baseViewHolder.getView(R.id.checkbox);
        TextView tv_go_to_history = baseViewHolder.getView(R.id.tv_go_to_history);
        RecyclerView childList = baseViewHolder.getView(R.id.child_list);

        final View topView = baseViewHolder.getView(R.id.top_view);

        childList.setLayoutManager(new LinearLayoutManager(mContext));
        billChildListAdapter = new BillChildListAdapter(mContext,R.layout.home_bill_child_list_item);
        childList.setAdapter(billChildListAdapter);
        // The divider is added only when the recycled RecyclerView has no decoration yet, so
        // rebinding does not stack dividers.
        if (childList.getItemDecorationCount() == 0){
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext,R.drawable.common_shape_e0e7ed_line));
            childList.addItemDecoration(dividerItemDecoration);
        }

        final BillListAdapter adapter = this;
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getOnItemChildClickListener() == null) return;
                // position is fixed at bind time, so these reports are stale if groups move
                // without a rebind.
                getOnItemChildClickListener().onItemChildClick(adapter,topView,position);
            }
        });
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getOnItemChildClickListener() == null) return;
                getOnItemChildClickListener().onItemChildClick(adapter,checkbox,position);
            }
        });
        tv_go_to_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getOnItemChildClickListener() == null) return;
                getOnItemChildClickListener().onItemChildClick(adapter,tv_go_to_history,position);
            }
        });

        // A tap on a child's checkbox and a tap on the child row both arrive as the same (group,
        // child) pair, so the owner cannot tell them apart.
        billChildListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position2) {
                if (childOnclickListener == null)return;
                childOnclickListener.childOnClickListener(position,position2);
            }
        });

        billChildListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position2) {
                if (childOnclickListener == null)return;
                childOnclickListener.childOnClickListener(position,position2);
            }
        });


        super.onBindViewHolder(baseViewHolder, position);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BillBusinessHouseBillRsp.DataBean dataBean) {
        ImageView checkbox = baseViewHolder.getView(R.id.checkbox);
        TextView tv_name = baseViewHolder.getView(R.id.tv_name);
        TextView tv_money = baseViewHolder.getView(R.id.tv_money);
        TextView tv_select_money = baseViewHolder.getView(R.id.tv_select_money);
        TextView tv_frozen_reason = baseViewHolder.getView(R.id.tv_frozen_reason);

        View llReason = baseViewHolder.getView(R.id.ll_reason);

        ImageView iv_open = baseViewHolder.getView(R.id.iv_open);
        RecyclerView childList = baseViewHolder.getView(R.id.child_list);
        View topView = baseViewHolder.getView(R.id.top_view);

        // 0 shows the empty box, 1 the partly checked icon, and any other value the fully checked
        // icon.
        if (dataBean.getSelectedState() == 0){
            checkbox.setImageResource(R.drawable.common_shape_checkbox_normal);
        }else if (dataBean.getSelectedState() == 1){
            Glide.with(mContext)
                    .load(R.drawable.no_all_checked_icon)
                    .asBitmap()
                    .into(checkbox);
        }else {
            Glide.with(mContext)
                    .load(R.drawable.all_checked_icon)
                    .asBitmap()
                    .into(checkbox);
        }
        if (dataBean.isOpen()){//展开

            childList.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.drawable.app_ic_go_up)
                    .asBitmap().into(iv_open);
        }else {
            childList.setVisibility(View.GONE);
            Glide.with(mContext).load(R.drawable.app_ic_go_down)
                    .asBitmap().into(iv_open);
        }

        // The reason line is hidden only when isPay is not 1 and the frozen reason is not
        // positive. For example, isPay 1 with reason 0 still shows it, asking the user to contact
        // the property service center; reason 3 shows the unpaid-order message.
        if (dataBean.getIsPay() != 1 && dataBean.getFrozenReason() <= 0){
            llReason.setVisibility(View.GONE);
        }else {
            llReason.setVisibility(View.VISIBLE);
            if (dataBean.getFrozenReason() ==3){
                tv_frozen_reason.setText("存在未支付订单");
            }else {
                tv_frozen_reason.setText("账务调整中请联系物业服务中心");
            }
        }

        TextUtils.filtNull(tv_name,dataBean.getGroupFeeItemName());
        TextUtils.filtNull(tv_money,"¥ " + String.format("%.2f",dataBean.getFeeTotal()));
        // The selected total carries a trailing slash, so 30.0 becomes ¥ 30.00/.
        TextUtils.filtNull(tv_select_money,"¥ " + String.format("%.2f",dataBean.getSelectedFeeTotal()) + "/");

        // Fills the child adapter created in onBindViewHolder during this same bind.
        billChildListAdapter.setNewData(dataBean.getList());
    }

    public void setOnChildClickListener(ChildOnclickListener childOnclickListener ){
        this.childOnclickListener = childOnclickListener; }

    /**
     * groupPosition is the outer index captured at bind time; childPosition is the index inside
     * the nested list.
     */
    public interface ChildOnclickListener{
        void childOnClickListener(int groupPosition,int childPosition);
    }
}
