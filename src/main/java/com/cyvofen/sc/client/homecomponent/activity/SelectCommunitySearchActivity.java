/*
 * Lets the user pick a community, either by searching by name within a chosen city or by tapping
 * one from a saved history of past picks. The history is an AuthCommunityListRsp stored as Gson
 * JSON in shared preferences, and one adapter shows either that history or the latest search
 * results. Picking a community moves it to the front of a history capped at ten. When logged in,
 * the pick is reported to the server and saved after success; when not, the area id, name and id
 * are saved locally at once. Both paths post a home_refresh action and open HomeActivity.
 */
package com.cyvofen.sc.client.homecomponent.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.meltavel.sc.baselibrary.utils.ArrayUtil;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonStringBean;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.AuthCommunityListRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.CityModel;
import com.meltavel.sc.basenetworkframe.helper.SharedPreferenceHelper;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.meltavel.sc.componentlibrary.eventbus.action.app.CommonAction;
import com.meltavel.sc.componentlibrary.eventbus.annotation.BindEventBus;
import com.meltavel.sc.componentlibrary.eventbus.manager.DataTransmissionProvider;
import com.meltavel.sc.componentservice.base.MvpBaseActivity;
import com.cyvofen.sc.client.homecomponent.R;
import com.cyvofen.sc.client.homecomponent.adapter.SearchHistoryCityAdapter;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;
import com.cyvofen.sc.client.homecomponent.mvp.model.SearchAreaListModelImpl;
import com.cyvofen.sc.client.homecomponent.mvp.presenter.SearchAreaListPresenterImpl;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class SelectCommunitySearchActivity extends MvpBaseActivity<SearchAreaListPresenterImpl, SearchAreaListModelImpl> implements View.OnClickListener, AppContract.SearchAreaListView {
    private EditText search_edit;
    private TextView tv_search,tv_history_title,clear_button;
    private View view_search_clean;
    private RecyclerView recyclerview;
    private SearchHistoryCityAdapter adapter;
    /**
     * In-memory history; null until saved history is loaded or a first pick is made, and set back
     * to null by clear_button.
     */
    private AuthCommunityListRsp authCommunityListRsp;
    private TextView tv_select_city;
    /**
     * Sent as cityCode with each search; keeps this default until a select_city action replaces
     * it.
     */
    private String cityCode = "010";

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_search_community;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        search_edit  = (EditText) findViewById(R.id.search_edit);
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
        //初始化 历史记录
        String areaHistory = SharedPreferenceHelper.getSearchArea();
        Gson gson = new Gson();
        // The history title and clear button show only when the saved history parses to a
        // non-empty list.
        if(!TextUtils.isEmpty(areaHistory)){
            authCommunityListRsp = gson.fromJson(areaHistory,AuthCommunityListRsp.class);

            if(!ArrayUtil.isEmpty(authCommunityListRsp.getData())){
                tv_history_title.setVisibility(View.VISIBLE);
                clear_button.setVisibility(View.VISIBLE);
                adapter.setNewData(authCommunityListRsp.getData());
            }else {
                tv_history_title.setVisibility(View.GONE);
                clear_button.setVisibility(View.GONE);
            }
        }else {
            tv_history_title.setVisibility(View.GONE);
            clear_button.setVisibility(View.GONE);
        }

        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Keyboard search behaves like tapping tv_search: neither checks for empty text,
                // and searchData trims the name.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 先隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    searchData();
                }
                return false;
            }
        });
    }

    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchHistoryCityAdapter();
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row may come from history or from search results, since both share
                // this adapter.
                AuthCommunityListRsp.DataBean dataBean = ((AuthCommunityListRsp.DataBean)adapter.getData().get(position));
                // With no history yet, including after clear_button, a fresh empty list is
                // started.
                if(authCommunityListRsp == null){
                    authCommunityListRsp = new AuthCommunityListRsp();
                    ArrayList<AuthCommunityListRsp.DataBean> dataList = new ArrayList<>();
                    authCommunityListRsp.setData(dataList);
                }

                // Removes any earlier entry with the same area id and id, walking backwards so
                // removals don't skip elements.
                for (int i = authCommunityListRsp.getData().size()-1; i >=0; i--) {
                    AuthCommunityListRsp.DataBean bean = (AuthCommunityListRsp.DataBean) authCommunityListRsp.getData().get(i);
                    if(bean.getAreaId() == dataBean.getAreaId() && bean.getId() == dataBean.getId()){
                        authCommunityListRsp.getData().remove(i);
                    }
                }
                //只记录10条数据
                if(authCommunityListRsp.getData().size()>=10){
                    // Keeps at most ten entries: with ten left after de-duplication, the last
                    // (oldest) is dropped before the new one goes in at index 0. Re-picking an
                    // entry already in a full list removes it above, leaving nine, so nothing else
                    // is dropped.
                    authCommunityListRsp.getData().remove(authCommunityListRsp.getData().size()-1);
                }
                authCommunityListRsp.getData().add(0,dataBean);
                // The in-memory list is already reordered here; when logged in it is persisted
                // only in showPutCurrentCommunity after the server accepts the pick.
                if(SharedPreferenceHelper.getLoginStatus()){
                    showLoadDialog();
                    mPresenter.putCurrentCommunity(dataBean.getId());
                }else{
                    SharedPreferenceHelper.setAreaId(dataBean.getAreaId());
                    SharedPreferenceHelper.setAreaName(dataBean.getName());
                    SharedPreferenceHelper.setID(dataBean.getId());
                    SharedPreferenceHelper.setSearchArea(new Gson().toJson(authCommunityListRsp));
                    sendMessage();
                    startActivity(HomeActivity.class);
                }
            }
        });
    }

    /**
     * Posts a home_refresh action with no data through DataTransmissionProvider.
     */
    private void sendMessage() {
        DataTransmissionProvider.getInstance().sendMessage(new CommonAction("home_refresh", null));
    }

    private void searchData() {
        showLoadDialog();
        // Request keys are cityCode and name, with name taken as the trimmed search text.
        HashMap map = new HashMap<>();
        map.put("cityCode",cityCode);
        map.put("name",search_edit.getText().toString().trim());
        mPresenter.getSearchCommunity(map);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_search) {
            searchData();
        } else if (id == R.id.view_search_clean) {
            search_edit.setText("");

        }else if(id == R.id.clear_button){
            //清理搜索记录
            SharedPreferenceHelper.setSearchArea("");
            // The title and clear button keep their current visibility after clearing.
            authCommunityListRsp = null;
            adapter.setNewData(null);
        }else if(id == R.id.tv_select_city){
            startActivity(SelectMoreCityActivity.class);
        }
    }

    @Override
    public void showPutCurrentCommunity(BaseCommonStringBean bean) {
        dismissDialog();
        if(bean.isSuccess()){
            Gson gson =new Gson();
            SharedPreferenceHelper.setSearchArea(gson.toJson(authCommunityListRsp));
            sendMessage();
            startActivity(HomeActivity.class);
        }else {
            showToast(bean.getErrorMsg());
        }
    }

    @Override
    public void showGetSearchCommunity(AuthCommunityListRsp bean) {
        dismissDialog();
        if(bean.isSuccess()){
            tv_history_title.setVisibility(View.GONE);
            clear_button.setVisibility(View.GONE);
            adapter.setNewData(bean.getData());
        }else {
            showToast(bean.getErrorMsg());
        }
    }

    @Override
    public void showError(ApiException e) {
        dismissDialog();
        showToast(e.errorInfo.error);
    }

    /**
     * Runs on the main thread; only the select_city action is handled, its data cast to CityModel
     * to set the city code and label used by later searches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonAction object) {
        if (object.getType().equals("select_city")) {
            CityModel cityModel = (CityModel) (object.getData());
            cityCode = cityModel.getCityCode();
            tv_select_city.setText(cityModel.getCityName());
        }
    }

    @Override
    public Context getContext() {
        return null;
    }
}
