/*
 * Shows the user's houses in two lists: certified houses, and houses whose certification is still
 * pending. Both lists are loaded by two presenter requests fired together, with a count-down latch
 * of 2 that each response or error counts down once. Tapping a certified house opens
 * AddPersonToMyFamilyActivity with that house's ids. A child click in the pending list asks for
 * confirmation, then cancels that certification. A successful cancel reloads both lists, and so
 * does an "add_authentication_house" event from the event bus.
 */
package com.cyvofen.sc.client.homecomponent.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meltavel.sc.baselibrary.utils.ArrayUtil;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.MineMyHouseRsp;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.meltavel.sc.componentlibrary.eventbus.action.app.CommonAction;
import com.meltavel.sc.componentlibrary.eventbus.annotation.BindEventBus;
import com.meltavel.sc.componentservice.base.MvpBaseActivity;
import com.meltavel.sc.componentservice.dialog.ShowAlertDialog;
import com.cyvofen.sc.client.homecomponent.R;
import com.cyvofen.sc.client.homecomponent.adapter.MyFamilyListAdapter;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;
import com.cyvofen.sc.client.homecomponent.mvp.model.MyFamilyModelImpl;
import com.cyvofen.sc.client.homecomponent.mvp.presenter.MyFamilyPresenterImpl;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的家庭
 */
@BindEventBus
public class MyFamilyAcitivity extends MvpBaseActivity<MyFamilyPresenterImpl, MyFamilyModelImpl> implements AppContract.MyFamilyView, View.OnClickListener {

    private RecyclerView rv_my_house;
    private RecyclerView rv_authentication_house;
    /**
     * Each empty view is shown exactly when its list is hidden, and the other way round.
     */
    private View ll_my_house_empty;
    private View ll_authentication_house_empty;
    private MyFamilyListAdapter myHouseAdapter;
    private MyFamilyListAdapter authenticationHouseAdapter;
    /**
     * Made visible when pending houses exist; nothing in this class hides it again.
     */
    private View tv_bottom_text;
    private TextView tv_authentication;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_my_family;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        rv_my_house = findViewById(R.id.rv_my_house);
        rv_authentication_house = findViewById(R.id.rv_authentication_house);
        ll_my_house_empty = findViewById(R.id.ll_my_house_empty);
        ll_authentication_house_empty = findViewById(R.id.ll_authentication_house_empty);
        tv_bottom_text = findViewById(R.id.tv_bottom_text);
        tv_authentication = findViewById(R.id.tv_authentication);
        tv_authentication.setOnClickListener(this);

