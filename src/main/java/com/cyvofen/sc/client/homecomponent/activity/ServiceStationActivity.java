/*
 * Lists service stations in pages of 20, filtered by a two-level category and an optional title
 * search, and opens a map for the tapped station. Every request goes through searchData, which
 * records whether it replaces or appends and which page it asks for, then calls the presenter; the
 * answer arrives in showGetCustomList or showError. The isLoading flag lets one request run at a
 * time: searchData sets it and both callbacks clear it. The starting category comes from the
 * "index" intent extra, and the category popup, the cancel button and the keyboard search all
 * restart from page 0 and replace the list.
 */
package com.cyvofen.sc.client.homecomponent.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meltavel.sc.baselibrary.utils.ArrayUtil;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.ServiceStationBean;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.ServiceStationRsp;
import com.meltavel.sc.basenetworkframe.helper.SharedPreferenceHelper;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.meltavel.sc.componentservice.base.MvpBaseActivity;
import com.meltavel.sc.componentservice.view.ClearEditText;
import com.cyvofen.sc.client.homecomponent.R;
import com.cyvofen.sc.client.homecomponent.adapter.ServiceStationListAdapter;
import com.cyvofen.sc.client.homecomponent.dialog.HomeTwoListPopWindow;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;
import com.cyvofen.sc.client.homecomponent.mvp.model.ServiceStationModelImpl;
import com.cyvofen.sc.client.homecomponent.mvp.presenter.ServiceStationPresenterImpl;

import java.util.HashMap;
import java.util.List;

@Route(path = "/home/ServiceStationActivity")
public class ServiceStationActivity extends MvpBaseActivity<ServiceStationPresenterImpl, ServiceStationModelImpl> implements View.OnClickListener, AppContract.ServiceStationView {
    /**
     * Page asked for by the latest request; showGetCustomList reads it to decide whether an empty
     * answer shows the empty view.
     */
    private int pageIndex;
    /**
     * Row count of the last non-empty page; a value under 20 tells the load-more listener there is
     * no further page.
     */
    private int curPageSize;
    /**
     * True when the latest request replaces the list, false when it appends a page.
     */
    private boolean isTempRefresh;
    private ClearEditText et_search;
    private View tv_cancel;
    private TextView tv_type;
    private RecyclerView list;
    private ServiceStationListAdapter adapter;
    private HomeTwoListPopWindow popWindow;
    private List<ServiceStationBean.ServiceStationCategoriesBean> serviceStationCategoriesBeans;
    private View ll_empty;
    /**
     * Sent as stationCategory1 and stationCategory2 with every request; initView sets them from
     * the intent before the first search.
     */
    private String stationCategory1 = "", stationCategory2 = "";
    /**
     * True while a request is in flight, so searchData drops any further request until a callback
     * clears it.
     */
    private boolean isLoading;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_service_station;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        et_search = findViewById(R.id.et_search);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_type = findViewById(R.id.tv_type);
        list = findViewById(R.id.list);
        ll_empty = findViewById(R.id.ll_empty);

