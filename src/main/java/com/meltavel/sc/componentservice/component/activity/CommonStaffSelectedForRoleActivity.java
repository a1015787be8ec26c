/*
 * Shows the user list passed in as JSON under the intent extra "mCurUserList", lets the user
 * remove entries, and returns the remaining users to the caller. initView first calls initData so
 * mCurUserList is parsed before the count label and the adapter use it, then initRecycler binds it
 * to the RecyclerView with each user's name, phone number and round avatar. A row's clear button
 * removes that user from mCurUserList and refreshes the count and rows. Leaving by the toolbar
 * back button, the commit button or the system back key writes the current list as JSON into the
 * same extra and sets result code 101.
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

public class CommonStaffSelectedForRoleActivity extends MvpBaseActivity implements View.OnClickListener {
    public static final int REQUEST_STAFF_SELECTED_FLAG = 100;
    /**
     * Result code used on every exit path so the caller can read "mCurUserList" from the returned
     * intent.
     */
    public static final int RESULT_STAFF_SELECTED_FLAG = 101;

    private Button btn_notice_copy_commit;
    private RecyclerView rv_notice_copy;
    private TextView tv_notice_copy_num;
    private FraToolBar fraToolBar;
    /**
     * Parsed from the intent in initData, reduced by row clear buttons, and serialized into the
     * result when the screen closes.
     */
    private List<AreaBasicsBean.UserDetailsBean> mCurUserList;

    private BaseRecyclerAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_common_staff_selected;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Has to come before the count label, which reads mCurUserList.size().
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
                // The launching intent is sent back, so its other extras return unchanged and only
                // "mCurUserList" is overwritten.
                Intent intent = getIntent();
                intent.putExtra("mCurUserList", JSON.toJSONString(mCurUserList) );
                setResult(RESULT_STAFF_SELECTED_FLAG, intent);
                finish();
            }
        });
        tv_notice_copy_num = (TextView) findViewById(R.id.tv_notice_copy_num);
        // Starting count; each removal rewrites it with the new size.
        tv_notice_copy_num.setText("已选：" + mCurUserList.size() + "个");
        btn_notice_copy_commit = (Button) findViewById(R.id.btn_notice_copy_commit);

        rv_notice_copy = (RecyclerView) findViewById(R.id.rv_notice_copy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_notice_copy.setLayoutManager( linearLayoutManager );
        DividerItemDecoration decoration = new DividerItemDecoration( this, LinearLayoutManager.VERTICAL );
        // Replaces the divider's default drawable with the app's shape resource.
        decoration.setDrawable( ContextCompat.getDrawable( CommonStaffSelectedForRoleActivity.this, R.drawable.common_shape_recyclerview_decoration_trans_2px ) );
        rv_notice_copy.addItemDecoration( decoration );

        // Only the commit button is handled by this activity's onClick.
        btn_notice_copy_commit.setOnClickListener(this);

        // Called after the layout manager and divider are in place.
        initRecycler();
    }

    private void initData(){
        String staffListJson = getIntent().getStringExtra("mCurUserList");
        // fastjson turns each element of the JSON array into a UserDetailsBean.
        mCurUserList = JSON.parseArray(staffListJson, AreaBasicsBean.UserDetailsBean.class);
    }

    private void initRecycler() {

        // Builds and attaches the adapter on the first call; later calls only refresh the existing
        // one.
        if ( mAdapter == null ) {
            mAdapter = new BaseRecyclerAdapter<AreaBasicsBean.UserDetailsBean>( CommonStaffSelectedForRoleActivity.this, mCurUserList) {

                @Override
                public int getItemLayoutId(int viewType) {
                    return R.layout.common_item_staff_selected;
                }

                @Override
                public void bindData(RecyclerViewHolder holder, final int position, AreaBasicsBean.UserDetailsBean bean) {
                    holder.getTextView( R.id.tv_notice_receive_name ).setText( bean.getName() );
                    holder.getTextView( R.id.tv_notice_receive_phone ).setVisibility( View.VISIBLE );
                    // Phone number for this list comes from getPhone_number.
                    holder.getTextView( R.id.tv_notice_receive_phone ).setText( bean.getPhone_number() );
                    holder.getImageView( R.id.iv_head_img ).setVisibility( View.VISIBLE );

                    String imgUrl = TextUtils.isEmpty(bean.getAvatar()) ? bean.getAvatar() : (bean.getAvatar().startsWith("http://") || bean.getAvatar().startsWith("https://")) ?
                            bean.getAvatar() : "https:" + bean.getAvatar();
                    // Placeholder and error image are the same drawable; the picture is
                    // center-cropped and then made circular.
                    Glide.with( CommonStaffSelectedForRoleActivity.this )
                            .load( imgUrl )
                            .centerCrop()
                            .placeholder( R.drawable.login_photo_user )
                            .error( R.drawable.login_photo_user )
                            .transform( new GlideCircleTransform( CommonStaffSelectedForRoleActivity.this ) )
                            .into( holder.getImageView( R.id.iv_head_img ) );

                    holder.getImageView(R.id.iv_clear_btn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Uses the index captured at bind time; the full refresh that follows
                            // rebinds all rows so each remaining button gets its current index.
                            mCurUserList.remove(position);
                            tv_notice_copy_num.setText("已选：" + mCurUserList.size() + "个");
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
                // Refresh is skipped only when the list is scrolling and computing layout at the
                // same time.
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Commit returns the current list the same way the back paths do.
        if (view.getId() == R.id.btn_notice_copy_commit) {
            Intent intent = getIntent();
            intent.putExtra("mCurUserList", JSON.toJSONString(mCurUserList) );
            setResult(RESULT_STAFF_SELECTED_FLAG, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        intent.putExtra("mCurUserList", JSON.toJSONString(mCurUserList) );
        setResult(RESULT_STAFF_SELECTED_FLAG, intent);
        // The result is set first because super.onBackPressed finishes the activity.
        super.onBackPressed();
    }
}
