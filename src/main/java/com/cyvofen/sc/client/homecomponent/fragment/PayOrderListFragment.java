/*
 * Lists the orders of one house, whose id comes from the fragment arguments, 20 rows per page. The
 * list supports pull-to-refresh, loading more on scroll, expandable rows and cancelling an order.
 * loadMore sends each page request and records in fields whether it is a refresh and which page it
 * asks for. showGetPayOrderList and showError read those fields and clear isLoading when the
 * answer arrives. The isLoading flag keeps at most one list request in flight; onRefresh is the
 * only caller that clears it early. A successful cancellation reloads the list from page 0.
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
import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.BillHistoryRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.PayOrderListRsp;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.meltavel.sc.componentservice.base.MvpBaseFragment;
import com.meltavel.sc.componentservice.dialog.ShowAlertDialog;
import com.cyvofen.sc.client.homecomponent.R;
import com.cyvofen.sc.client.homecomponent.adapter.PayOrderListAdapter;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;
import com.cyvofen.sc.client.homecomponent.mvp.model.BillHistoryModelImpl;
import com.cyvofen.sc.client.homecomponent.mvp.presenter.BillHistoryPresenterImpl;

import java.util.HashMap;

/**
 * The presenter is shared with bill history, so this fragment leaves the bill-history and invoice
 * callbacks empty.
 */
