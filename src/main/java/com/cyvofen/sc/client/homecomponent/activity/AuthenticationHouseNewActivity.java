/*
 * Drives three linked lists that drill down a community tree: top-level entries, their
 * sub-companies, and each sub-company's areas. The tree is fetched once when the view is built.
 * showGetCommunityTree preselects the first top entry and its first sub-company, then fills all
 * three adapters. Selection lives in each bean's select flag: every click rewrites the flags in
 * place, notifies that adapter, and replaces the data of the lists below it. Tapping an area opens
 * AuthenticationActivity with that area's details.
 */
package com.cyvofen.sc.client.homecomponent.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meltavel.sc.baselibrary.utils.ArrayUtil;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.AuthCommunityListRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.CommunityTreeRsp;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.meltavel.sc.componentservice.base.MvpBaseActivity;
import com.meltavel.sc.componentservice.view.FraToolBar;
import com.cyvofen.sc.client.homecomponent.R;
import com.cyvofen.sc.client.homecomponent.adapter.CommunityListAdapter1;
import com.cyvofen.sc.client.homecomponent.adapter.CommunityListAdapter2;
import com.cyvofen.sc.client.homecomponent.adapter.CommunityListAdapter3;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;
import com.cyvofen.sc.client.homecomponent.mvp.model.AuthenticationAreaListModelImpl;
import com.cyvofen.sc.client.homecomponent.mvp.presenter.AuthenticationAreaListPresenterImpl;

import java.util.List;

/**
 * 三行列表
 */


