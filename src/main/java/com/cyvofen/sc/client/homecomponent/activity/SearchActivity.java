/*
 * Lets the user search the home screen's features. A typed query, a preset quick term or a past
 * query is sent through the presenter, and the keys it returns are matched against local entries
 * that makeData parses from string resources. Matches fill a four-column grid whose items route on
 * through HomeRouterManager. Every search moves its term to the front of a history kept in two
 * parallel lists: one of strings saved as a JSON array in shared preferences, and one of TestBean
 * items shown in a flow layout. The screen toggles between a history panel and a result panel.
 */
package com.cyvofen.sc.client.homecomponent.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meltavel.sc.baselibrary.utils.ArrayUtil;
import com.meltavel.sc.basenetworkframe.bean.TestBean;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.HomeDataBean;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.HomeSearchRsp;
import com.meltavel.sc.basenetworkframe.helper.SharedPreferenceHelper;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.meltavel.sc.componentservice.base.MvpBaseActivity;
import com.meltavel.sc.componentservice.utils.HomeRouterManager;
import com.meltavel.sc.componentservice.view.ClearEditText;
import com.meltavel.sc.componentservice.view.FlowLayoutManager;
import com.cyvofen.sc.client.homecomponent.R;
import com.cyvofen.sc.client.homecomponent.adapter.CommonAdapter;
import com.cyvofen.sc.client.homecomponent.adapter.FlowTextAdapter;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;
import com.cyvofen.sc.client.homecomponent.mvp.model.SearchModelImpl;
import com.cyvofen.sc.client.homecomponent.mvp.presenter.SearchPresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter reports back through showGetSearchList or showError, and both close the loading
 * dialog opened in searchData.
 */
public class SearchActivity extends MvpBaseActivity<SearchPresenterImpl, SearchModelImpl> implements View.OnClickListener, AppContract.SearchView {

    private RecyclerView quick_list, search_list, history_list;
    private ClearEditText et_search;
    /**
     * cl_history and cl_list are the two panels swapped by showHistory and showSearchList;
     * ll_empty stands in for search_list when a search has no matches.
     */
    private View tv_cancel, cl_history, cl_list, iv_delete, history_title, ll_empty;//清除历史记录
    private String[] quicksName = {"党员", "入党", "服务", "志愿者", "防疫", "雄安", "政府"};
    /**
     * historyTestBeans and historyList hold the same terms in the same order, newest first;
     * reSetHistoryData and clearHistory always change both, so the shown list and the saved list
     * stay in step.
     */
    private ArrayList<TestBean> historyTestBeans = new ArrayList<>();
    private ArrayList<String> historyList = new ArrayList<>();
    private FlowTextAdapter flowTextAdapter2;
    /**
     * Filled once by makeData before any search can run; showGetSearchList looks up every returned
     * key here.
     */
    private List<HomeDataBean> allData;
    private CommonAdapter commonAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        tv_cancel = findViewById(R.id.tv_cancel);
        et_search = (ClearEditText) findViewById(R.id.et_search);
        cl_history = findViewById(R.id.cl_history);
        history_title = findViewById(R.id.history_title);
        cl_list = findViewById(R.id.cl_list);
        quick_list = (RecyclerView) findViewById(R.id.quick_list);
        history_list = (RecyclerView) findViewById(R.id.history_list);
        search_list = (RecyclerView) findViewById(R.id.search_list);
        iv_delete = findViewById(R.id.iv_delete);
        ll_empty = findViewById(R.id.ll_empty);

        tv_cancel.setOnClickListener(this);
        iv_delete.setOnClickListener(this);

        initRecyclerView();

        makeData();