public class PayOrderListFragment extends MvpBaseFragment<BillHistoryPresenterImpl, BillHistoryModelImpl> implements AppContract.BillHistoryView,SwipeRefreshLayout.OnRefreshListener{
    private RecyclerView recyclerview;
    private View llEmpty;
    private PayOrderListAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * curPageSize is the row count of the last non-empty page, and it decides whether another page
     * may exist. isTempRefresh and pageIndex repeat the arguments of the latest loadMore call for
     * the response handler.
     */
    private int curPageSize;
    private boolean isTempRefresh;
    private boolean isLoading;
    private int pageIndex;


    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_bill_history;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        recyclerview = view.findViewById(R.id.recyclerview);
        llEmpty = view.findViewById(R.id.llEmpty);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);

        initRecyclerView();
    }

    /**
     * Sets up the adapter, the row spacing, the refresh and load-more hooks, and the row button
     * clicks.
     */
    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PayOrderListAdapter(R.layout.home_pay_order_fragment_list_item);
        recyclerview.setAdapter(adapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(),
                R.drawable.common_shape_recyclerview_decoration_trans));
        recyclerview.addItemDecoration(dividerItemDecoration);

        //布局刷新
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.common_color_blue));
        swipeRefreshLayout.setOnRefreshListener(this);

        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // A page shorter than 20 rows must be the last one, so the footer is set to its
                // end state.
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

        // Enables the swipe refresh only while the first laid-out child is not partly above the
        // top edge, so a pull in mid-list scrolls the list instead of refreshing it.
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView == null) {
                    swipeRefreshLayout.setEnabled(true);
                }

                if (recyclerView != null) {
                    //不为空
                    swipeRefreshLayout.setEnabled(!(recyclerView.getChildCount() != 0 && recyclerView.getChildAt(0).getTop() < 0));
                }
            }
        });

        // The position is an index into the adapter's data, and each row holds a ListDataBean from
        // the server.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                //根据位置获取到服务端返回的bean数据
                PayOrderListRsp.ListDataBean listDataBean = (PayOrderListRsp.ListDataBean)baseQuickAdapter.getData().get(i);

                if (view.getId() == R.id.iv_open_child_list) {
                    // The open flag is stored on the row bean itself, so the expanded state
                    // survives rebinding and is lost only when setNewData replaces the data.
                    listDataBean.setOpen(!listDataBean.isOpen());
                    baseQuickAdapter.notifyItemChanged(i);
                }else if (view.getId() == R.id.tv_cancle_order) {
                    // The cancel request is sent only after the user confirms, and its result
                    // arrives in showGetCancelBill.
                    ShowAlertDialog.showCommenDialog(getActivity(), "", "确定取消订单？", "", "取消", "确定", true, new ShowAlertDialog.CallInterface() {
                        @Override
                        public void execute() {
                            showLoadDialog();
                            mPresenter.getCancelBill(listDataBean.getOrderNo());
                        }
                    });
                }else if (view.getId() == R.id.tv_pay_order) {
                    showToast("tv_pay_order");
                }
            }
        });
    }

    /**
     * The first load and every full reload go through loadMore as a refresh of page 0.
     */
    @Override
    public void initData() {
        loadMore(true, 0);
    }

    @Override
    public void onRefresh() {
        // A pull always sends a request: one still in flight is dropped, so its late page can't
        // replace the refreshed list. The swipe spinner is hidden because the progress dialog
        // shows progress instead.
        if (isLoading) {
            mPresenter.onDestroy();
        }
        isLoading = false;
        swipeRefreshLayout.setRefreshing(false);
        loadMore(true, 0);
    }

    /**
     * 加载订单列表
     * @param isTempRefresh 是否刷新
     * @param pageIndex 页码
     */
    private void loadMore(boolean isTempRefresh, int pageIndex) {
        // While a request is in flight, a second one is dropped, and the load-more footer is reset
        // so it does not keep spinning.
        if (isLoading) {
            adapter.loadMoreComplete();
            return;
        }
        isLoading = true;

        if (isTempRefresh) {
            // A refresh re-enables load-more, since an earlier loadMoreEnd may have turned it off.
            adapter.setEnableLoadMore(true);
        }

        DialogHelper.showProgressMD(getActivity(), "请稍等...");

        // These fields let the response handler decide whether to replace or append rows and
        // whether an empty page means an empty list.
        this.isTempRefresh = isTempRefresh;
        this.pageIndex = pageIndex;

        HashMap params = new HashMap<>();
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", "20");
        // getArguments must contain the house id; the fragment is expected to be created with it.
        params.put("houseId", getArguments().getString("houseId"));

        mPresenter.getPayOrderList(params);
    }

    @Override
    public void showPostBillHistory(BillHistoryRsp billHistoryRsp) {

    }

    @Override
    public void showGetSendInvoiceToMail(BaseCommonBean baseCommonBean) {

    }

    @Override
    public void showError(ApiException apiException) {
        showToast(apiException.errorInfo.error);
        isLoading = false;
        adapter.loadMoreFail();

        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        DialogHelper.stopProgressMD();
    }

    /**
     * Clears isLoading and both spinners before it looks at the result, so a failed response still
     * allows the next request.
     */
    @Override
    public void showGetPayOrderList(PayOrderListRsp payOrderListRsp) {
        DialogHelper.stopProgressMD();
        isLoading = false;

        swipeRefreshLayout.setRefreshing(false);

        if (payOrderListRsp.isSuccess()) {
            // An empty page ends paging; only on page 0 does it also clear the rows and show the
            // empty view.
            if (ArrayUtil.isEmpty(payOrderListRsp.getListData())) {
                adapter.loadMoreEnd();
                if (pageIndex == 0){
                    adapter.setNewData(null);
                    llEmpty.setVisibility(View.VISIBLE);
                }

            }else{
                llEmpty.setVisibility(View.GONE);

                // curPageSize keeps its old value after an empty page, so only a non-empty page
                // updates it.
                curPageSize = payOrderListRsp.getListData().size();

                adapter.loadMoreComplete();

                // For example, with 40 rows shown, load-more asks for page 40 / 20 = 2 and appends
                // its rows, while a refresh replaces the whole list with page 0.
                if (isTempRefresh) {
                    adapter.setNewData(payOrderListRsp.getListData());
                }else{
                    adapter.addData(payOrderListRsp.getListData());
                }
            }



        }else{
            ToastUtils.showToastNormal(payOrderListRsp.getErrorMsg());
        }


    }

    /**
     * The progress dialog is closed whatever the outcome, and only a successful cancellation
     * reloads the list from page 0.
     */
    @Override
    public void showGetCancelBill(BaseCommonBean baseCommonBean) {
        DialogHelper.stopProgressMD();

        if (baseCommonBean.isSuccess()) {
           //刷新
            initData();
        }else{
            ToastUtils.showToastNormal(baseCommonBean.getErrorMsg());
        }
    }
}
