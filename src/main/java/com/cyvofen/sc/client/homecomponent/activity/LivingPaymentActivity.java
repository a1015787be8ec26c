/*
 * Shows the utility bill entries (gas, water, high-quality water, heating, electricity) under a
 * swipeable pager of the user's certified houses, with each entry showing the balance for the
 * house on screen. On start it builds the fixed rows, then asks the presenter for certified
 * houses. When they arrive it builds one pager page per house and requests payment info for the
 * current page, and again on every page change. Each response is checked against the current page,
 * then matched to the rows by energy type. Tapping a row's child view opens one mini program for
 * electricity and another for every other type.
 */
package com.cyvofen.sc.client.homecomponent.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.os.Bundle;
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
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.LivingPaymentRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.MineMyHouseRsp;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.meltavel.sc.baseresource.R;
import com.meltavel.sc.componentservice.base.MvpBaseActivity;
import com.meltavel.sc.componentservice.utils.ShareUtils;
import com.cyvofen.sc.client.homecomponent.adapter.CommunityFragmentAdapter;
import com.cyvofen.sc.client.homecomponent.adapter.LivingPaymentListAdapter;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;
import com.cyvofen.sc.client.homecomponent.mvp.model.LivingPaymentModelImpl;
import com.cyvofen.sc.client.homecomponent.mvp.presenter.LivingPaymentPresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活缴费
 */
@Route(path = "/home/LivingPaymentActivity")
public class LivingPaymentActivity extends MvpBaseActivity<LivingPaymentPresenterImpl, LivingPaymentModelImpl> implements AppContract.LivingPaymentView {

    private RecyclerView listView;
    private ViewPager vp_house;
    /**
     * Page backgrounds, picked by page index modulo this array's length.
     */
    private int[] bg = {R.drawable.common_gradient_green_bg, R.drawable.common_gradient_yellow_bg, R.drawable.common_gradient_blue_bg, R.drawable.common_gradient_red_bg};
    /**
     * These three arrays and listName are parallel: entry i of each describes row i, so they must
     * keep the same length and order, and listName's length drives the loop that builds the rows.
     */
    private int[] listIcon = {R.drawable.gas_icon, R.drawable.water_icon01, R.drawable.water_icon02, R.drawable.hot_icon, R.drawable.electricity_icon};
    private String[] listName = {"燃气", "水费", "高质量水", "热力", "电费"};
    /**
     * These values are compared with the energy type in payment responses to find which row a
     * balance belongs to.
     */
    private String[] listType = {"GAS", "WATER", "PURE_WATER", "HEATING", "ELECTRICITY"};

    /**
     * Certified houses in pager order, so index i is both the page and the house whose code is
     * sent for page i; null until the first successful response.
     */
    private List<MineMyHouseRsp.DataBean> dataBeans;
    /**
     * The rows shown in the list; their balance and customer name are overwritten in place for
     * each payment response.
     */
    private ArrayList<LivingPaymentRsp.DataBean> list;
    private LivingPaymentListAdapter adapter;

    @Override
    public int getLayoutId() {
        return com.cyvofen.sc.client.homecomponent.R.layout.home_activity_living_payment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        vp_house = (ViewPager) findViewById(com.cyvofen.sc.client.homecomponent.R.id.vp_house);
        listView = findViewById(com.cyvofen.sc.client.homecomponent.R.id.list);
        // Rows are built before the request so that list exists by the time any payment response
        // arrives.
        initListview();
        // Closed again in showGetCertifiedHouses or showError.
        showLoadDialog();
        mPresenter.getCertifiedHouses();

    }

