/*
 * Shows the user's houses as a swipeable card pager, lists the bill groups for the house on
 * screen, and lets items be ticked to build a payment. onResume asks the presenter for the house
 * list. showGetMyHouseList builds the pager and requests bills for the first house, and each page
 * change requests bills for that page. showPostBilList ignores replies whose position is no longer
 * the current page. Every tick or expand change ends in sumMoney, which rebuilds the total, the
 * pay button's state and selectBillList, the per-group summary handed to BillOrderDetailActivity.
 */
package com.cyvofen.sc.client.homecomponent.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.util.Utils;
import com.meltavel.sc.baselibrary.utils.ArrayUtil;
import com.meltavel.sc.baselibrary.utils.TextUtils;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.MyHouseListRsp;
import com.meltavel.sc.basenetworkframe.bean.workordercomponent.housebill.BillBusinessHouseBillRsp;
import com.meltavel.sc.basenetworkframe.helper.SharedPreferenceHelper;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.meltavel.sc.componentservice.base.MvpBaseActivity;
import com.meltavel.sc.componentservice.dialog.ShowAlertDialog;
import com.cyvofen.sc.client.homecomponent.R;
import com.cyvofen.sc.client.homecomponent.adapter.BillListAdapter;
import com.cyvofen.sc.client.homecomponent.adapter.CommunityFragmentAdapter;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;
import com.cyvofen.sc.client.homecomponent.mvp.model.BillModelImpl;
import com.cyvofen.sc.client.homecomponent.mvp.presenter.BillPresenterImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @ClassName:BillListActivity
 * 账单页面
 */
