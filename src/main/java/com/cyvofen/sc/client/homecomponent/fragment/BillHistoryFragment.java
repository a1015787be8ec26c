/*
 * Shows a paged bill history for the house whose id is passed in the fragment arguments. The first
 * load, pull-to-refresh and the adapter's load-more all go through loadMore, which sends one
 * presenter request. The presenter answers in showPostBillHistory or showError. isLoading allows
 * only one request at a time. isTempRefresh and pageIndex record what the pending request was, so
 * the reply either replaces the list or is appended to it. Rows can be expanded, and an invoice
 * can be sent by email once the address passes a format check.
 */
package com.cyvofen.sc.client.homecomponent.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meltavel.sc.baselibrary.utils.ArrayUtil;
import com.meltavel.sc.baselibrary.utils.DialogHelper;
import com.meltavel.sc.baselibrary.utils.ToastUtils;
import com.meltavel.sc.baselibrary.utils.ToolsUtils;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.BillHistoryRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.PayOrderListRsp;
import com.meltavel.sc.basenetworkframe.helper.SharedPreferenceHelper;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.meltavel.sc.componentservice.base.MvpBaseFragment;
import com.meltavel.sc.componentservice.dialog.EditTextDialog;
import com.cyvofen.sc.client.homecomponent.R;
import com.cyvofen.sc.client.homecomponent.adapter.BillHistoryListAdapter;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;
import com.cyvofen.sc.client.homecomponent.mvp.model.BillHistoryModelImpl;
import com.cyvofen.sc.client.homecomponent.mvp.presenter.BillHistoryPresenterImpl;

import java.util.HashMap;