    private void initListview() {
        listView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new LivingPaymentListAdapter();
        listView.setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, com.cyvofen.sc.client.homecomponent.R.drawable.common_shape_recyclerview_decoration_trans));
        listView.addItemDecoration(divider);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter is raw-typed, so the row object is cast back to its bean type.
                LivingPaymentRsp.DataBean dataBean = (LivingPaymentRsp.DataBean) adapter.getData().get(position);
                ShareUtils shareUtils = ShareUtils.getShareUitls(LivingPaymentActivity.this);
                if ("ELECTRICITY".equals(dataBean.getEnergyType())) {
                    shareUtils.openMiniProgram("YOUR_ELECTRICITY_MINI_PROGRAM_ID", "/pages/index/index");
                } else {
                    shareUtils.openMiniProgram("YOUR_PAYMENT_MINI_PROGRAM_ID", "/pages/index/index");
                }
            }
        });

        list = new ArrayList<>();
        for (int i = 0; i < listName.length; i++) {
            LivingPaymentRsp.DataBean dataBean = new LivingPaymentRsp.DataBean();
            dataBean.setIconId(listIcon[i]);
            dataBean.setTypeName(listName[i]);
            dataBean.setEnergyType(listType[i]);
            // Every row except the last (electricity) starts with the placeholder balance;
            // electricity has none until the first payment response resets all rows.
            if (i != listName.length - 1) {
                dataBean.setBalance("余额 ¥--");
            }
            list.add(dataBean);
        }
        // The adapter is given the same list instance, which is why later in-place edits followed
        // by notifyDataSetChanged are enough.
        adapter.setNewData(list);
    }

    private void initViewPager(List<MineMyHouseRsp.DataBean> datas) {
        // A negative margin of 30dp makes pages overlap so neighbouring houses peek in; up to 5
        // pages on each side are kept built.
        vp_house.setPageMargin(Utils.dp2px(this, -30));
        vp_house.setOffscreenPageLimit(5);

        ArrayList<View> pageViews = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            View view = LayoutInflater.from(this).inflate(com.cyvofen.sc.client.homecomponent.R.layout.home_mine_vp_item, null, false);
            View cl_view = view.findViewById(com.cyvofen.sc.client.homecomponent.R.id.cl_view);
            TextView tv_address = view.findViewById(com.cyvofen.sc.client.homecomponent.R.id.tv_address);
            // With 4 backgrounds, page 5 takes bg[5 % 4] = bg[1]; pages 0 to 3 get the same result
            // from either branch.
            if (i < bg.length) {
                cl_view.setBackgroundResource(bg[i]);
            } else {
                cl_view.setBackgroundResource(bg[i % (bg.length)]);
            }
            TextUtils.filtNullString(tv_address, datas.get(i).getDisplayName());
            pageViews.add(view);
        }

        CommunityFragmentAdapter adapter = new CommunityFragmentAdapter(pageViews);
        vp_house.setAdapter(adapter);
        // Each newly selected page triggers a new payment request for that page's house.
        vp_house.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                getMoneyInfo();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // Requests the balances for the page shown first, since no page change has happened yet.
        getMoneyInfo();
    }

    /**
     * Sends the current page's house code together with the page index; the index comes back in
     * showGetPayInfo so stale answers can be told apart.
     */
    private void getMoneyInfo() {
        // 没有认证房屋时不查询
        if (dataBeans == null || dataBeans.isEmpty()) {
            return;
        }
        mPresenter.getPayInfo(dataBeans.get(vp_house.getCurrentItem()).getHouseCode(), vp_house.getCurrentItem());
    }

    @Override
    public void showGetCertifiedHouses(MineMyHouseRsp response) {
        dismissDialog();
        if (response.isSuccess()) {
            // Stored before initViewPager because getMoneyInfo reads this list to find the house
            // code.
            dataBeans = response.getData();
            initViewPager(dataBeans);
        } else {
            showToast(response.getErrorMsg());
        }
    }

    /**
     * Results are applied by resetting every row, then copying the balance and customer name from
     * each response entry into the row with the same energy type.
     */
    @Override
    public void showGetPayInfo(LivingPaymentRsp response, int position) {
        //确保是当前item
        if (position != vp_house.getCurrentItem())
            return;
        //当前界面的余额
        for (LivingPaymentRsp.DataBean item : list) {
            // The reset keeps types missing from this house's response from showing the previous
            // house's balance or name.
            item.setCustomerName("");
            item.setBalance("余额 ¥--");
        }

        if (!ArrayUtil.isEmpty(response.getData())) {
            for (LivingPaymentRsp.DataBean dataBean : response.getData()) {
                for (LivingPaymentRsp.DataBean item : list) {
                    // Each response entry updates only the first row with an equal energy type;
                    // later duplicates of that type in the response overwrite it again.
                    if (dataBean.getEnergyType().equals(item.getEnergyType())) {
                        String balance = dataBean.getBalance();
                        if (android.text.TextUtils.isEmpty(balance)) {
                            item.setBalance("余额 ¥--");
                        } else {
                            // The balance string is parsed and shown with two decimals, e.g.
                            // "12.5" becomes "余额 ¥12.50" and "3" becomes "余额 ¥3.00".
                            item.setBalance("余额 ¥" + String.format("%.2f", Double.parseDouble(balance)));
                        }
                        item.setCustomerName(dataBean.getCustomerName());
                        break;
                    }
                }
            }
        }
        // A full refresh is used because rows were changed in place rather than replaced.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(ApiException e) {
        // Closes the loading dialog opened in initView.
        dismissDialog();
        showToast(e.errorInfo.error);
    }

    @Override
    public Context getContext() {
        return null;
    }
}