        // Only the keyboard search action is handled, and the listener returns false in every
        // case.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty query shows a toast and sends nothing.
                    if (TextUtils.isEmpty(et_search.getText())) {
                        showToast("请输入查询内容");
                        return false;
                    }
                    // 先隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    searchData(et_search.getText().toString());
                }
                return false;
            }
        });
    }


    /**
     * Opens a loading dialog, asks the presenter for results, then records the query in history.
     * The history entry is read from et_search rather than from text, so callers must put the same
     * text in the field first, as both item click handlers do.
     */
    private void searchData(String text) {
        showLoadDialog();
        this.mPresenter.getSearchList(text);
        //记录到历史记录
        //历史数据 存储
        //去除重复数据

        reSetHistoryData(et_search.getText().toString());
    }

    private void initRecyclerView() {
        quick_list.setLayoutManager(new FlowLayoutManager());
        FlowTextAdapter flowTextAdapter = new FlowTextAdapter(this);
        quick_list.setAdapter(flowTextAdapter);

        history_list.setLayoutManager(new FlowLayoutManager());
        flowTextAdapter2 = new FlowTextAdapter(this);
        history_list.setAdapter(flowTextAdapter2);


        // One divider decoration is shared by the quick list and the history list.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.common_shape_recyclerview_decoration_trans));
        quick_list.addItemDecoration(dividerItemDecoration);
        history_list.addItemDecoration(dividerItemDecoration);


        ArrayList<TestBean> quicks = new ArrayList<>();
        for (String str : quicksName) {
            TestBean testBean = new TestBean();
            testBean.setContent(str);
            quicks.add(testBean);
        }
        flowTextAdapter.setNewData(quicks);


        // Saved history is a JSON array of strings; an empty value leaves both lists empty and the
        // history header, list and delete icon at their layout visibility.
        String historyString = SharedPreferenceHelper.getSearchHistoryList();
        if (!TextUtils.isEmpty(historyString)) {
            List<String> historys = JSONArray.parseArray(historyString, String.class);
            for (String str : historys) {
                historyList.add(str);
                TestBean testBean = new TestBean();
                testBean.setContent(str);
                historyTestBeans.add(testBean);
            }
            history_title.setVisibility(View.VISIBLE);
            history_list.setVisibility(View.VISIBLE);
            iv_delete.setVisibility(View.VISIBLE);
        }
        flowTextAdapter2.setNewData(historyTestBeans);

        // Tapping a quick term fills the search box and runs the same search as the keyboard
        // action, without the empty-text check.
        flowTextAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TestBean testBean = (TestBean) adapter.getData().get(position);
                reSetHistoryData(testBean.getContent());
                et_search.setText(testBean.getContent());
                searchData(testBean.getContent());
            }
        });

        flowTextAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TestBean testBean = (TestBean) adapter.getData().get(position);
                reSetHistoryData(testBean.getContent());
                et_search.setText(testBean.getContent());
                searchData(testBean.getContent());
            }
        });


        // Results show four per row; tapping one hands its local HomeDataBean to
        // HomeRouterManager.
        search_list.setLayoutManager(new GridLayoutManager(this, 4));
        commonAdapter = new CommonAdapter();
        search_list.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeDataBean homeDataBean = (HomeDataBean) adapter.getData().get(position);
                HomeRouterManager.routerTo(SearchActivity.this, homeDataBean);
            }
        });
    }

    /**
     * Moves content to the front of both history lists, dropping any earlier copy so each term
     * appears once; history [b, a] with content a becomes [a, b]. The string list is then saved as
     * a JSON array and the history views are shown, since the list is now non-empty. There is no
     * cap on the number of entries.
     */
    private void reSetHistoryData(String content) {
        historyList.remove(content);
        historyList.add(0, content);

        // Walks backwards so a removal does not skip the element that shifts into its index.
        for (int i = historyTestBeans.size() - 1; i >= 0; i--) {
            if (historyTestBeans.get(i).getContent().equals(content)) {
                historyTestBeans.remove(i);
            }
        }

        TestBean testBean = new TestBean();
        testBean.setContent(content);
        historyTestBeans.add(0, testBean);
        flowTextAdapter2.notifyDataSetChanged();
        SharedPreferenceHelper.setSearchHistoryList(JSONArray.toJSONString(historyList));
        history_title.setVisibility(View.VISIBLE);
        history_list.setVisibility(View.VISIBLE);
        iv_delete.setVisibility(View.VISIBLE);
    }

    /**
     * Empties the saved value and both lists, then hides the history header, list and delete icon.
     */
    private void clearHistory() {
        SharedPreferenceHelper.setSearchHistoryList("");
        historyTestBeans.clear();
        historyList.clear();
        flowTextAdapter2.notifyDataSetChanged();
        history_title.setVisibility(View.GONE);
        history_list.setVisibility(View.GONE);
        iv_delete.setVisibility(View.GONE);
    }

    /**
     * Switches to the result panel and shows the empty placeholder instead of the grid when the
     * adapter holds no items.
     */
    private void showSearchList() {
        tv_cancel.setVisibility(View.VISIBLE);
        cl_history.setVisibility(View.GONE);
        cl_list.setVisibility(View.VISIBLE);
        if (ArrayUtil.isEmpty(commonAdapter.getData())) {
            ll_empty.setVisibility(View.VISIBLE);
            search_list.setVisibility(View.GONE);
        } else {
            ll_empty.setVisibility(View.GONE);
            search_list.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The last results stay in the adapter and reappear on the next showSearchList.
     */
    private void showHistory() {
        tv_cancel.setVisibility(View.GONE);
        cl_history.setVisibility(View.VISIBLE);
        cl_list.setVisibility(View.GONE);
    }


    /**
     * Concatenates six JSON arrays from string resources into allData in this fixed order; since
     * showGetSearchList takes the first entry per key, an earlier list wins on duplicate keys.
     */
    private void makeData() {
        List<HomeDataBean> topData = JSONArray.parseArray(getResources().getString(R.string.home_top_data), HomeDataBean.class);
        List<HomeDataBean> bottomTopData = JSONArray.parseArray(getResources().getString(R.string.home_bottom_data), HomeDataBean.class);
        List<HomeDataBean> easyLifeData = JSONArray.parseArray(getResources().getString(R.string.home_tab_easy_life_data), HomeDataBean.class);
        List<HomeDataBean> autonomyData = JSONArray.parseArray(getResources().getString(R.string.home_tab_autonomy_data), HomeDataBean.class);
        List<HomeDataBean> propertyData = JSONArray.parseArray(getResources().getString(R.string.home_tab_property_data), HomeDataBean.class);
        List<HomeDataBean> stationData = JSONArray.parseArray(getResources().getString(R.string.home_tab_station_data), HomeDataBean.class);

        allData = new ArrayList<>();
        allData.addAll(topData);
        allData.addAll(bottomTopData);
        allData.addAll(easyLifeData);
        allData.addAll(autonomyData);
        allData.addAll(propertyData);
        allData.addAll(stationData);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_delete) {
            clearHistory();

        } else if (v.getId() == R.id.tv_cancel) {
            showHistory();
        }

    }


    /**
     * On success, each returned app key becomes the first local entry with that key, in the
     * response's order; keys with no local entry are dropped. For example, keys [k1, k9] where
     * only k1 is in allData give a one-item grid. Null or empty data gives an empty grid and the
     * empty placeholder. On failure only the error message is shown and the panels stay as they
     * are.
     */
    @Override
    public void showGetSearchList(HomeSearchRsp bean) {
        dismissDialog();
        if (bean.isSuccess()) {
            ArrayList<HomeDataBean> searchData = new ArrayList<>();
            if (!ArrayUtil.isEmpty(bean.getData())) {
                for (HomeSearchRsp.DataBean dataBean : bean.getData()) {
                    for (HomeDataBean homeDataBean : allData) {
                        if (homeDataBean.getKey().equals(dataBean.getAppKey())) {
                            searchData.add(homeDataBean);
                            break;
                        }
                    }
                }
            }
            commonAdapter.setNewData(searchData);
            showSearchList();
        } else {
            showToast(bean.getErrorMsg());
        }
    }

    @Override
    public void showError(ApiException e) {
        dismissDialog();
        showToast(e.errorInfo.error);
    }

    @Override
    public Context getContext() {
        return null;
    }
}
