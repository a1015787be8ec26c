/*
 * Shows the staff list passed in as JSON under the intent extra "mCurStaffList", lets the user
 * drop entries, and returns what is left to the caller. initView calls initData first so the list
 * exists before the count label and the adapter need it; initRecycler then binds the list to the
 * RecyclerView. Each row's clear button removes its entry from mCurStaffList and refreshes the
 * count and the rows. The toolbar back button, the commit button and the system back key all write
 * the current list as JSON back into the same extra and set result code 101 before the screen
 * closes, so the caller gets the edited list whichever way the user leaves.
 */
package com.meltavel.sc.componentservice.component.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.meltavel.sc.componentservice.R;
import com.meltavel.sc.componentservice.base.MvpBaseActivity;
import com.meltavel.sc.componentservice.utils.glide.GlideCircleTransform;
import com.meltavel.sc.componentservice.view.FraToolBar;
import com.meltavel.sc.componentservice.view.recyclerview.BaseRecyclerAdapter;
import com.meltavel.sc.componentservice.view.recyclerview.RecyclerViewHolder;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.AreaBasicsBean;

import java.util.List;

public class CommonStaffSelectedActivity extends MvpBaseActivity implements View.OnClickListener {
    public static final int REQUEST_STAFF_SELECTED_FLAG = 100;
    /**
     * Result code set on every exit path, including the toolbar back button, the commit button and
     * the system back key.
     */
    public static final int RESULT_STAFF_SELECTED_FLAG = 101;

    private Button btn_notice_copy_commit;
    private RecyclerView rv_notice_copy;
    private TextView tv_notice_copy_num;
    private FraToolBar fraToolBar;
    /**
     * Parsed from the intent in initData, shrunk by the row clear buttons, and serialized back
     * into the result on exit.
     */
    private List<AreaBasicsBean.StaffsBean> mCurStaffList;

    private BaseRecyclerAdapter mAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.common_activity_common_staff_selected;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run first, because the count label below reads mCurStaffList.size().
        initData();
        fraToolBar = findViewById(R.id.toolbar);
        fraToolBar.getTitleImageView().setVisibility(View.GONE);
        fraToolBar.setTitle( "已选择员工" );
        fraToolBar.setTitleTextViewColor( getResources().getColor( R.color.common_color_black ) );
        fraToolBar.setRightTextViewVisible(false);
        fraToolBar.setIvLeftVisable(true);
        fraToolBar.setLeftIcon(R.drawable.back_black);
        fraToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the launching intent, so its other extras go back with the result and
                // only "mCurStaffList" is replaced with the edited list.
                Intent intent = getIntent();
                intent.putExtra("mCurStaffList", JSON.toJSONString(mCurStaffList) );
                setResult(RESULT_STAFF_SELECTED_FLAG, intent);
                finish();
            }
        });
        tv_notice_copy_num = (TextView) findViewById(R.id.tv_notice_copy_num);
        // Initial count; each removal rewrites this label with the new size.
        tv_notice_copy_num.setText("已选：" + mCurStaffList.size() + "个");
        btn_notice_copy_commit = (Button) findViewById(R.id.btn_notice_copy_commit);

        rv_notice_copy = (RecyclerView) findViewById(R.id.rv_notice_copy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_notice_copy.setLayoutManager( linearLayoutManager );
        DividerItemDecoration decoration = new DividerItemDecoration( this, LinearLayoutManager.VERTICAL );
        // Swaps the default divider drawable for the app's own shape resource.
        decoration.setDrawable( ContextCompat.getDrawable( CommonStaffSelectedActivity.this, R.drawable.common_shape_recyclerview_decoration_trans_2px ) );
        rv_notice_copy.addItemDecoration( decoration );

        // The commit button is the only view routed to this activity's onClick.
        btn_notice_copy_commit.setOnClickListener(this);

        // Runs after the layout manager and divider are attached, so the adapter is set on a fully
        // configured list.
        initRecycler();
    }

    private void initData(){
        String staffListJson = getIntent().getStringExtra("mCurStaffList");
        // fastjson maps each JSON array element to a StaffsBean.
        mCurStaffList = JSON.parseArray(staffListJson, AreaBasicsBean.StaffsBean.class);
    }

    private void initRecycler() {

        // The first call builds and attaches the adapter; any later call only asks the existing
        // adapter to refresh.
        if ( mAdapter == null ) {
            mAdapter = new BaseRecyclerAdapter<AreaBasicsBean.StaffsBean>( CommonStaffSelectedActivity.this, mCurStaffList) {

                @Override
                public int getItemLayoutId(int viewType) {
                    return R.layout.common_item_staff_selected;
                }

                @Override
                public void bindData(RecyclerViewHolder holder, final int position, AreaBasicsBean.StaffsBean bean) {
                    holder.getTextView( R.id.tv_notice_receive_name ).setText( bean.getName() );
                    holder.getTextView( R.id.tv_notice_receive_phone ).setVisibility( View.VISIBLE );
                    holder.getTextView( R.id.tv_notice_receive_phone ).setText( bean.getPhone() );
                    holder.getImageView( R.id.iv_head_img ).setVisibility( View.VISIBLE );

                    String imgUrl = TextUtils.isEmpty(bean.getAvatar()) ? bean.getAvatar() : (bean.getAvatar().startsWith("http://") || bean.getAvatar().startsWith("https://")) ?
                            bean.getAvatar() : "https:" + bean.getAvatar();
                    // The same drawable serves as placeholder while loading and as the image on
                    // failure; the picture is center-cropped, then cut to a circle.
                    Glide.with( CommonStaffSelectedActivity.this )
                            .load( imgUrl )
                            .centerCrop()
                            .placeholder( R.drawable.login_photo_user )
                            .error( R.drawable.login_photo_user )
                            .transform( new GlideCircleTransform( CommonStaffSelectedActivity.this ) )
                            .into( holder.getImageView( R.id.iv_head_img ) );

                    holder.getImageView(R.id.iv_clear_btn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // position is the index captured when this row was bound; the full
                            // refresh below rebinds every row, so each remaining clear button
                            // receives its new index.
                            mCurStaffList.remove(position);
                            tv_notice_copy_num.setText("已选：" + mCurStaffList.size() + "个");
                            notifyDataSetChanged();
                        }
                    });

                }
            };
            rv_notice_copy.setAdapter( mAdapter );
        } else {
            // 当前状态为正在计算用于布局列表和Adapter时，不支持任何数据刷新，无论更新哪条数据都会出异常
            if ( ( (rv_notice_copy.getScrollState()) == RecyclerView.SCROLL_STATE_IDLE )
                    || !rv_notice_copy.isComputingLayout()) {
                // The refresh is skipped only when the list is both scrolling and computing
                // layout; in every other state it runs.
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Commit behaves like the back paths: it stores the current list, sets the result and
        // closes.
        if (view.getId() == R.id.btn_notice_copy_commit) {
            Intent intent = getIntent();
            intent.putExtra("mCurStaffList", JSON.toJSONString(mCurStaffList) );
            setResult(RESULT_STAFF_SELECTED_FLAG, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        intent.putExtra("mCurStaffList", JSON.toJSONString(mCurStaffList) );
        setResult(RESULT_STAFF_SELECTED_FLAG, intent);
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        super.onBackPressed();
    }
}
