/*
 * Shows the members of one household and, when the "isHasAdd" extra is "YES", also the pending
 * applications to join, and lets the user add, remove, approve or reject members. initView reads
 * the intent extras, sets up two lists that use the same adapter type, and then calls initData.
 * initData sends the member request and, if allowed, the pending-applications request, and tracks
 * them with the base class's count-down latch set to 2. Each add, remove or audit action shows a
 * loading dialog and calls the presenter. On success it calls initData again, so both lists
 * reload. showError reads the latch count to tell a failed load from a failed action.
 */
package com.cyvofen.sc.client.homecomponent.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meltavel.sc.baselibrary.utils.ArrayUtil;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.AddPersonToMyFamilyRsp;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.meltavel.sc.componentservice.base.MvpBaseActivity;
import com.meltavel.sc.componentservice.dialog.ShowAlertDialog;
import com.meltavel.sc.componentservice.dialog.TwoEditTextDialog;
import com.cyvofen.sc.client.homecomponent.R;
import com.cyvofen.sc.client.homecomponent.adapter.AddPersonToMyFamilyAdapter;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;
import com.cyvofen.sc.client.homecomponent.mvp.model.AddPersonToMyFamilyModelImpl;
import com.cyvofen.sc.client.homecomponent.mvp.presenter.AddPersonToMyFamilyPresenterImpl;

import java.util.HashMap;

