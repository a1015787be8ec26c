/*
 * Binds one family-circle row per bean and chooses its look from the apply time. A positive apply
 * time shows an application, with rent dates and pass and refuse buttons; any other value shows an
 * existing member, with an optional delete button. Both kinds show the identity label. Each button
 * click goes to the item-child click listener with the bean's current index, so the owning screen
 * decides what the action does.
 */
package com.cyvofen.sc.client.homecomponent.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.base.Enums;
import com.meltavel.sc.baselibrary.utils.MyDateUtils;
import com.meltavel.sc.basenetworkframe.bean.BeanEnum;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.AddPersonToMyFamilyRsp;
import com.cyvofen.sc.client.homecomponent.R;

public class AddPersonToMyFamilyAdapter extends BaseQuickAdapter<AddPersonToMyFamilyRsp.DataBean, BaseViewHolder> {

    /**
     * Keeps a reference to this adapter for the anonymous listeners below, because inside them
     * plain this means the listener.
     */
    private final AddPersonToMyFamilyAdapter adapter;

    public AddPersonToMyFamilyAdapter() {
        super(R.layout.home_item_add_person_to_my_fimaly);
        adapter = this;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddPersonToMyFamilyRsp.DataBean dataBean) {
        TextView tv_name = baseViewHolder.getView(R.id.tv_name);
        TextView tv_type = baseViewHolder.getView(R.id.tv_type);
        TextView tv_date = baseViewHolder.getView(R.id.tv_date);
        TextView tv_rent_date = baseViewHolder.getView(R.id.tv_rent_date);
        TextView tv_pass = baseViewHolder.getView(R.id.tv_pass);
        TextView tv_refuse = baseViewHolder.getView(R.id.tv_refuse);
        TextView tv_delete = baseViewHolder.getView(R.id.tv_delete);

        // An identify type that matches no Identity constant falls back to OTHER instead of
        // throwing, so an unexpected type still gets a label.
        BeanEnum.Identity identity = Enums.getIfPresent(BeanEnum.Identity.class, dataBean.getIdentifyType()).or(BeanEnum.Identity.OTHER);
        tv_type.setText(identity.getType());

        /*申请*/
        if (dataBean.getApplyTime() > 0) {
            // Application row: name and mobile are joined with one space, and the apply date and
            // rent range are formatted to the day.
            tv_name.setText(dataBean.getUserName().concat(" ").concat(dataBean.getMobile()));
            tv_date.setText(MyDateUtils.formatDateLongToString(dataBean.getApplyTime(), "yyyy-MM-dd").concat(" 申请"));
            tv_rent_date.setText("租赁日期："
                    .concat(MyDateUtils.formatDateLongToString(dataBean.getRentStartTime(), "yyyy-MM-dd"))
                    .concat("-")
                    .concat(MyDateUtils.formatDateLongToString(dataBean.getRentEndTime(), "yyyy-MM-dd")));

            // Visibility is set in both branches because row views are recycled; otherwise a view
            // hidden for one kind of row would stay hidden for the next.
            tv_delete.setVisibility(View.GONE);
            tv_rent_date.setVisibility(View.VISIBLE);
            tv_pass.setVisibility(View.VISIBLE);
            tv_refuse.setVisibility(View.VISIBLE);
            tv_pass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getOnItemChildClickListener() == null) return;
                    // The index is looked up at click time, so it follows later inserts and
                    // removals; indexOf returns the first equal bean, or -1 if the bean is no
                    // longer in the list.
                    getOnItemChildClickListener().onItemChildClick(adapter, view, mData.indexOf(dataBean));
                }
            });
            tv_refuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getOnItemChildClickListener() == null) return;
                    getOnItemChildClickListener().onItemChildClick(adapter, view, mData.indexOf(dataBean));
                }
            });
        } else { /*邀请*/
            tv_rent_date.setVisibility(View.GONE);
            tv_pass.setVisibility(View.GONE);
            tv_refuse.setVisibility(View.GONE);
            // Only the exact string NO hides the button; null or any other value leaves it
            // visible.
            if ("NO".equals(dataBean.getIsCanDelete())) {
                tv_delete.setVisibility(View.GONE);
            } else {
                tv_delete.setVisibility(View.VISIBLE);
            }
            tv_name.setText(dataBean.getName());
            tv_date.setText(MyDateUtils.formatDateLongToString(dataBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            // When isMine is exactly YES the button offers to leave the family circle; otherwise
            // it offers to remove the person.
            tv_delete.setText("YES".equals(dataBean.getIsMine()) ? "退出家庭圈" : "移除");

            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getOnItemChildClickListener() == null) return;
                    getOnItemChildClickListener().onItemChildClick(adapter, view, mData.indexOf(dataBean));
                }
            });
        }

    }
}