public class AuthenticationHouseNewActivity extends MvpBaseActivity<AuthenticationAreaListPresenterImpl,AuthenticationAreaListModelImpl> implements AppContract.AuthenticationAreaListView{
    private FraToolBar toolbar;
    private RecyclerView recyclerview1;
    private RecyclerView recyclerview2;
    private RecyclerView recyclerview3;
    private CommunityListAdapter1 adapter1;
    private CommunityListAdapter2 adapter2;
    private CommunityListAdapter3 adapter3;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_three_community_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbar = (FraToolBar) findViewById(R.id.toolbar);
        recyclerview1 = (RecyclerView) findViewById(R.id.recyclerview1);
        recyclerview2 = (RecyclerView) findViewById(R.id.recyclerview2);
        recyclerview3 = (RecyclerView) findViewById(R.id.recyclerview3);
        initRecyclerView();
        // The dialog is dismissed in showGetCommunityTree or showError, whichever the presenter
        // calls.
        showLoadDialog();
        // This string is passed as the token argument of the tree request.
        String token = "YOUR_COMMUNITY_TREE_KEY";
        mPresenter.getCommunityTree(token);
    }

    private void initRecyclerView() {
        recyclerview1.setLayoutManager(new LinearLayoutManager(this));
        recyclerview2.setLayoutManager(new LinearLayoutManager(this));
        recyclerview3.setLayoutManager(new LinearLayoutManager(this));
        adapter1 = new CommunityListAdapter1(this);
        adapter2 = new CommunityListAdapter2(this);
        adapter3 = new CommunityListAdapter3(this);
        recyclerview1.setAdapter(adapter1);
        recyclerview2.setAdapter(adapter2);
        recyclerview3.setAdapter(adapter3);
        //recyclerview1 选择item将对应的数据填充到第二行
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityTreeRsp.DataBean item = (CommunityTreeRsp.DataBean) adapter.getData().get(position);
                // Tapping the already selected entry returns early, so the second and third lists
                // keep their current state.
                if(item.isSelect())
                    return;
                // Leaves exactly one entry flagged. For example, with three entries and a tap at
                // position 1, the flags become false, true, false.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if(i==position)
                        ((CommunityTreeRsp.DataBean)adapter.getData().get(i)).setSelect(true);
                    else
                        ((CommunityTreeRsp.DataBean)adapter.getData().get(i)).setSelect(false);
                }
                List<CommunityTreeRsp.DataBean.SubCompanyBean> data = item.getSubCompany();
                // The null check skips the loop when an entry has no sub-companies. Otherwise the
                // first sub-company is selected and its areas are unflagged, so the third list
                // opens with nothing highlighted.
                for (int i = 0; data != null && i < data.size(); i++) {
                    if(i==0){//第一项默认选择
                        data.get(i).setSelect(true);
                        if(!ArrayUtil.isEmpty(data.get(i).getCompanyAreaRelationInfoList()))
                            for (CommunityTreeRsp.DataBean.SubCompanyBean.CompanyAreaRelationInfoListBean areaBean : data.get(i).getCompanyAreaRelationInfoList()) {
                                areaBean.setSelect(false);
                            }
                    }else
                        data.get(i).setSelect(false);
                }
                // A full refresh is needed because the flags changed inside the existing beans
                // rather than through new data.
                adapter1.notifyDataSetChanged();
                adapter2.setNewData(data);
                // The third list shows the first sub-company's areas, or is cleared when there are
                // no sub-companies.
                adapter3.setNewData(ArrayUtil.isEmpty(data) ? null : data.get(0).getCompanyAreaRelationInfoList());

            }
        });
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CommunityTreeRsp.DataBean.SubCompanyBean> data = adapter.getData();
                // As in the first list, re-tapping the selected sub-company does nothing.
                if(data.get(position).isSelect())
                    return;
                for (int i = 0; i < data.size(); i++) {
                    if(i==position){
                        data.get(i).setSelect(true);
                        if(!ArrayUtil.isEmpty(data.get(i).getCompanyAreaRelationInfoList()))
                            for (CommunityTreeRsp.DataBean.SubCompanyBean.CompanyAreaRelationInfoListBean areaBean : data.get(i).getCompanyAreaRelationInfoList()) {
                                areaBean.setSelect(false);
                            }
                    } else {
                        data.get(i).setSelect(false);
                    }

                }
                adapter2.notifyDataSetChanged();
                // The areas shown are those of the tapped sub-company, whose select flags were
                // just reset.
                adapter3.setNewData(data.get(position).getCompanyAreaRelationInfoList());
            }
        });
        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CommunityTreeRsp.DataBean.SubCompanyBean.CompanyAreaRelationInfoListBean> data = adapter.getData();
                // Unlike the other lists, there is no early return here, so tapping an already
                // selected area opens the authentication screen again.
                for (int i = 0; i < data.size(); i++) {
                    if(i==position)
                        data.get(i).setSelect(true);
                    else
                        data.get(i).setSelect(false);
                }
                adapter3.notifyDataSetChanged();
                Bundle bundle = new Bundle();
                bundle.putString("areaName",data.get(position).getAreaName());
                bundle.putInt("areaId",data.get(position).getAreaId());
                // The "id" extra here is the area's companyId, whereas the search screen sends the
                // community item's own id under the same key.
                bundle.putInt("id",data.get(position).getCompanyId());
                //跳转认证房屋
                AuthenticationHouseNewActivity.this.startActivity(AuthenticationActivity.class, bundle);
            }
        });
    }

    @Override
    public void showError(ApiException e) {
        dismissDialog();
        showToast(e.errorInfo.error);
    }

    @Override
    public void showGetCommunityTree(CommunityTreeRsp rsp) {
        dismissDialog();
        if (rsp.isSuccess()) {
            // Preselection runs only when the tree and its first entry's sub-companies are
            // non-empty.
            if(!ArrayUtil.isEmpty(rsp.getData())){
                rsp.getData().get(0).setSelect(true);
                if(!ArrayUtil.isEmpty(rsp.getData().get(0).getSubCompany()))
                    rsp.getData().get(0).getSubCompany().get(0).setSelect(true);
            }
            // If the tree or the first sub-company list is empty, get(0) throws. The catch prints
            // the stack trace, and any adapter not yet set keeps its previous data.
            try{
                adapter1.setNewData(rsp.getData());
                adapter2.setNewData(rsp.getData().get(0).getSubCompany());
                adapter3.setNewData(rsp.getData().get(0).getSubCompany().get(0).getCompanyAreaRelationInfoList());
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            showToast(rsp.getErrorMsg());
        }
    }

    @Override
    public Context getContext() {
        return null;
    }

    /**
     * Left empty because this screen never requests name search or nearby results.
     */
    @Override public void showGetSearchCommunity(AuthCommunityListRsp rsp) {

    }

    @Override
    public void showGetNearCommunityList(AuthCommunityListRsp rsp) {

    }
}
