/*
 * Builds a grouped list of home entries and shows it in a vertical RecyclerView, with one row per
 * group. makeData parses four JSON string resources into HomeDataBean lists and pairs each list
 * with a group title. initUI calls it before hand-off, so the adapter receives a filled list. Taps
 * on a row's child views go to HomeRouterManager with the tapped item and the hosting activity.
 */
package com.cyvofen.sc.client.homecomponent.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.AllHomeDataBean;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.HomeDataBean;
import com.meltavel.sc.componentservice.base.MvpBaseFragment;
import com.meltavel.sc.componentservice.utils.HomeRouterManager;
import com.cyvofen.sc.client.homecomponent.R;
import com.cyvofen.sc.client.homecomponent.adapter.AllClientListAdapter;

import java.util.ArrayList;
import java.util.List;

public class AllClientPageFragment extends MvpBaseFragment {

    private ArrayList<AllHomeDataBean> allHomeDataBeans;

    /**
     * Row order comes from this array. Its index also picks the data in makeData's switch: 0 gets
     * the top entries, 1 property, 2 easy life and 3 the bottom entries.
     */
    private String[] groupName = {"常用功能", "智慧物业", "便民服务", "通知消息"};

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_all_client_page;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // This must run first, because allHomeDataBeans is only assigned inside makeData and is
        // passed to the adapter further down.
        makeData();
        RecyclerView rvList = view.findViewById(R.id.list);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        AllClientListAdapter allClientListAdapter = new AllClientListAdapter();
        rvList.setAdapter(allClientListAdapter);
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // Replaces the default divider with the shared drawable, which sets the gap drawn between
        // group rows.
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.common_shape_recyclerview_decoration_f6f6f6_10dp));
        rvList.addItemDecoration(divider);
        allClientListAdapter.setNewData(allHomeDataBeans);
        allClientListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeDataBean homeDataBean = (HomeDataBean) adapter.getData().get(position);
                HomeRouterManager.routerTo(getActivity(), homeDataBean);
            }
        });
    }

    private void makeData() {
        // Each resource string must hold a JSON array whose objects map onto HomeDataBean fields.
        // The parse order here differs from the display order set by groupName.
        List<HomeDataBean> commonlyUsed = JSONArray.parseArray(getResources().getString(R.string.home_top_data), HomeDataBean.class);
        List<HomeDataBean> receiveMsg = JSONArray.parseArray(getResources().getString(R.string.home_bottom_data), HomeDataBean.class);
        List<HomeDataBean> easyLife = JSONArray.parseArray(getResources().getString(R.string.home_tab_easy_life_data), HomeDataBean.class);
        List<HomeDataBean> property = JSONArray.parseArray(getResources().getString(R.string.home_tab_property_data), HomeDataBean.class);
        allHomeDataBeans = new ArrayList<>();
        // The switch has no default, so a title added to groupName without a matching case would
        // give a group with no list data set.
        for (int i = 0; i < groupName.length; i++) {
            AllHomeDataBean bean = new AllHomeDataBean();
            bean.setName(groupName[i]);
            switch (i) {
                case 0:
                    bean.setListData(commonlyUsed);
                    break;
                case 1:
                    bean.setListData(property);
                    break;
                case 2:
                    bean.setListData(easyLife);
                    break;
                case 3:
                    bean.setListData(receiveMsg);
                    break;
            }
            allHomeDataBeans.add(bean);
        }
    }
}