        initRecyclerView();
        initData();
    }

    private void initData() {
        // Sets the base-class latch to 2, one count for each request that follows; every reload
        // resets it the same way.
        setCountDownLatch(2);
        mPresenter.getCertifiedHouses();
        mPresenter.getUncertifiedHouses();
    }

    private void initRecyclerView() {
        rv_my_house.setLayoutManager(new LinearLayoutManager(this));
        rv_authentication_house.setLayoutManager(new LinearLayoutManager(this));
        myHouseAdapter = new MyFamilyListAdapter();
        authenticationHouseAdapter = new MyFamilyListAdapter();
        rv_my_house.setAdapter(myHouseAdapter);
        rv_authentication_house.setAdapter(authenticationHouseAdapter);


        // One divider instance is shared by both lists.
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext,com.meltavel.sc.componentservice.R.drawable.common_shape_recyclerview_decoration_eff4f9_1px));
        rv_my_house.addItemDecoration(divider);
        rv_authentication_house.addItemDecoration(divider);
        // Whole-row clicks are handled only for the certified list.
        myHouseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MineMyHouseRsp.DataBean dataBean = (MineMyHouseRsp.DataBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // These three extras are what AddPersonToMyFamilyActivity receives for the chosen
                // house.
                bundle.putString("isHasAdd", dataBean.getIsHasAdd());
                bundle.putInt("propertyRightId", dataBean.getPropertyRightId());
                bundle.putInt("houseId", dataBean.getHouseId());
                startActivity(AddPersonToMyFamilyActivity.class, bundle);
            }
        });
        // The pending list reacts to clicks on a child view within a row, not to the row itself.
        authenticationHouseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MineMyHouseRsp.DataBean dataBean = (MineMyHouseRsp.DataBean) adapter.getData().get(position);
                ShowAlertDialog.showCommenDialog(MyFamilyAcitivity.this, "", "确认取消当前房屋的认证", "", "取消", "确认", true, new ShowAlertDialog.CallInterface() {
                    @Override
                    public void execute() {
                        // The loading dialog shown here is closed in showPutCancelCertifyHouse or,
                        // once the latch is at zero, in showError.
                        showLoadDialog();
                        HashMap params = new HashMap<>();
                        // The cancel request identifies the house record by its id field, not its
                        // houseId.
                        params.put("id", dataBean.getId());
                        mPresenter.putCancelCertifyHouse(params);
                    }
                });

            }
        });

    }

    @Override
    public void showGetCertifiedHouses(MineMyHouseRsp response) {
        // Counted down before the success check, so a failed response still uses up its count.
        getCountDownLatch().countDown();
        if (response.isSuccess()) {
            if (!ArrayUtil.isEmpty(response.getData())) {
                // On a failed response neither branch runs, so whatever the list showed before
                // stays.
                myHouseAdapter.setNewData(response.getData());
                ll_my_house_empty.setVisibility(View.GONE);
                rv_my_house.setVisibility(View.VISIBLE);
            } else {
                ll_my_house_empty.setVisibility(View.VISIBLE);
                rv_my_house.setVisibility(View.GONE);
            }

        } else {
            showToast(response.getErrorMsg());
        }
    }

    @Override
    public void showGetUncertifiedHouses(MineMyHouseRsp response) {
        getCountDownLatch().countDown();
        if (response.isSuccess()) {
            if (!ArrayUtil.isEmpty(response.getData())) {
                tv_bottom_text.setVisibility(View.VISIBLE);
                for (MineMyHouseRsp.DataBean dataBean : response.getData()) {
                    // Each pending house is tagged UNCENTIFIED before reaching the adapter; this
                    // tag is the only change made to this list's data before display.
                    dataBean.setType(MineMyHouseRsp.DataBean.UNCENTIFIED);
                }
                authenticationHouseAdapter.setNewData(response.getData());
                ll_authentication_house_empty.setVisibility(View.GONE);
                rv_authentication_house.setVisibility(View.VISIBLE);
            } else {
                ll_authentication_house_empty.setVisibility(View.VISIBLE);
                rv_authentication_house.setVisibility(View.GONE);
            }
        } else {
            showToast(response.getErrorMsg());
        }
    }

    @Override
    public void showPutCancelCertifyHouse(BaseCommonBean response) {
        dismissDialog();
        if (response.isSuccess()) {
            // Reloads both lists, which resets the latch to 2.
            initData();
        } else {
            showToast(response.getErrorMsg());
        }
    }

    @Override
    public void showError(ApiException e) {
        // While the latch is above zero an error is counted as one of the two list loads; at zero
        // it is taken as the cancel request's error and its loading dialog is closed. Example:
        // certified load succeeds (count 1), pending load fails (count 0), then a failed cancel
        // finds 0 and dismisses the dialog.
        if (getCountDownLatch().getCount() != 0) {
            getCountDownLatch().countDown();
        } else {
            dismissDialog();
        }
        showToast(e.errorInfo.error);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.tv_authentication){
            // After a house is added there, the "add_authentication_house" event handled below
            // refreshes both lists.
            startActivity(AuthenticationHouseNewActivity.class);
        }
    }

    @Override
    public Context getContext() {
        return null;
    }

    /**
     * 新增认证房屋后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonAction action) {
        // Only this action type triggers a reload; other CommonAction events are ignored.
        if(action.getType().equals("add_authentication_house")){
            initData();
        }
    }
}
