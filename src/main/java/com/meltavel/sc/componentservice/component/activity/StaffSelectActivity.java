/*
 * Lets the user pick staff of one managed area, starting from a selection passed in the launching
 * intent, and hands the chosen staff back as a JSON string under "mCurStaffList" with result code
 * RESULT_STAFF_FLAG. initView reads the intent extras through initData, sets up the toolbar and
 * list, then getStaffData sends one SDK query per role key. Each reply, success or error, passes
 * through processStaff, which counts replies and, once all have arrived, removes duplicates by
 * unique id and builds the adapter. mStaffList and mCurStaffList are shared by the SDK callbacks,
 * the checkbox listeners and the toolbar's select-all toggle. The toolbar back icon, the system
 * back key and the commit button each put the current selection into the result.
 */
package com.meltavel.sc.componentservice.component.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.meltavel.sc.baselibrary.utils.DialogHelper;
import com.meltavel.sc.baselibrary.utils.LogUtils;
import com.meltavel.sc.baselibrary.utils.ToastUtils;
import com.meltavel.sc.componentservice.R;
import com.meltavel.sc.componentservice.base.MvpBaseActivity;
import com.meltavel.sc.componentservice.utils.glide.GlideCircleTransform;
import com.meltavel.sc.componentservice.view.FraToolBar;
import com.meltavel.sc.componentservice.view.recyclerview.BaseRecyclerAdapter;
import com.meltavel.sc.componentservice.view.recyclerview.RecyclerViewHolder;
import com.meltavel.smart_sdk.SmartSdk;
import com.meltavel.smart_sdk.callback.ServiceCallback;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.AreaBasicsBean;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class StaffSelectActivity extends MvpBaseActivity implements View.OnClickListener {

    public static final int REQUEST_STAFF_FLAG = 100;
    /**
     * Result code set by the toolbar back icon, the commit button and onBackPressed; the early
     * finish() calls in getStaffData set no result.
     */
    public static final int RESULT_STAFF_FLAG = 101;
    private Button btn_notice_copy_commit;
    private RecyclerView rv_notice_copy;
    private BaseRecyclerAdapter mAdapter;
    private FraToolBar fraToolBar;
    /**
     * Entries are matched to list items by unique id, not by object identity, so objects parsed
     * from the intent still count as selected.
     */
    private List<AreaBasicsBean.UserDetailsBean> mCurStaffList;// 选中回显列表
    /**
     * Starts as the list passed in the intent; each role query's results are appended, and the
     * list is then deduplicated in place.
     */
    private List<AreaBasicsBean.UserDetailsBean> mStaffList;// 某一小区 所有员工列表
    private TextView tv_notice_copy_num;
    private TextView tv_notice_copy_name;
    private String appKey;
    private String manageAreaId;
    private List<String> roleKeyList;
    private String title;
    /**
     * Number of role queries that have replied so far, compared against roleKeyList.size() in
     * processStaff.
     */
    private int sum = 0;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_staff_select;
    }

    @Override
    public void initView(Bundle state) {
        // Must run first: title is read a few lines below and mCurStaffList is read when the count
        // label is set.
        initData();
        fraToolBar = (FraToolBar) findViewById(R.id.toolbar);
        fraToolBar.getTitleImageView().setVisibility(View.GONE);
        fraToolBar.setTitle(TextUtils.isEmpty(title) ? "选择员工" : title);
        fraToolBar.setTitleTextViewColor(getResources().getColor(R.color.common_color_black));
        fraToolBar.setRightTextViewVisible(true);
        fraToolBar.setIvLeftVisable(true);
        fraToolBar.setLeftIcon(R.drawable.back_black);
        fraToolBar.setRightText("全选");
        fraToolBar.getRightTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        fraToolBar.getRightTextView().setTextColor(getResources().getColor(R.color.common_color_34));
        fraToolBar.getRightTextView().setTypeface(iconfont);
        fraToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = getIntent();
                intent.putExtra("mCurStaffList", JSON.toJSONString(mCurStaffList));
                setResult(RESULT_STAFF_FLAG, intent);
                finish();
            }
        });
        fraToolBar.setRightTextViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle's state lives only in the label text. Either branch rewrites
                // mCurStaffList, and notifyDataSetChanged rebinds every row so each checkbox is
                // set again from that list.
                if (TextUtils.equals("全选", fraToolBar.getRightTextView().getText().toString().trim())) {
                    fraToolBar.getRightTextView().setText("取消全选");
                    mCurStaffList.clear();
                    mCurStaffList.addAll(mStaffList);
                } else {
                    fraToolBar.getRightTextView().setText("全选");
                    mCurStaffList.clear();
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        tv_notice_copy_num = (TextView) findViewById(R.id.tv_notice_copy_num);
        tv_notice_copy_name = (TextView) findViewById(R.id.tv_notice_copy_name);
        // Before any staff data loads, this shows only the size of the preselection from the
        // intent.
        tv_notice_copy_num.setText("已选：" + mCurStaffList.size() + "个");
        btn_notice_copy_commit = (Button) findViewById(R.id.btn_notice_copy_commit);
        rv_notice_copy = (RecyclerView) findViewById(R.id.rv_notice_copy);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_notice_copy.setLayoutManager(layoutManager);
        btn_notice_copy_commit.setOnClickListener(this);
        // May finish the activity straight away if the query parameters are missing.
        getStaffData();
    }

    private void initData() {
        title = getIntent().getStringExtra("title");
        manageAreaId = getIntent().getStringExtra("manageAreaId");
        appKey = getIntent().getStringExtra("appKey");
        // A missing extra gives no list here, which getStaffData treats the same as an empty one.
        roleKeyList = JSON.parseArray(getIntent().getStringExtra("roleKeyList"),String.class);
        // A missing or empty extra gives an empty list, so later addAll and clear calls always
        // have a list to work on.
        if(TextUtils.isEmpty(getIntent().getStringExtra("mStaffList"))){
            mStaffList = new ArrayList<AreaBasicsBean.UserDetailsBean>();
        }else{
            mStaffList = JSON.parseArray(getIntent().getStringExtra("mStaffList"),AreaBasicsBean.UserDetailsBean.class);
        }
        if(TextUtils.isEmpty(getIntent().getStringExtra("mCurStaffList"))){
            mCurStaffList = new ArrayList<AreaBasicsBean.UserDetailsBean>();
        }else{
            mCurStaffList = JSON.parseArray(getIntent().getStringExtra("mCurStaffList"),AreaBasicsBean.UserDetailsBean.class);
        }
    }

    private void getStaffData() {
        // The queries need appKey, manageAreaId and at least one role key; without them the screen
        // closes with a toast and no result.
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(manageAreaId)){
            ToastUtils.showCenterToast("查询条件异常");
            LogUtils.e("缺少manageAreaId或者appKey");
            finish();
            return;
        }
        if(roleKeyList == null || roleKeyList.size() == 0){
            ToastUtils.showCenterToast("查询条件异常");
            LogUtils.e("缺少roleKey集合");
            finish();
            return;
        }
        // Reset so replies are counted from zero for this round of queries.
        sum = 0;
        // Requests are asynchronous and may reply in any order; nothing is shown until every one
        // has been counted.
        for (String roleKey:roleKeyList){
            SmartSdk.getInstance().getCommonService().getUserDetailsByAppKey_RoleKey_ManageAreaId(appKey, roleKey, manageAreaId, new ServiceCallback() {
                @Override
                public void onSuccess(String workerList) {
                    // If parsing yields no list, nothing is added, but the reply still counts
                    // toward the total below.
                    List<AreaBasicsBean.UserDetailsBean> userDetailsBeans = JSON.parseArray(workerList, AreaBasicsBean.UserDetailsBean.class);
                    if(userDetailsBeans!=null){
                        mStaffList.addAll(userDetailsBeans);
                    }
                    processStaff(roleKeyList.size());
                }

                @Override
                public void onInvalid() {

                }

                @Override
                public void onError(ApiException e) {
                    // An error counts as a reply, so the list is still built from the other roles'
                    // results.
                    processStaff(roleKeyList.size());
                }
            });
        }
    }

    private void processStaff(int size) {
        // With three role keys, the first two replies only bump sum to 1 and 2; the third makes
        // sum equal 3 and builds the list.
        sum++;
        if(sum == size){
            // Deduplication also covers staff that came in the intent's mStaffList, since the
            // query results were appended to it.
            ArrayList<AreaBasicsBean.UserDetailsBean> userDetailsBeens = removeDuplicateUser(mStaffList);
            mStaffList.clear();
            mStaffList.addAll(userDetailsBeens);
            initRecycler();
        }
    }

    private ArrayList<AreaBasicsBean.UserDetailsBean> removeDuplicateUser(List<AreaBasicsBean.UserDetailsBean> persons) {
        // The comparator treats entries with the same unique id as equal, so the set keeps the
        // first one added and drops the rest. Every entry needs a non-null unique id for
        // compareTo.
        Set<AreaBasicsBean.UserDetailsBean> personSet = new TreeSet<AreaBasicsBean.UserDetailsBean>(new Comparator<AreaBasicsBean.UserDetailsBean>() {
            @Override
            public int compare(AreaBasicsBean.UserDetailsBean o1, AreaBasicsBean.UserDetailsBean o2) {
                return o1.getUnique_id().compareTo(o2.getUnique_id());
            }
        });
        personSet.addAll(persons);
        // The returned list is ordered by ascending unique id, not by arrival order.
        return new ArrayList<AreaBasicsBean.UserDetailsBean>(personSet);
    }

    private void initRecycler() {
        DialogHelper.stopProgressMD();

        // The adapter is built once, around the mStaffList object itself, so later in-place
        // changes to that list show after a notify.
        if (mAdapter == null) {
            mAdapter = new BaseRecyclerAdapter<AreaBasicsBean.UserDetailsBean>(this, mStaffList) {

                @Override
                public int getItemLayoutId(int viewType) {
                    return R.layout.common_item_staff_select;
                }

                @Override
                public void bindData(final RecyclerViewHolder holder, int position, final AreaBasicsBean.UserDetailsBean item) {
                    CheckBox cb_notice_receive = (CheckBox) holder.getView(R.id.cb_notice_receive);
                    // This listener is attached before setChecked at the end of bindData, so that
                    // call runs it whenever the box's state actually changes, which refreshes the
                    // labels.
                    cb_notice_receive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if (b) {
                                // 遍历mCurStaffList，防止重复添加
                                boolean alreadySelected = false;
                                for (AreaBasicsBean.UserDetailsBean stf : mCurStaffList) {
                                    if (TextUtils.equals(stf.getUnique_id(), item.getUnique_id())) {
                                        // 列表含有item
                                        alreadySelected = true;
                                        break;
                                    }
                                }
                                if (!alreadySelected) {
                                    mCurStaffList.add(item);
                                }
                                tv_notice_copy_num.setText("已选：" + mCurStaffList.size() + "个");
                                StringBuilder builder = new StringBuilder();
                                // Each name is followed by "，", including the last one.
                                for (int i = 0; i < mCurStaffList.size(); i++) {
                                    builder.append(mCurStaffList.get(i).getName() + "，");
                                }
                                tv_notice_copy_name.setText(builder.toString());
                                tv_notice_copy_num.setText("已选：" + mCurStaffList.size() + "个");

                            } else {
                                // 遍历mCurStaffList，找出当前item并移除
                                for (AreaBasicsBean.UserDetailsBean stf : mCurStaffList) {
                                    if (TextUtils.equals(stf.getUnique_id(), item.getUnique_id())) {
                                        // 列表含有item
                                        mCurStaffList.remove(stf);
                                        break;
                                    }
                                }
                                StringBuilder builder = new StringBuilder();
                                for (int i = 0; i < mCurStaffList.size(); i++) {
                                    builder.append(mCurStaffList.get(i).getName() + "，");
                                }
                                tv_notice_copy_name.setText(builder.toString());
                                tv_notice_copy_num.setText("已选：" + mCurStaffList.size() + "个");
                            }
                            // Keeps the toolbar toggle label in step after every single tick or
                            // untick.
                            checkAllSelected();
                        }
                    });
                    holder.getTextView(R.id.tv_notice_receive_name).setText(item.getName());
                    holder.getTextView(R.id.tv_notice_receive_phone).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tv_notice_receive_phone).setText(item.getPhone_number());
                    holder.getImageView(R.id.iv_head_img).setVisibility(View.VISIBLE);
                    Glide.with(StaffSelectActivity.this)
                            .load(item.getAvatar())
                            .centerCrop()
                            .placeholder(R.drawable.login_photo_user)
                            .error(R.drawable.login_photo_user)
                            .transform(new BitmapTransformation[]{new GlideCircleTransform(StaffSelectActivity.this)})
                            .into(holder.getImageView(R.id.iv_head_img));
                    // Row state comes only from mCurStaffList, so a recycled view never keeps the
                    // previous item's tick.
                    boolean isSelected = false;
                    for (AreaBasicsBean.UserDetailsBean staffBean : mCurStaffList) {
                        if (TextUtils.equals(staffBean.getUnique_id(), item.getUnique_id())) {
                            isSelected = true;
                            break;
                        }
                    }
                    ((CheckBox) holder.getView(R.id.cb_notice_receive)).setChecked(isSelected);
                    // A tap anywhere on the row flips the checkbox, which in turn runs the change
                    // listener above.
                    holder.getView(R.id.ll_item_container).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (((CheckBox) holder.getView(R.id.cb_notice_receive)).isChecked()) {
                                ((CheckBox) holder.getView(R.id.cb_notice_receive)).setChecked(false);
                            } else {
                                ((CheckBox) holder.getView(R.id.cb_notice_receive)).setChecked(true);
                            }
                        }
                    });
                }
            };
            rv_notice_copy.setAdapter(mAdapter);
        } else {
            // Refreshes the existing adapter with the rebuilt mStaffList when a later round of
            // replies completes.
            if (rv_notice_copy.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !rv_notice_copy.isComputingLayout()) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void checkAllSelected() {
        // Compares counts only: with 5 staff and 5 selected, the label becomes "取消全选"; with 4
        // selected, it stays "全选".
        if (mCurStaffList.size() == mStaffList.size()) {
            // 全选
            fraToolBar.setRightText("取消全选");
        } else {
            fraToolBar.setRightText("全选");
        }
    }

    @Override
    public void onClick(View view) {
        // Returns the selection in the same intent that started this screen, under the same key it
        // was read from.
        if (view.getId() == R.id.btn_notice_copy_commit) {
            Intent intent = getIntent();
            intent.putExtra("mCurStaffList", JSON.toJSONString(mCurStaffList));
            setResult(RESULT_STAFF_FLAG, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed() finishes the activity, or the caller
        // would not receive it.
        Intent intent = getIntent();
        intent.putExtra("mCurStaffList", JSON.toJSONString(mCurStaffList));
        setResult(RESULT_STAFF_FLAG, intent);
        super.onBackPressed();
    }
}