        tv_type.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //以下判断是使软键盘上的回车按键有效
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(et_search.getText())) {
                        showToast("请输入查询内容");
                        // An empty field only shows a toast and sends no request.
                        return false;
                    }
                    ((InputMethodManager) (getSystemService(Context.INPUT_METHOD_SERVICE))).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    searchData(true, 0);
                }
                // Returns false for every action, so the editor's own handling still runs after
                // the search.
                return false;
            }
        });

        // The extra picks the top-level category from the JSON array in the string resource,
        // defaulting to 0; it must be inside the array and that category needs at least one child,
        // or get throws.
        int index = getIntent().getIntExtra("index", 0);
        String json = getResources().getString(R.string.serviceStationCategories);
        serviceStationCategoriesBeans = JSONArray.parseArray(json, ServiceStationBean.ServiceStationCategoriesBean.class);
        ServiceStationBean.ServiceStationCategoriesBean serviceStationCategoriesBean = serviceStationCategoriesBeans.get(index);
        serviceStationCategoriesBean.setSelected(true);
        // The first child is preselected; the flags are set on the same list later handed to the
        // popup.
        serviceStationCategoriesBean.getChildren().get(0).setSelected(true);
        stationCategory1 = serviceStationCategoriesBean.getValue();
        stationCategory2 = serviceStationCategoriesBean.getChildren().get(0).getValue();
        tv_type.setText(serviceStationCategoriesBean.getLabel());

        initRecyclerView();
        searchData(true, 0);
    }

    private void initRecyclerView() {
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ServiceStationListAdapter();
        list.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(this, com.meltavel.sc.componentservice.R.drawable.common_shape_recyclerview_decoration_trans_2px);
        dividerItemDecoration.setDrawable(dividerDrawable);
        list.addItemDecoration(dividerItemDecoration);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ServiceStationRsp.ListDataBean data = (ServiceStationRsp.ListDataBean) adapter.getData().get(position);

                String longitude = "";
                String latitude = "";
                String stationAddress = "";
                // Keys that never appear stay empty strings, so MapActivity receives "" for a
                // missing coordinate or address.
                for (ServiceStationRsp.ListDataBean.ExtraParamsBean extraParamsBean : data.getExtraParams()) {
                    if (extraParamsBean.getResourcesParamKey().equals("stationLongitude")) {
                        longitude = extraParamsBean.getResourcesExtraParamValue();
                    } else if (extraParamsBean.getResourcesParamKey().equals("stationLatitude")) {
                        latitude = extraParamsBean.getResourcesExtraParamValue();
                    } else if (extraParamsBean.getResourcesParamKey().equals("stationAddress")) {
                        stationAddress = extraParamsBean.getResourcesExtraParamValue();
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("longitude", longitude);
                bundle.putString("latitude", latitude);
                bundle.putString("title", data.getTitle());
                bundle.putString("address", stationAddress);
                startActivity(MapActivity.class, bundle);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A page shorter than 20 rows was the last one, so loading more ends without a
                // request.
                if (curPageSize < 20) {
                    adapter.loadMoreComplete();
                    adapter.loadMoreEnd(false);
                } else {
                    // Pages are numbered from 0. The next page number follows from the rows already
                    // shown, so a rejected or failed request does not advance it.
                    searchData(false, adapter.getData().size() / 20);
                }
            }
        }, list);
    }

    private void searchData(boolean isTempRefresh, int pageIndex) {
        // A request made while another runs is dropped, not queued, so a category change or cancel
        // during a page load has no effect; loadMoreComplete clears the footer that triggered it.
        if (isLoading) {
            adapter.loadMoreComplete();
            return;
        }
        isLoading = true;

        if (isTempRefresh) {
            // Re-enables load more, which loadMoreEnd may have turned off for the previous query.
            adapter.setEnableLoadMore(true);
        }
        showLoadDialog();
        // Stored for the callbacks, which use them to choose between replacing and appending.
        this.isTempRefresh = isTempRefresh;
        this.pageIndex = pageIndex;
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 20);
        params.put("cmsType", "SERVICE_STATION");
        // The current field text is sent every time, so later pages keep the query only while the
        // field is unchanged.
        params.put("title", et_search.getText().toString());
        params.put("stationCategory1", stationCategory1);
        params.put("stationCategory2", stationCategory2);
        mPresenter.getCustomList(String.valueOf(SharedPreferenceHelper.getID()), params);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_type) {
            // The popup is built once and kept; its callback stores the chosen categories and
            // reloads from page 0.
            if (popWindow == null) {
                popWindow = new HomeTwoListPopWindow(this);
                popWindow.setmPopupWindowData(serviceStationCategoriesBeans);
                popWindow.setCallBack(new HomeTwoListPopWindow.CallBack() {
                    @Override
                    public void confirm(String category1, String category2, String label) {
                        tv_type.setText(label);
                        stationCategory1 = category1;
                        stationCategory2 = category2;
                        pageIndex = 0;
                        searchData(true, 0);
                    }
                });
            }
            popWindow.showPopupWindow(tv_type);
        } else if (v.getId() == R.id.tv_cancel) {
            // Clearing the text and reloading page 0 shows the unfiltered list for the current
            // category.
            pageIndex = 0;
            et_search.setText("");
            searchData(true, 0);
        }
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void showGetCustomList(ServiceStationRsp serviceStationRsp) {
        // Cleared first so a new request can start whatever this answer holds.
        isLoading = false;
        dismissDialog();
        if (serviceStationRsp.isSuccess()) {
            if (!ArrayUtil.isEmpty(serviceStationRsp.getListData())) {
                curPageSize = serviceStationRsp.getListData().size();
                // A refresh replaces the rows and hides the empty view; a page load appends and
                // closes the load-more footer.
                if (isTempRefresh) {
                    adapter.setNewData(serviceStationRsp.getListData());
                    ll_empty.setVisibility(View.GONE);
                } else {
                    adapter.addData(serviceStationRsp.getListData());
                    adapter.loadMoreComplete();
                }
            } else {
                // An empty page ends load more; on page 0 the list is replaced by the empty result
                // and the empty view shown, while later pages keep the loaded rows.
                adapter.loadMoreEnd();
                if (pageIndex == 0) {
                    adapter.setNewData(serviceStationRsp.getListData());
                    ll_empty.setVisibility(View.VISIBLE);
                }
            }
            // The cancel button is shown only while there is search text to clear.
            if (TextUtils.isEmpty(et_search.getText())) {
                tv_cancel.setVisibility(View.GONE);
            } else {
                tv_cancel.setVisibility(View.VISIBLE);
            }
        } else {
            // A failed response only shows the server message; the list and the load-more footer
            // are left as they were.
            showToast(serviceStationRsp.getErrorMsg());
        }
    }

    @Override
    public void showError(ApiException e) {
        isLoading = false;
        dismissDialog();
        showToast(e.errorInfo.error);
        // Only an appending request marks the footer as failed; a failed refresh keeps the rows
        // already shown.
        if (!isTempRefresh) {
            adapter.loadMoreFail();
        }
        if (TextUtils.isEmpty(et_search.getText())) {
            tv_cancel.setVisibility(View.GONE);
        } else {
            tv_cancel.setVisibility(View.VISIBLE);
        }
    }
}