@Route(path = "/home/BillListActivity")
public class BillListActivity extends MvpBaseActivity<BillPresenterImpl, BillModelImpl> implements View.OnClickListener, AppContract.BillView {
    private ViewPager vp_house;
    private TextView tv_total_money;
    private TextView bottom_view_bn;
    private TextView tv_des;
    private TextView tv_des2;
    private BillListAdapter billListAdapter;
    private RecyclerView rv_list;
    private View cl_empty;
    /**
     * House card i gets bg[i % 4], so the fifth card (i = 4) reuses the green background.
     */
    private int[] bg = new int[]{com.meltavel.sc.baseresource.R.drawable.common_gradient_green_bg, com.meltavel.sc.baseresource.R.drawable.common_gradient_yellow_bg, com.meltavel.sc.baseresource.R.drawable.common_gradient_blue_bg, com.meltavel.sc.baseresource.R.drawable.common_gradient_red_bg};
    /**
     * Set only when the house list reply is non-empty; the click handlers that index it with the
     * pager's current item rely on that.
     */
    private List<MyHouseListRsp.DataBean> houseDataBeans;
    /**
     * The same list object is given to the adapter, so positions from adapter callbacks index it
     * directly; it is replaced only by an accepted bill reply.
     */
    private List<BillBusinessHouseBillRsp.DataBean> billList;
    /**
     * Rebuilt from scratch by sumMoney, with one summary per group that has at least one ticked
     * item; passed as a parcelable list on checkout.
     */
    private ArrayList<BillBusinessHouseBillRsp.DataBean> selectBillList = new ArrayList<>();
    private double sumMoney;
    /**
     * True when any group's selected state is above 0 or any item is ticked; it drives whether the
     * pay button is enabled.
     */
    private boolean canCommit;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_bill_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        vp_house = findViewById(R.id.vp_house);
        tv_total_money = findViewById(R.id.tv_total_money);
        bottom_view_bn = findViewById(R.id.bottom_view_bn);
        tv_des = findViewById(R.id.tv_des);
        tv_des2 = findViewById(R.id.tv_des2);
        rv_list = findViewById(R.id.rv_list);
        cl_empty = findViewById(R.id.cl_empty);
        bottom_view_bn.setOnClickListener(this);
        setText();
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The loading dialog is closed by showPostBilList, showError or a failed or empty house
        // reply; reloading on every resume refreshes bills after returning from another screen.
        showLoadDialog();
        mPresenter.getMyHouseList(String.valueOf(SharedPreferenceHelper.getID()));
    }

    private void initRecyclerView() {
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        billListAdapter = new BillListAdapter(this, R.layout.home_bill_list_item);
        rv_list.setAdapter(billListAdapter);
        DividerItemDecoration divider =  new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.common_shape_recyclerview_decoration_trans);
        divider.setDrawable(drawable);
        rv_list.addItemDecoration(divider);
        billListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                BillBusinessHouseBillRsp.DataBean data = billList.get(position);
                if (id == R.id.checkbox) {
                    // Groups disabled in showPostBilList (isPay == 1) ignore the group checkbox.
                    if (!data.isEnable()) {
                        return;
                    }
                    //根据当前勾选状态切换全部子项的勾选状态
                    int selectedState = data.getSelectedState();
                    List<BillBusinessHouseBillRsp.DataBean.ListBean> list = data.getList();
                    if (list != null && list.size() > 0) {
                        for (BillBusinessHouseBillRsp.DataBean.ListBean listDate : list) {
                            // States 0 (none) and 1 (partial) both lead to ticking every item, and
                            // state 2 (all) clears them; a partly ticked group of 3 becomes 3
                            // ticked with state 2.
                            if (selectedState == 0|| selectedState == 1) {
                                listDate.setSelected(true);
                            } else {
                                listDate.setSelected(false);
                            }
                        }
                    }
                    if (selectedState == 0|| selectedState == 1) {
                        data.setSelectedState(2);
                    } else {
                        data.setSelectedState(0);
                    }
                    billListAdapter.notifyItemChanged(position);
                    sumMoney();
                } else if (id == R.id.top_view) {
                    // Only flips expansion; sumMoney runs anyway, though the selection is
                    // unchanged.
                    data.setOpen(!data.isOpen());
                    billListAdapter.notifyItemChanged(position);
                    sumMoney();
                } else if (id == R.id.tv_go_to_history) {
                    Intent intent = new Intent(BillListActivity.this, BillHistoryActivity.class);
                    Bundle bundle = new Bundle();
                    // History opens for the house currently shown in the pager, not for the
                    // group's own data.
                    bundle.putString("houseId",String.valueOf(houseDataBeans.get(vp_house.getCurrentItem()).getHouseId()));
                    bundle.putInt("index", 1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        billListAdapter.setOnChildClickListener(new BillListAdapter.ChildOnclickListener() {
            @Override
            public void childOnClickListener(int groupPosition, int childPosition) {
                // Ticked items are kept as a leading run. Ticking item k ticks items 0..k and
                // clears the rest. Unticking k clears k and everything after, leaving earlier
                // items as they were. With 4 unticked items, clicking item 2 gives ticked, ticked,
                // ticked, clear.
                List<BillBusinessHouseBillRsp.DataBean.ListBean> list = billList.get(groupPosition).getList();
                //不能操作就直接return掉
                if (!list.get(childPosition).isEnable()) {
                    return;
                }
                //当前的状态是否已勾选
                boolean selectState = list.get(childPosition).isSelected();
                //循环设置列表状态
                for (int i = 0; i < list.size(); i++) {
                    BillBusinessHouseBillRsp.DataBean.ListBean dataBean = list.get(i);
                    if (i == childPosition) {
                        dataBean.setSelected(!selectState);
                    } else if (i < childPosition) {
                        if (!selectState) {
                            dataBean.setSelected(true);
                        }
                    } else {
                        // Items after the clicked one are always cleared, so no gap can appear
                        // inside the ticked run.
                        dataBean.setSelected(false);
                    }
                }
                // The group state comes from the clicked position. Last item ticked gives 2. Last
                // item unticked gives 1, or 0 for a one-item list. First item ticked gives 1,
                // first unticked gives 0. Any middle item gives 1. E.g. ticking item 3 of 4 gives
                // state 2.
                if (childPosition == (list.size() - 1) && list.get(childPosition).isSelected()) { //如果选中的是最后一条或者最下面一条数据为勾上了，整体状态为全选
                    billList.get(groupPosition).setSelectedState(2);//全选
                } else if (childPosition == (list.size() - 1) && (!list.get(childPosition).isSelected())) {  //如果选中的最后一条或者最下面一条数据为没勾上了，整体状态有两个状态了
                    // In a one-item list, unticking the only item leaves nothing selected.
                    if (childPosition != 0) {
                        billList.get(groupPosition).setSelectedState(1);//部分选择
                    } else {
                        billList.get(groupPosition).setSelectedState(0);//不选
                    }
                } else if (childPosition != (list.size() - 1)) {  //勾选的不是最后一条
                    if (childPosition == 0 && list.get(childPosition).isSelected()) { //如果勾选的是第一条
                        billList.get(groupPosition).setSelectedState(1);
                    } else if (childPosition == 0 && (!list.get(childPosition).isSelected())) {
                        billList.get(groupPosition).setSelectedState(0);
                    } else if (childPosition != 0) {
                        billList.get(groupPosition).setSelectedState(1);
                    }
                }
                billListAdapter.notifyItemChanged(groupPosition);
                sumMoney();
            }
        });
    }

    /**
     * 合计金额
     */
    private void sumMoney() {
        // All three outputs are reset first, so the result depends only on the current tick flags
        // in billList.
        canCommit = false;
        sumMoney = 0;
        selectBillList.clear();
        if (billList != null) {
            for (BillBusinessHouseBillRsp.DataBean bean : billList) {
                // A fresh summary per group; its start date of 0 marks that no ticked item has
                // been seen yet.
                BillBusinessHouseBillRsp.DataBean dataBean = new BillBusinessHouseBillRsp.DataBean();
                dataBean.setGroupFeeItemName(bean.getGroupFeeItemName());
                // A group state above 0 enables payment even if no item in it is ticked.
                if (bean.getSelectedState() > 0) {
                    canCommit = true;
                }
                double feeTotal = 0.0d;
                for (int i = 0; i < bean.getList().size(); i++) {
                    if (bean.getList().get(i).isSelected()) {
                        sumMoney = sumMoney + bean.getList().get(i).getOwedAmount();
                        canCommit = true;
                        //计算账单总金额
                        feeTotal = feeTotal + bean.getList().get(i).getOwedAmount();
                        // The first ticked item sets both dates, and each later ticked one
                        // overwrites only the end date. The summary therefore spans from the first
                        // ticked item's start to the last ticked item's deadline, in list order.
                        if (dataBean.getStartDate() == 0) {
                            dataBean.setStartDate(bean.getList().get(i).getFeeStartDate());
                            dataBean.setEndDate(bean.getList().get(i).getFeeDeadLineDate());
                        } else {
                            dataBean.setEndDate(bean.getList().get(i).getFeeDeadLineDate());
                        }
                    }

                }
                // The group's ticked subtotal is stored on the source group as well as on the
                // summary.
                bean.setSelectedFeeTotal(feeTotal);
                dataBean.setFeeTotal(feeTotal);
                // Groups with no ticked item are left out, and so is one whose first ticked item
                // has a start date of 0.
                if (dataBean.getStartDate() > 0) selectBillList.add(dataBean);
            }
        }
        // Rounded to two decimals with the default locale, e.g. 123.456 becomes "¥ 123.46"; this
        // text is what onClick passes on.
        tv_total_money.setText("¥ " + String.format("%.2f", sumMoney));
        if (canCommit) {
            bottom_view_bn.setEnabled(true);
            bottom_view_bn.setBackgroundResource(R.drawable.common_shape_radius6_blue_bg);
        } else {
            bottom_view_bn.setEnabled(false);
            bottom_view_bn.setBackgroundResource(R.drawable.common_shape_radius6_gray_bg);
        }
    }


    private void initViewPager(List<MyHouseListRsp.DataBean> houseDataBeans) {
        // A negative page margin of 30 dp makes neighbouring cards overlap the current one. The
        // offscreen limit keeps up to 5 pages alive on each side.
        vp_house.setPageMargin(Utils.dp2px(this, -30));
        vp_house.setOffscreenPageLimit(5);
        ArrayList<View> views = new ArrayList<>();
        for (int i = 0; i < houseDataBeans.size(); i++) {
            // One card view per house, built in list order so pager position i matches
            // houseDataBeans index i.
            View view = LayoutInflater.from(this).inflate(R.layout.home_bill_list_vp_item, null, false);
            View cl_view = view.findViewById(R.id.cl_view);
            TextView tv_address = view.findViewById(R.id.tv_address);
            TextView tv_ower_name = view.findViewById(R.id.tv_ower_name);
            TextView tv_house_area = view.findViewById(R.id.tv_house_area);
            TextView tv_bill_history = view.findViewById(R.id.tv_bill_history);
            // Both branches pick bg[i % bg.length]; the first only avoids the modulo for small i.
            if (i < bg.length) {
                cl_view.setBackgroundResource(bg[i]);
            } else {
                int backGroundIndex = i % bg.length;
                cl_view.setBackgroundResource(bg[backGroundIndex]);
            }
            TextUtils.filtNullString(tv_address, houseDataBeans.get(i).getRoomAddress());
            tv_ower_name.setText("业主：" + houseDataBeans.get(i).getOwnerNames());
            tv_house_area.setText("面积：" + houseDataBeans.get(i).getAcreage());
            // Card history clicks go to onClick, which uses the pager's current item rather than
            // i.
            tv_bill_history.setOnClickListener(this);
            views.add(view);
        }
        CommunityFragmentAdapter adapter = new CommunityFragmentAdapter(views);
        vp_house.setAdapter(adapter);
        // This runs again on every resume, so earlier listeners are dropped to avoid duplicate
        // bill requests per page change.
        vp_house.clearOnPageChangeListeners();
        vp_house.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //房子改变时。请求列表数据
                MyHouseListRsp.DataBean dataBean = BillListActivity.this.houseDataBeans.get(position);
                HashMap<String, Object> params = new HashMap<>();
                params.put("areaId", SharedPreferenceHelper.getAreaId());
                params.put("houseId", dataBean.getHouseId());
                // The page position travels with the request so showPostBilList can drop a reply
                // if the user has swiped on; no loading dialog is shown here.
                mPresenter.postBilList(params,position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 显示list
     */
    private void showList() {
        rv_list.setVisibility(View.VISIBLE);
        tv_des.setVisibility(View.VISIBLE);
        cl_empty.setVisibility(View.GONE);
    }

    /**
     * 显示整个页面的空页面
     */
    private void showEmpty() {
        rv_list.setVisibility(View.GONE);
        tv_des.setVisibility(View.GONE);
        cl_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bottom_view_bn) {
            Bundle bundle =  new Bundle();
            // The formatted total text, including the "¥ " prefix, is passed as is.
            bundle.putString("totalMoney",tv_total_money.getText().toString());
            bundle.putString("address",houseDataBeans.get(vp_house.getCurrentItem()).getRoomAddress());
            // Holds the summaries from the last sumMoney run, one per group with ticked items.
            bundle.putParcelableArrayList("selectBillList", selectBillList);
            startActivity(BillOrderDetailActivity.class, bundle);
        } else if (v.getId() == R.id.tv_bill_history) {
            int houseId = houseDataBeans.get(vp_house.getCurrentItem()).getHouseId();
            Bundle bundle =  new Bundle();
            bundle.putString("houseId",String.valueOf(houseId));
            startActivity(BillHistoryActivity.class, bundle);
        }
    }

    @Override
    public void showGetMyHouseList(MyHouseListRsp rsp) {
        if (rsp.isSuccess()) {
            if (!ArrayUtil.isEmpty(rsp.getData())) {
                houseDataBeans = rsp.getData();
                initViewPager(houseDataBeans);
                // Bills for the first house are requested straight away; the loading dialog stays
                // open until that reply.
                MyHouseListRsp.DataBean dataBean = houseDataBeans.get(0);
                HashMap<String, Object> params = new HashMap<>();
                params.put("areaId", SharedPreferenceHelper.getAreaId());
                params.put("houseId", dataBean.getHouseId());
                mPresenter.postBilList(params,0);
            } else {
                // With no houses the dialog closes, but the pager and list keep whatever they
                // showed before.
                dismissDialog();
            }
        } else {
            dismissDialog();
            showToast(rsp.getErrorMsg());
        }
    }

    @Override
    public void showPostBilList(BillBusinessHouseBillRsp billBusinessHouseBillRsp,int position) {
        // The dialog is closed before the stale check, so a dropped reply still ends the loading
        // state.
        dismissDialog();
        if (billBusinessHouseBillRsp.isSuccess()) {
            // A reply for a page no longer shown is discarded and billList is left untouched.
            if(vp_house.getCurrentItem()!=position) return;
            billList = billBusinessHouseBillRsp.getData();
            if (billList != null && billList.size() > 0) {
                showList();
                boolean havUnpayOrder = false;
                for (BillBusinessHouseBillRsp.DataBean dataBean : billList) {
                    // A group whose isPay is 1 is disabled and cleared, along with all its items,
                    // so neither checkbox handler can select it. One or more such groups trigger a
                    // single dialog per reply.
                    if (dataBean.getIsPay() == 1) {
                        havUnpayOrder = true;
                        dataBean.setEnable(false);
                        dataBean.setSelectedState(0);
                        for (BillBusinessHouseBillRsp.DataBean.ListBean listBean : dataBean.getList()) {
                            listBean.setSelected(false);
                            listBean.setEnable(false);
                        }
                    }
                }
                if (havUnpayOrder) showUnpayOrder();
            } else {
                showEmpty();
            }
            // The adapter gets the new list even when it is null or empty. sumMoney then resets
            // the total and the button to match the cleared ticks.
            billListAdapter.setNewData(billList);
            sumMoney();
        } else {
            // On failure the previous list and total stay on screen.
            showToast(billBusinessHouseBillRsp.getErrorMsg());
        }
    }

    @Override
    public void showError(ApiException apiException) {
        dismissDialog();
        // Any request error hides the list, whichever request failed.
        showEmpty();
        showToast(apiException.errorInfo.error);
    }

    private void setText() {
        String des = "温馨提示：如您的账单未显示或对账单显示金额有异议，请及时联系物业客服中心";
        SpannableString value = new SpannableString(des);
        // Index 5 ends the five-character prefix "温馨提示：" shown in darker gray, and 36 is the
        // string's full length, so the second span covers the rest.
        value.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_color_gray_66)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        value.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_color_gray_99)), 5, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_des.setText(value);
        // Both description views share the same styled text.
        tv_des2.setText(value);
    }

    /**
     * 有未支付订单弹窗
     */
    private void showUnpayOrder(){
        // The dialog's callback opens history for the current house with index 1, the same target
        // as the list's history link.
        ShowAlertDialog.showCommenDialog(this, "", "您存在未支付订单", "", "忽略", "去支付", true, new ShowAlertDialog.CallInterface() {
            @Override
            public void execute() {
                Bundle bundle =  new Bundle();
                bundle.putString("houseId",String.valueOf(houseDataBeans.get(vp_house.getCurrentItem()).getHouseId()));
                bundle.putInt("index", 1);
                startActivity(BillHistoryActivity.class,bundle);
            }
        });
    }

    @Override
    public Context getContext() {
        return null;
    }
}
