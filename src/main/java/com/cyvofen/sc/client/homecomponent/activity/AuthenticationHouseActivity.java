/*
 * Lets the user find a community to authenticate a house against, either by searching a name
 * within a city or by listing communities near the device's location. The field cityCode is shared
 * state: a successful location fix or a "select_city" EventBus event overwrites it, and every
 * later search sends whatever value it holds. The name search and the nearby lookup both go
 * through the presenter, and both result callbacks replace the contents of the same adapter.
 * Tapping a result opens AuthenticationActivity with that community's name, areaId and id.
 * searchData shows the loading dialog, and the result and error callbacks dismiss it.
 */
package com.cyvofen.sc.client.homecomponent.activity;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meltavel.sc.baselibrary.utils.PermissionsUtils;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.AuthCommunityListRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.CityModel;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.CommunityTreeRsp;
import com.meltavel.sc.basenetworkframe.helper.SharedPreferenceHelper;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.meltavel.sc.componentlibrary.eventbus.action.app.CommonAction;
import com.meltavel.sc.componentlibrary.eventbus.annotation.BindEventBus;
import com.meltavel.sc.componentservice.base.MvpBaseActivity;
import com.meltavel.sc.componentservice.utils.OtherUtils;
import com.meltavel.sc.componentservice.utils.location.IGetLocationCallBack;
import com.meltavel.sc.componentservice.utils.location.LocationBean;
import com.meltavel.sc.componentservice.utils.location.LocationUitl;
import com.meltavel.sc.componentservice.view.FraToolBar;
import com.cyvofen.sc.client.homecomponent.R;
import com.cyvofen.sc.client.homecomponent.adapter.SearchHistoryCityAdapter;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;
import com.cyvofen.sc.client.homecomponent.mvp.model.AuthenticationAreaListModelImpl;
import com.cyvofen.sc.client.homecomponent.mvp.presenter.AuthenticationAreaListPresenterImpl;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索小区
 */


@BindEventBus
public class AuthenticationHouseActivity extends MvpBaseActivity<AuthenticationAreaListPresenterImpl, AuthenticationAreaListModelImpl> implements View.OnClickListener, AppContract.AuthenticationAreaListView{

