/*
 * Lets the user choose the community they live in, from communities bound to their account and
 * communities near the device. A logged-in user first gets the bound list, and its response then
 * starts the nearby lookup. A guest goes straight to the nearby lookup, which runs only when
 * location is on and the permission steps allow it. Each response adds a title row and content
 * rows to the shared selectList, then sorts the list by priority so bound entries come before
 * nearby ones. Picking a different community stores it in SharedPreferenceHelper, sends
 * "home_refresh" and closes the screen. For a logged-in user this happens only after the server
 * confirms the choice.
 */
package com.cyvofen.sc.client.homecomponent.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.meltavel.sc.baselibrary.utils.ArrayUtil;
import com.meltavel.sc.baselibrary.utils.PermissionsUtils;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonStringBean;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.SelectCommunityItemForContent;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.SelectCommunityItemForTitle;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.AuthCommunityListRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.SelectCommunityItem;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.ChooseCommunityRsp;
import com.meltavel.sc.basenetworkframe.helper.SharedPreferenceHelper;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.meltavel.sc.componentlibrary.eventbus.action.app.CommonAction;
import com.meltavel.sc.componentlibrary.eventbus.manager.DataTransmissionProvider;
import com.meltavel.sc.componentservice.base.MvpBaseActivity;
import com.meltavel.sc.componentservice.dialog.PermissionDescribeDialog;
import com.meltavel.sc.componentservice.utils.OtherUtils;
import com.meltavel.sc.componentservice.utils.location.IGetLocationCallBack;
import com.meltavel.sc.componentservice.utils.location.LocationBean;
import com.meltavel.sc.componentservice.utils.location.LocationUitl;
import com.cyvofen.sc.client.homecomponent.R;
import com.cyvofen.sc.client.homecomponent.adapter.SelectCommunityAdapter;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;
import com.cyvofen.sc.client.homecomponent.mvp.model.AreaListModelImpl;
import com.cyvofen.sc.client.homecomponent.mvp.presenter.AreaListPresenterImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Route(path = "/home/AreaListActivity")
public class AreaListActivity extends MvpBaseActivity<AreaListPresenterImpl, AreaListModelImpl>
        implements AppContract.AreaListView, View.OnClickListener {

    RecyclerView mRecycleViewTopic;
    /**
     * Given to the adapter at construction. Each response appends rows to this list and then calls
     * notifyDataSetChanged. Nothing here ever clears it.
     */
    private List<SelectCommunityItem> selectList = new ArrayList<>();
    private SelectCommunityAdapter adapter;
    Toolbar toolbar;
    AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsingToolbarLayout;
    TextView textView;
    FrameLayout flayoutCloseView;
    private View flsearch;
    private View closeView;
    private boolean isLogin;
    /**
     * Holds the picked item between the putCurrentCommunity request and showPutCurrentCommunity,
     * which saves it only when the server reports success.
     */
    private SelectCommunityItemForContent contentBean;

    private LocationUitl locationUitl;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_area_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mRecycleViewTopic = findViewById(R.id.rvTopicMainList);
        toolbar = findViewById(R.id.appbar_layout_toolbar);
        appBarLayout = findViewById(R.id.appbar_layout);
        collapsingToolbarLayout = findViewById(R.id.collapse_layout);
        textView = findViewById(R.id.tv_text);
        flayoutCloseView = findViewById(R.id.closeView);
        flsearch = findViewById(R.id.flsearch);
        closeView = findViewById(R.id.closeView);
        closeView.setOnClickListener(this);
        flsearch.setOnClickListener(this);

        // Read once here. It decides which list loads first and whether a selection needs the
        // server to confirm it.
        isLogin = SharedPreferenceHelper.getLoginStatus();

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is negative while collapsing. Once its absolute value reaches the
                // full scroll range, the title moves into the collapsing toolbar; otherwise it is
                // shown in textView. For example, with a range of 300, an offset of -300 moves it
                // to the toolbar and -120 keeps it in textView.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {  //toolbar完全显示

                    collapsingToolbarLayout.setTitle("选择现在居住小区");
                    textView.setText("");

                } else {
                    collapsingToolbarLayout.setTitle("");
                    textView.setText("选择现在居住小区");
                }
            }
        });
        initAreaData();

    }

    private void initAreaData() {
        mRecycleViewTopic.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;// 返回true:表示能垂直滑动
            }
        });
        adapter = new SelectCommunityAdapter(selectList);
        adapter.setOnAdaterItemClickListener(new SelectCommunityAdapter.OnAdapterItemClickListener() {
            @Override
            public void onItemClickListener(View view, SelectCommunityItem bean, int level1, int level2) {
                // The cast requires that the adapter reports clicks only for content rows and
                // never for title rows.
                SelectCommunityItemForContent bean1 = (SelectCommunityItemForContent) bean;
                putSelectArea(bean1);
            }
        });
        mRecycleViewTopic.setAdapter(adapter);

        if (isLogin) {
            getCommunityBindInfo();
        } else {
            getNearList();
        }
    }

    private void putSelectArea(SelectCommunityItemForContent bean1) {
        // 选择的不是当前小区时才切换
        if (bean1.getAreaID() != SharedPreferenceHelper.getAreaId() || bean1.getThirdid() != SharedPreferenceHelper.getID()) {
            if (isLogin) {
                contentBean = bean1;
                // Only the id is sent. The stored values are written later, in
                // showPutCurrentCommunity.
                mPresenter.putCurrentCommunity(bean1.getThirdid());
            } else {
                // A guest needs no server call, so the choice is stored at once.
                SharedPreferenceHelper.setAreaId(bean1.getAreaID());
                SharedPreferenceHelper.setAreaName(bean1.getName());
                SharedPreferenceHelper.setID(bean1.getThirdid());

                sendMessage();
                finish();
            }
        }
    }

    private void sendMessage() {
        // Tells other screens listening for "home_refresh" to reload. The action carries a null
        // payload.
        DataTransmissionProvider.getInstance().sendMessage(new CommonAction("home_refresh", null));
    }

    private void reqPermission() {
        // Once the flag is stored, later calls never ask again, even after a denial, because it is
        // saved before the result is known; a granted permission still loads the nearby list.
        if (SharedPreferenceHelper.getRequestLocationPermission()) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                requestLocation();
            }
            return;
        }
        // This explanation dialog is shown alongside the system request, and
        // onRequestPermissionsResult closes it.
        PermissionDescribeDialog.showPermissionDialog(this, "访问地理位置信息权限说明", "用于搜索用户当前位置周边的小区,不授权该权限不影响app正常使用。"
                , 3, true);
        SharedPreferenceHelper.setRequestLocationPermission(true);
        PermissionsUtils.getInstance().checkPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new PermissionsUtils.IPermissionsResult() {
            @Override
            public void passPermissions() {
                requestLocation();
            }

            @Override
            public void forbidPermissions() {
                showToast("获取权限不通过");
            }
        });
    }

    private void getNearList() {
        // When location services are off, no nearby request is made, so the list shows only bound
        // communities, or nothing for a guest.
        if (OtherUtils.isLocationEnabled()) {
            reqPermission();
        }
    }

    private void getCommunityBindInfo() {
        mPresenter.getAuthCommunityList();
    }


    private void requestLocation() {
        // A new LocationUitl is created on each request, and the field keeps only the latest one.
        locationUitl = new LocationUitl(this);
        locationUitl.startGetLocation(new IGetLocationCallBack() {


            @Override
            public void getLocationSuccess(LocationBean locationBean) {
                Double lat = locationBean.getGeoLat();
                // The request string is longitude first, then latitude. For example, longitude
                // 116.4 and latitude 39.9 give "116.4,39.9".
                String geo = locationBean.getGeoLng()  + "," + lat;

                mPresenter.getNearCommunityList(geo);
            }

            @Override
            public void getLocationFail(String errorString) {
                dismissDialog();
            }

            @Override
            public void permissionRefuse() {
                dismissDialog();
            }
        });
    }

    @Override
    public void showGetAuthCommunityList(AuthCommunityListRsp rsp) {
        // The nearby lookup starts before this response is checked, so it also runs when the bound
        // list fails or is empty.
        getNearList();
        if (rsp.isSuccess()) {
            if (!ArrayUtil.isEmpty(rsp.getData())) {

                SelectCommunityItemForTitle selectCommunityItemForTitle = new SelectCommunityItemForTitle();
                selectCommunityItemForTitle.setItemType(1);
                // Bound rows use these priorities: title 22, the current community 21, all others
                // 20. After sorting, the title comes first and the current community sits right
                // under it.
                selectCommunityItemForTitle.setPriority(22);
                selectCommunityItemForTitle.setName(getResources().getString(com.meltavel.sc.baseresource.R.string.home_fragment_select_02));
                selectList.add(selectCommunityItemForTitle);

                for (AuthCommunityListRsp.DataBean bean : rsp.getData()) {
                    SelectCommunityItemForContent content = new SelectCommunityItemForContent();
                    if (SharedPreferenceHelper.getAreaId() == bean.getAreaId() && SharedPreferenceHelper.getID() == bean.getId()) {
                        content.setShowLocalImage(true);
                        content.setPriority(21);
                    } else {
                        content.setPriority(20);
                    }
                    content.setItemType(2);
                    content.setName(bean.getName());
                    content.setAreaID(bean.getAreaId());
                    content.setThirdid(bean.getId());
                    content.setFullAddress(bean.getFullAddress());
                    selectList.add(content);
                }

                // Sorts by descending priority, using subtraction, which is safe for these small
                // values. Collections.sort is stable, so rows with equal priority keep the order
                // the server gave them. For example, priorities 22, 20, 21 become 22, 21, 20.
                Collections.sort(selectList, new Comparator<SelectCommunityItem>() {
                    @Override
                    public int compare(SelectCommunityItem bean1, SelectCommunityItem bean2) {
                        return bean2.getPriority() - bean1.getPriority();
                    }
                });
                adapter.notifyDataSetChanged();
            }
        } else {
            showToast(rsp.getErrorMsg());
        }
    }

    @Override
    public void showPutCurrentCommunity(BaseCommonStringBean rsp) {
        if (rsp.isSuccess()) {
            // Saves the item stored by putSelectArea. This works only because putSelectArea set
            // contentBean before sending the request.
            SharedPreferenceHelper.setAreaId(contentBean.getAreaID());
            SharedPreferenceHelper.setAreaName(contentBean.getName());
            SharedPreferenceHelper.setID(contentBean.getThirdid());

            sendMessage();
            finish();

        } else {
            showToast(rsp.getErrorMsg());
        }
    }

    @Override
    public void showGetNearCommunityList(AuthCommunityListRsp rsp) {
        if (rsp.isSuccess()) {
            if (!ArrayUtil.isEmpty(rsp.getData())) {

                SelectCommunityItemForTitle selectCommunityItemForTitle = new SelectCommunityItemForTitle();
                selectCommunityItemForTitle.setItemType(1);
                // The nearby title is 10, below every bound priority, so the nearby section always
                // follows the bound one whichever response arrives first.
                selectCommunityItemForTitle.setPriority(10);
                selectCommunityItemForTitle.setName(getResources().getString(com.meltavel.sc.baseresource.R.string.home_fragment_select_03));
                selectList.add(selectCommunityItemForTitle);

                for (AuthCommunityListRsp.DataBean bean : rsp.getData()) {
                    SelectCommunityItemForContent content = new SelectCommunityItemForContent();
                    // Both branches give priority 9. The current community gets only the marker
                    // image and keeps the server's order among the nearby rows.
                    if (SharedPreferenceHelper.getAreaId() == bean.getAreaId() && SharedPreferenceHelper.getID() == bean.getId()) {
                        content.setShowLocalImage(true);
                        content.setPriority(9);
                    } else {
                        content.setPriority(9);
                    }
                    content.setItemType(2);
                    content.setName(bean.getName());
                    content.setAreaID(bean.getAreaId());
                    content.setThirdid(bean.getId());
                    content.setFullAddress(bean.getFullAddress());
                    selectList.add(content);
                }

                Collections.sort(selectList, new Comparator<SelectCommunityItem>() {
                    @Override
                    public int compare(SelectCommunityItem bean1, SelectCommunityItem bean2) {
                        return bean2.getPriority() - bean1.getPriority();
                    }
                });
                adapter.notifyDataSetChanged();
            }
        } else {
            showToast(rsp.getErrorMsg());
        }
    }

    @Override
    public void showGetCommunityGetChoose(ChooseCommunityRsp rsp) {

    }


    @Override
    public void showError(ApiException e) {
        // Closes any loading dialog, for example after a failed list request or a failed community
        // switch.
        dismissDialog();
        showToast(e.errorInfo.error);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The search screen is opened on top of this one, and this screen stays open.
        if (id == R.id.flsearch) {
            Intent intent = new Intent(this, SelectCommunitySearchActivity.class);
            startActivity(intent);
        } else if (id == R.id.closeView) {
            this.finish();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The system has answered by now, so the explanation dialog opened in reqPermission is
        // closed whatever the result.
        PermissionDescribeDialog.dismissDialog();
    }

    @Override
    public Context getContext() {
        return null;
    }
}