public class AddPersonToMyFamilyActivity extends MvpBaseActivity<AddPersonToMyFamilyPresenterImpl, AddPersonToMyFamilyModelImpl> implements View.OnClickListener
        , AppContract.AddPersonToMyFamilyView {

    /**
     * Backs rv_list, the current members. Its child clicks lead to leaving the circle or removing
     * a member.
     */
    private AddPersonToMyFamilyAdapter adapter;
    /**
     * Backs rv_authentication_list, the pending applications. Its child clicks lead to approving
     * or rejecting one.
     */
    private AddPersonToMyFamilyAdapter authAdapter;
    /**
     * Only the exact string "YES" turns on the add button and the pending-applications request. If
     * the extra is null, missing, or has any other value, both stay off.
     */
    private String isHasAdd;
    /**
     * Sent with the member-list request and with each add request. It stays 0 when the intent has
     * no extras.
     */
    private int propertyRightId;
    /**
     * Used only for the pending-applications request.
     */
    private int houseId;

    private View rl_authentication, ll_add_person;
    private RecyclerView rv_list, rv_authentication_list;

    private TwoEditTextDialog twoEditTextDialog;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_add_person_to_my_family;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Without this guard, a launch with no extras would fail at getExtras. In that case the
        // three fields keep their defaults: null, 0 and 0.
        if (null != getIntent() && null != getIntent().getExtras()) {
            Bundle bundle = getIntent().getExtras();
            isHasAdd = bundle.getString("isHasAdd");
            propertyRightId = bundle.getInt("propertyRightId");
            houseId = bundle.getInt("houseId");
        }

        rl_authentication = findViewById(R.id.rl_authentication);
        rv_list = findViewById(R.id.rv_list);
        rv_authentication_list = findViewById(R.id.rv_authentication_list);
        ll_add_person = findViewById(R.id.ll_add_person);

        // The click listener is attached only in this branch, so without "YES" tapping
        // ll_add_person does nothing.
        if ("YES".equals(isHasAdd)) {
            ll_add_person.setOnClickListener(this);
            ll_add_person.setVisibility(View.VISIBLE);
        }

        initRecyclerView();
        initData();
    }

    private void initData() {
        // One count is kept for each of the two results. If the audit request is skipped, the else
        // branch counts down at once, so the member response alone brings the count to 0.
        // showError depends on the count reaching 0 only after every load in progress has
        // answered.
        setCountDownLatch(2);
        mPresenter.getMyFamily(propertyRightId + "");
        if ("YES".equals(isHasAdd)) {
            mPresenter.getMyAuditFamily(houseId + "", "0", "50");
        } else {
            getCountDownLatch().countDown();
        }
    }

    private void initRecyclerView() {
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_authentication_list.setLayoutManager(new LinearLayoutManager(this));
        authAdapter = new AddPersonToMyFamilyAdapter();
        adapter = new AddPersonToMyFamilyAdapter();
        rv_list.setAdapter(adapter);
        rv_authentication_list.setAdapter(authAdapter);

        // A single decoration instance is added to both lists, so both get the same divider
        // drawable.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, com.meltavel.sc.componentservice.R.drawable.common_shape_recyclerview_decoration_eff4f9_1px));
        rv_list.addItemDecoration(dividerItemDecoration);
        rv_authentication_list.addItemDecoration(dividerItemDecoration);

        authAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AddPersonToMyFamilyRsp.DataBean rsp = (AddPersonToMyFamilyRsp.DataBean) adapter.getData().get(position);
                String msg = "";
                final HashMap<String, Object> hashMap = new HashMap<>();
                // The tapped view decides the audit result sent and the confirmation text shown.
                // Only tv_pass and tv_refuse are handled.
                if (view.getId() == R.id.tv_pass) {
                    hashMap.put("auditfamilyMemberResult", true);
                    msg = "确认通过";
                } else if (view.getId() == R.id.tv_refuse) {
                    hashMap.put("auditfamilyMemberResult", false);
                    msg = "确认拒绝";
                }
                // Identifies which application is being judged, using the id of the tapped row.
                hashMap.put("auditFamilyMemberId", rsp.getId());
                ShowAlertDialog.showCommenDialog(AddPersonToMyFamilyActivity.this, "", msg, "", "取消", "确认", true, new ShowAlertDialog.CallInterface() {
                    @Override
                    public void execute() {
                        // This loading dialog is closed by showPutAuditMyFamily, or by showError
                        // once the latch is at 0.
                        showLoadDialog();
                        mPresenter.putAuditMyFamily(hashMap);
                    }
                });

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AddPersonToMyFamilyRsp.DataBean rsp = (AddPersonToMyFamilyRsp.DataBean) adapter.getData().get(position);
                String msg = "";
                // An isMine value of "YES" means the row is the current user, so the prompt is
                // about leaving the circle. Both cases call the same presenter method with the
                // row's household id.
                if ("YES".equals(rsp.getIsMine())) {
                    msg = "确认退出家人圈?";
                } else {
                    msg = "确认移除此用户?";
                }
                ShowAlertDialog.showCommenDialog(AddPersonToMyFamilyActivity.this, "", msg, "", "取消", "确认", true, new ShowAlertDialog.CallInterface() {
                    @Override
                    public void execute() {
                        showLoadDialog();
                        mPresenter.putRemoveMyFamily(rsp.getHouseholdsId() + "");
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_add_person) {
            // The first tap builds the dialog and registers the submit callback once. Later taps
            // reuse the same instance through show(), so the callback is never added twice.
            if (twoEditTextDialog == null) {
                twoEditTextDialog = new TwoEditTextDialog(this);
                twoEditTextDialog.createDialog();
                twoEditTextDialog.setContentCallBack(new TwoEditTextDialog.CommitContent() {
                    @Override
                    public void setCommitContent(String name, String phone) {
                        showLoadDialog();
                        HashMap<String, Object> hashMap = new HashMap<>();
                        // The map carries the property right id from the intent, together with the
                        // name and phone entered in the dialog.
                        hashMap.put("propertyRightId", propertyRightId);
                        hashMap.put("name", name);
                        hashMap.put("phone", phone);
                        mPresenter.putAddMyFamily(hashMap);
                    }
                });
            } else {
                twoEditTextDialog.show();
            }

        }
    }

    @Override
    public void showGetMyFamily(AddPersonToMyFamilyRsp rsp) {
        // The count goes down before the success check, so a failed response still frees its slot
        // in the latch.
        getCountDownLatch().countDown();
        if (rsp.isSuccess()) {
            adapter.setNewData(rsp.getData());
        } else {
            showToast(rsp.getErrorMsg());
        }
    }

    @Override
    public void showGetMyAuditFamily(AddPersonToMyFamilyRsp rsp) {
        getCountDownLatch().countDown();
        if (rsp.isSuccess()) {
            // The whole pending section is hidden when the list is null or empty, and shown
            // otherwise, on every reload.
            if (ArrayUtil.isEmpty(rsp.getListData())) {
                rl_authentication.setVisibility(View.GONE);
            } else {
                rl_authentication.setVisibility(View.VISIBLE);
            }
            authAdapter.setNewData(rsp.getListData());
        } else {
            showToast(rsp.getErrorMsg());
        }
    }


    @Override
    public void showPutAddMyFamily(BaseCommonBean rsp) {
        dismissDialog();
        if (rsp.isSuccess()) {
            // A successful add resets the latch to 2 through initData and refetches both lists.
            initData();
        } else {
            showToast(rsp.getErrorMsg());
        }
    }

    @Override
    public void showPutRemoveMyFamily(BaseCommonBean rsp) {
        dismissDialog();
        if (rsp.isSuccess()) {
            initData();
        } else {
            showToast(rsp.getErrorMsg());
        }
    }

    @Override
    public void showPutAuditMyFamily(BaseCommonBean rsp) {
        dismissDialog();
        if (rsp.isSuccess()) {
            initData();
        } else {
            showToast(rsp.getErrorMsg());
        }
    }

    @Override
    public void showError(ApiException e) {
        // A count of 0 means no load is pending, so the error belongs to an add, remove or audit
        // action, and its loading dialog is dismissed. Otherwise one of the loads failed and is
        // counted down in place of its missing response. For example, if the member load fails
        // while the audit load is still pending, the count goes from 2 to 1.
        if (getCountDownLatch().getCount() == 0) {
            dismissDialog();
        } else {
            getCountDownLatch().countDown();
        }
        showToast(e.errorInfo.error);
    }

    @Override
    public Context getContext() {
        return null;
    }
}