    private FraToolBar toolbar;
    private EditText search_edit;
    private TextView tv_select_city, tv_search, tv_history_title, clear_button;
    private View view_search_clean;
    private RecyclerView recyclerview;
    /**
     * Default city code that searchData sends until a location fix or a city-selection event
     * replaces it.
     */
    private String cityCode = "010";
    private SearchHistoryCityAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_search_community;
    }

    /**
     * The history title and clear button start hidden. Location lookup starts only if
     * OtherUtils.isLocationEnabled() returns true; otherwise the list stays empty until the user
     * searches or picks a city.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        toolbar = (FraToolBar) findViewById(R.id.toolbar);
        search_edit = (EditText) findViewById(R.id.search_edit);
        tv_select_city = (TextView) findViewById(R.id.tv_select_city);
        tv_search = (TextView) findViewById(R.id.tv_search);
        tv_history_title = (TextView) findViewById(R.id.tv_history_title);
        clear_button = (TextView) findViewById(R.id.clear_button);
        view_search_clean = findViewById(R.id.view_search_clean);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        clear_button.setOnClickListener(this);
        view_search_clean.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        tv_select_city.setOnClickListener(this);
        initRecyclerView();
        tv_history_title.setVisibility(View.GONE);
        clear_button.setVisibility(View.GONE);
        toolbar.setTitle("认证房屋");
        //点击搜索
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    searchData();
                }
                // Returning false leaves the editor action unconsumed, so the default IME handling
                // still runs after the search starts.
                return false;
            }
        });
        if (OtherUtils.isLocationEnabled())
            reqPermission();
    }

    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchHistoryCityAdapter();
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast is valid because both result callbacks fill this adapter with
                // AuthCommunityListRsp data.
                AuthCommunityListRsp.DataBean item = (AuthCommunityListRsp.DataBean) adapter.getData().get(position);
                // The bundle carries the tapped item's name, areaId and id to the authentication
                // screen.
                Bundle bundle = new Bundle();
                bundle.putString("areaName",item.getName());
                bundle.putInt("areaId",item.getAreaId());
                bundle.putInt("id",item.getId());
                //跳转认证房屋
                AuthenticationHouseActivity.this.startActivity(AuthenticationActivity.class, bundle);
            }
        });
    }

    //动态权限
    private void reqPermission() {
        // Only coarse location is requested. A grant continues to requestLocation, and a refusal
        // only shows a toast, leaving the list empty.
        PermissionsUtils.getInstance().checkPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION }, new PermissionsUtils.IPermissionsResult() {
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

    //定位后按坐标获取附近小区
    private void requestLocation() {
        //开启定位
        LocationUitl locationUitl = new LocationUitl(this);
        locationUitl.startGetLocation(new IGetLocationCallBack() {
            @Override
            public void getLocationSuccess(LocationBean bean) {
                Double geoLat = bean.getGeoLat();
                Double geoLng = bean.getGeoLng();
                tv_select_city.setText(bean.getCityName());
                // Replacing cityCode here makes later name searches target the located city rather
                // than the default.
                cityCode = bean.getCityCode();
                // The coordinate is longitude first, then latitude. For example, lng 116.3 and lat
                // 39.9 give "116.3,39.9".
                String coordinate = geoLng + "," + geoLat;
                mPresenter.getNearCommunityList(coordinate);
            }

            @Override
            public void getLocationFail(String message) {
                // Both failure paths end the same way: dismiss any dialog and toast, with no
                // retry.
                dismissDialog();
                showToast("定位失败");
            }

            @Override
            public void permissionRefuse() {
                dismissDialog();
                showToast("定位失败");
            }
        });
    }

    /**
     * Builds the query from the current cityCode and the trimmed search text. Blank input is sent
     * as an empty name, not skipped.
     */
    private void searchData() {
        showLoadDialog();
        //查询
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("cityCode", cityCode);
        hashMap.put("name", search_edit.getText().toString().trim());
        mPresenter.getSearchCommunity(hashMap);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_search) {//搜索
            searchData();
        } else if (view.getId() == R.id.view_search_clean) {//清空
            search_edit.setText("");
        } else if (view.getId() == R.id.clear_button) {//清除全部小区
            // Clears the stored search-area string and empties the visible list in one step.
            SharedPreferenceHelper.setSearchArea("");
            adapter.setNewData(null);
        } else if (view.getId() == R.id.tv_select_city) {//选择城市
            // The chosen city comes back through onEvent, not through an activity result.
            startActivity(SelectMoreCityActivity.class);
        }
    }

    @Override
    public void showError(ApiException e) {
        dismissDialog();
        // Shows the error text carried inside the ApiException.
        showToast(e.errorInfo.error);
    }

    /**
     * Left empty because this screen never requests the community tree.
     */
    @Override
    public void showGetCommunityTree(CommunityTreeRsp rsp) {

    }

    /**
     * Runs on the main thread because it updates views and starts a search.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonAction data) {
        // Only the "select_city" type is handled; other action types are ignored.
        if (data.getType().equals("select_city")) {//切换城市
            // For this type, the payload is cast to CityModel. The new code and name are applied
            // before searching, so the search uses the picked city.
            CityModel model = (CityModel) data.getData();
            cityCode = model.getCityCode();
            tv_select_city.setText(model.getCityName());
            searchData();
        }
    }

    //获取结果返回
    @Override
    public void showGetSearchCommunity(AuthCommunityListRsp rsp) {
        dismissDialog();
        if (rsp.isSuccess()) {
            adapter.setNewData(rsp.getData());
        } else {
            showToast(rsp.getErrorMsg());
        }
    }

    @Override
    public void showGetNearCommunityList(AuthCommunityListRsp rsp) {
        dismissDialog();
        if (rsp.isSuccess()) {
            adapter.setNewData(rsp.getData());
        } else {
            showToast(rsp.getErrorMsg());
        }
    }

    @Override
    public Context getContext() {
        return null;
    }
}
