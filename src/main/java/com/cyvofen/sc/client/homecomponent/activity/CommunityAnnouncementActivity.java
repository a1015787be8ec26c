/*
 * Shows a paged list of announcements of one type, whose type and screen title arrive as intent
 * extras. Each resume asks for page 0 as a refresh and replaces the list. Scrolling to the end
 * asks for the next 20-row page and appends it. Only one request runs at a time: isLoading is set
 * when a query goes out and cleared by either callback, while isTempRefresh and pageIndex record
 * which kind of request the next response answers. Tapping a row opens the web view screen with
 * that row's id.
 */
package com.cyvofen.sc.client.homecomponent.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meltavel.sc.baselibrary.utils.ArrayUtil;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.CommunityAnnouncementRsp;
import com.meltavel.sc.basenetworkframe.helper.SharedPreferenceHelper;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.meltavel.sc.componentservice.base.MvpBaseActivity;
import com.meltavel.sc.componentservice.view.FraToolBar;
import com.cyvofen.sc.client.homecomponent.R;
import com.cyvofen.sc.client.homecomponent.adapter.CommunityAnnouncementListAdapter;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;
import com.cyvofen.sc.client.homecomponent.mvp.model.CommuniyAnnoncementModelImpl;
import com.cyvofen.sc.client.homecomponent.mvp.presenter.CommunityAnnoncementPresenterImpl;

import java.util.HashMap;

@Route(path = "/home/CommunityAnnouncementActivity")
public class CommunityAnnouncementActivity extends MvpBaseActivity<CommunityAnnoncementPresenterImpl, CommuniyAnnoncementModelImpl> implements AppContract.CommunityAnnouncementView {
    /**
     * True from sending a query until showGetQueryCms or showError runs, and blocks any second
     * request meanwhile.
     */
    private boolean isLoading;
    private boolean isTempRefresh;
    private int pageIndex;
    /**
     * Row count of the last non-empty page, where below 20 means the server has run out. It starts
     * at 0, so a load-more request before any page arrives ends paging.
     */
    private int curPageSize;
    private CommunityAnnouncementListAdapter adapter;
    private View ll_empty;
    private String cmsType;// 公告类型

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_community_announcement;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Sent as the cmsType query parameter, so the list holds only announcements of this type.
        cmsType = getIntent().getStringExtra("cmsType");
        RecyclerView list = findViewById(R.id.list);
        FraToolBar toolbar = findViewById(R.id.toolbar);
        String title = getIntent().getStringExtra("title");
        toolbar.setTitle(title);
        ll_empty = findViewById(R.id.ll_empty);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommunityAnnouncementListAdapter();
        list.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.common_shape_recyclerview_decoration_eff4f9_1px));
        list.addItemDecoration(itemDecoration);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter given to the callback, and the web view gets
                // its id plus this screen's title.
                CommunityAnnouncementRsp.ListDataBean announcementBean = (CommunityAnnouncementRsp.ListDataBean) adapter.getData().get(position);
                ARouter.getInstance().build("/login/WebViewActivity")
                            .withInt("detailId", announcementBean.getId())
                            .withString("title", title).navigation();

            }
        });
        //设置上拉加载更多监听
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A short page means no more rows: after pages of 20 and then 7 rows, curPageSize
                // is 7, so the end footer shows instead of a new query.
                if (curPageSize < 20) {
                    adapter.loadMoreComplete();
                    adapter.loadMoreEnd(false);
                } else {
                    // The next page number follows from the rows already shown, so a rejected or
                    // failed request does not advance it.
                    loadMore(false, adapter.getData().size() / 20);
                }
            }
        }, list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen fetches as a refresh, so the list is replaced, not appended.
        loadMore(true, 0);
    }

    private void loadMore(boolean isTempRefresh, int pageIndex) {
        // A request is already out, so the new one is dropped, and loadMoreComplete keeps a footer
        // that triggered it from staying in its loading state.
        if (isLoading) {
            adapter.loadMoreComplete();
            return;
        }
        isLoading = true;
        if (isTempRefresh) {
            // Turns paging back on after an earlier loadMoreEnd turned it off, so the refreshed
            // list can load further pages.
            adapter.setEnableLoadMore(true);
        }
        showLoadDialog();
        // Saved for the response callbacks, which have no other way to tell a refresh from an
        // appended page.
        this.isTempRefresh = isTempRefresh;
        this.pageIndex = pageIndex;
        HashMap map = new HashMap<>();
        map.put("cmsType", cmsType);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 20);
        // The query is keyed by the stored user ID as a string and carries the page index, page
        // size 20 and the type.
        mPresenter.queryCms(String.valueOf((SharedPreferenceHelper.getID())), map);
    }

    @Override
    public void showGetQueryCms(CommunityAnnouncementRsp rsp) {
        dismissDialog();
        isLoading = false;
        // A response whose isSuccess is false only shows its message, and the list and footer stay
        // as they are.
        if (rsp.isSuccess()) {
            if (!ArrayUtil.isEmpty(rsp.getListData())) {
                curPageSize = rsp.getListData().size();
                if (isTempRefresh) {
                    // A refresh replaces all rows, so rows from before the resume don't remain.
                    adapter.setNewData(rsp.getListData());
                    ll_empty.setVisibility(View.GONE);
                } else {
                    adapter.addData(rsp.getListData());
                    adapter.loadMoreComplete();
                }
            } else {
                // An empty page ends paging, and on page 0 the list is also cleared with the empty
                // data and the empty view is shown.
                adapter.loadMoreEnd();
                if (pageIndex == 0) {
                    adapter.setNewData(rsp.getListData());
                    ll_empty.setVisibility(View.VISIBLE);
                }
            }
        } else {
            showToast(rsp.getErrorMsg());
        }
    }

    @Override
    public void showError(ApiException e) {
        isLoading = false;
        // A failed page load marks the footer as failed, while a failed refresh leaves the footer
        // alone.
        if (!isTempRefresh) {
            adapter.loadMoreFail();
        }
        dismissDialog();
        showToast(e.errorInfo.error);
    }

    @Override
    public Context getContext() {
        return null;
    }
}