public class BillHistoryFragment extends MvpBaseFragment<BillHistoryPresenterImpl, BillHistoryModelImpl> implements AppContract.BillHistoryView, SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerview;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Page number of the latest request. Page 0 is the only one whose empty reply clears the list
     * and shows the empty view.
     */
    private int pageIndex;
    /**
     * Row count of the last non-empty page. Fewer than 20 means the server has no further pages.
     */
    private int curPageSize;
    /**
     * Set by loadMore and cleared by either reply callback. While it is true, further loadMore
     * calls are ignored.
     */
    private boolean isLoading;
    /**
     * True when the pending request should replace the list rather than append to it.
     */
    private boolean isTempRefresh;
    private BillHistoryListAdapter adapter;
    /**
     * Placeholder shown only when the first page comes back empty.
     */
    private View llEmpty;


    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_bill_history;
    }

    @Override
    public void initUI(View view, Bundle bundle) {
        recyclerview = view.findViewById(R.id.recyclerview);
        llEmpty = view.findViewById(R.id.llEmpty);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BillHistoryListAdapter(R.layout.home_bill_history_fragment_list_item);
        recyclerview.setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.common_shape_rv_divide_graye0e7_h1));
        recyclerview.addItemDecoration(divider);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.common_color_blue));
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: a last page of 13 rows stops paging and shows the end footer. With 40
                // rows shown after a full page of 20, the next request asks for page 40 / 20 = 2.
                if (curPageSize < 20) {
                    adapter.loadMoreComplete();
                    adapter.loadMoreEnd(false);
                } else {
                    // The next page number follows from the rows already shown, so a rejected or
                    // failed request does not advance it.
                    loadMore(false, adapter.getData().size() / 20);
                }
            }
        }, recyclerview);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView == null) {
                    swipeRefreshLayout.setEnabled(true);
                }
                if (recyclerView != null) {
                    // Swipe-to-refresh is enabled only when the list is empty or its first child
                    // sits at the top, so pulling down while scrolled inside the list keeps
                    // scrolling instead of refreshing.
                    swipeRefreshLayout.setEnabled(recyclerView.getChildCount() == 0 || recyclerView.getChildAt(0).getTop() >= 0);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BillHistoryRsp.DataBean dataBean = (BillHistoryRsp.DataBean) adapter.getData().get(position);
                if (view.getId() == R.id.iv_open_child_list) {
                    // Flips the row's open flag and rebinds only that position, so the adapter can
                    // redraw the row with its child list shown or hidden.
                    dataBean.setOpen(!dataBean.isOpen());
                    adapter.notifyItemChanged(position);
                } else if (view.getId() == R.id.tv_down_load_invoice) {
                    EditTextDialog editTextDialog = new EditTextDialog(getActivity());
                    editTextDialog.createDialog();
                    editTextDialog.setContentVisibility(false);
                    editTextDialog.setEditHintContent("请输入接收电子发票的邮箱");
                    editTextDialog.setContentCallBack(new EditTextDialog.CommitContent() {
                        @Override
                        public void setCommitContent(String msg) {
                            // An address that fails the format check only shows a toast. The
                            // request is not sent, and the user can try again.
                            if (!ToolsUtils.isEmail(msg)) {
                                showToast("请检查邮箱是否正确");
                                return;
                            }
                            // The progress dialog opened here is closed in
                            // showGetSendInvoiceToMail.
                            showLoadDialog();
                            mPresenter.getSendInvoiceToMail(dataBean.getInvoiceId(), msg);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void initData() {
        // The first load asks for page 0 as a refresh, so its reply replaces whatever the adapter
        // holds.
        loadMore(true, 0);
    }

    @Override
    public void onRefresh() {
        // Drops a load-more still in flight, so its late page can't replace the refreshed list,
        // and clears the guard so the refresh is sent. The swipe spinner is hidden because the
        // progress dialog is shown instead.
        if (isLoading) {
            mPresenter.onDestroy();
        }
        isLoading = false;
        swipeRefreshLayout.setRefreshing(false);
        loadMore(true, 0);
    }

    private void loadMore(boolean isTempRefresh, int page) {
        // A call made while a request is pending only closes the load-more footer, which leaves
        // the adapter ready to ask again later.
        if (isLoading) {
            adapter.loadMoreComplete();
            return;
        }
        isLoading = true;
        if (isTempRefresh) {
            // Turns load-more back on for the fresh list, so paging resumes after a refresh.
            adapter.setEnableLoadMore(true);
        }
        DialogHelper.showProgressMD(getActivity(), "请稍等...");
        this.isTempRefresh = isTempRefresh;
        this.pageIndex = page;
        HashMap map = new HashMap<>();
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", "20");
        // getArguments() must be non-null and hold "houseId", otherwise this line throws.
        map.put("houseId", getArguments().getString("houseId"));
        // The page number is sent under both "pageIndex" and "page". The fixed page size of 20
        // matches the threshold checked in the load-more listener.
        map.put("page", pageIndex + "");
        map.put("areaId", String.valueOf(SharedPreferenceHelper.getAreaId()));
        mPresenter.postBillHistory(map);
    }

    @Override
    public void showError(ApiException e) {
        // Clearing the guard lets the next refresh or load-more go out. loadMoreFail leaves the
        // footer in its failed state, so that page can be requested again.
        isLoading = false;
        adapter.loadMoreFail();
        showToast(e.errorInfo.error);
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        DialogHelper.stopProgressMD();
    }

    @Override
    public void showPostBillHistory(BillHistoryRsp result) {
        // The dialog and guard are cleared before the result is checked, so an unsuccessful reply
        // also unblocks later requests.
        DialogHelper.stopProgressMD();
        isLoading = false;
        swipeRefreshLayout.setRefreshing(false);
        if (result.isSuccess()) {
            if (!ArrayUtil.isEmpty(result.getData())) {
                llEmpty.setVisibility(View.GONE);
                curPageSize = result.getData().size();
                adapter.loadMoreComplete();
                // A refresh replaces the rows. A load-more appends the new page below the rows
                // already shown.
                if (isTempRefresh) {
                    adapter.setNewData(result.getData());
                } else {
                    adapter.addData(result.getData());
                }
            } else {
                adapter.loadMoreEnd();
                // A later page that comes back empty only ends paging and keeps the rows already
                // shown.
                if (pageIndex == 0) {
                    adapter.setNewData(null);
                    llEmpty.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // On an unsuccessful result the list and curPageSize stay unchanged, and only the
            // server's message is shown.
            ToastUtils.showToastNormal(result.getErrorMsg());
        }
    }

    @Override
    public void showGetCancelBill(BaseCommonBean data) {

    }


    @Override
    public void showGetSendInvoiceToMail(BaseCommonBean baseCommonBean) {
        // Closes the dialog opened before the invoice request, whichever way the request turned
        // out.
        DialogHelper.stopProgressMD();
        if (baseCommonBean.isSuccess()) {
            showToast("已发送");
        } else {
            ToastUtils.showToastNormal(baseCommonBean.getErrorMsg());
        }
    }

    @Override
    public void showGetPayOrderList(PayOrderListRsp payOrderListRsp) {
    }
}
