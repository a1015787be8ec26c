/*
 * Displays one user's profile looked up by unique id through the SDK's common service. initData
 * reads the "appKey", "uniqueId" and "title" extras; a non-empty uniqueId sets queryBy to
 * QUERY_BY_UNIQUEID, otherwise queryBy keeps -1 and initViewData shows a toast, logs and closes
 * the screen. queryByUniqueId shows a progress dialog and requests the user; on success the
 * response is parsed into a UserDetailsBean and setViewData fills the name fields, avatar,
 * enterprise name, phone, gender icon and department list. All views are found in initView before
 * initViewData starts the request, because the callbacks write into them. The call button reads
 * the phone number back from its TextView and hands it to FraCommUtil.callPhone.
 */
package com.meltavel.sc.componentservice.component.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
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
import com.meltavel.smart_sdk.utils.FraCommUtil;

public class StaffDetailActivity extends MvpBaseActivity implements View.OnClickListener{

    /**
     * Marks that no lookup key was supplied; queryBy starts at this value.
     */
    private static final int QUERY_BY_NULL = -1;
    /**
     * Set by initData when a non-empty uniqueId arrives.
     */
    private static final int QUERY_BY_UNIQUEID = 1;
    private FraToolBar fraToolBar;

    private String appKey;
    private String uniqueId;
    private String title;
    /**
     * Stays -1 (QUERY_BY_NULL) unless initData finds a uniqueId.
     */
    private int queryBy = -1;

    private TextView tv_staff_name;                 // 用户名字
    private ImageView iv_staff_avatar;              // 用户头像
    private TextView tv_staff_dar_name;             // 单位名
    private ImageView iv_staff_gender;              // 用户性别
    private TextView tv_staff_name1;                // 用户名字
    private TextView tv_staff_phone;                // 用户手机号
    private Button btn_staff_details;               // 拨打电话按钮
    private RecyclerView rv_department_list;        // 用户的部门列表
    private BaseRecyclerAdapter<AreaBasicsBean.UserDetailsBean.DepartmentsBean> mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_staff_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initData();
        // Loads the icon typeface from the app assets into the iconfont field, which this class
        // uses without declaring.
        iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        fraToolBar = findViewById(R.id.toolbar);
        // A non-empty "title" extra replaces the default toolbar title.
        fraToolBar.getTitleTextView().setText(TextUtils.isEmpty(title) ? "员工详情" : title);
        fraToolBar.setTitleTextViewColor(getResources().getColor(R.color.common_color_gray_33));
        fraToolBar.setLeftIcon(R.drawable.back_black);
        fraToolBar.setRightTextViewVisible(false);

        tv_staff_name = (TextView) findViewById(R.id.tv_staff_name);
        tv_staff_dar_name = (TextView) findViewById(R.id.tv_staff_dar_name);
        iv_staff_avatar = (ImageView) findViewById(R.id.iv_staff_avatar);
        iv_staff_gender = (ImageView) findViewById(R.id.iv_staff_gender);

        tv_staff_name1 = (TextView) findViewById(R.id.tv_staff_name1);
        tv_staff_phone = (TextView) findViewById(R.id.tv_staff_phone);
        btn_staff_details = (Button) findViewById(R.id.btn_staff_details);
        rv_department_list = (RecyclerView) findViewById(R.id.rv_department_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_department_list.setLayoutManager( linearLayoutManager );

        btn_staff_details.setOnClickListener(this);
        // Starts the lookup last, once every view the callbacks fill has been assigned.
        initViewData();
    }

    private void initData() {
        appKey = getIntent().getStringExtra("appKey");
        uniqueId = getIntent().getStringExtra("uniqueId");

        title = getIntent().getStringExtra("title");
        // Null and "" are both treated as missing, leaving queryBy at -1.
        if (!TextUtils.isEmpty(uniqueId)) {
            queryBy = QUERY_BY_UNIQUEID;
        }
    }

    private void initViewData() {
        // Only QUERY_BY_UNIQUEID triggers a request; that is the only other value initData
        // assigns.
        if (queryBy != QUERY_BY_NULL) {
            if (queryBy == QUERY_BY_UNIQUEID) {
                queryByUniqueId(appKey, uniqueId);
            }

        } else {
            ToastUtils.showCenterToast("查询条件异常");
            LogUtils.e("缺少uniqueId或者openId");
            // Without a lookup key the screen closes right after the toast.
            finish();
        }
    }

    /**
     * 通过uniqueId查询用户的基本信息
     */
    private void queryByUniqueId(final String appKey, final String uniqueId) {
        // The progress dialog is closed by onSuccess, onError and onInvalid.
        DialogHelper.showProgressMD(this, "请稍后...");
        SmartSdk.getInstance().getCommonService().getUserByUniqueId(uniqueId, appKey, new ServiceCallback() {
            @Override
            public void onSuccess(String response) {
                DialogHelper.stopProgressMD();
                // fastjson parses the raw response string into the user bean handed to
                // setViewData.
                AreaBasicsBean.UserDetailsBean mUserBean = JSON.parseObject(response, AreaBasicsBean.UserDetailsBean.class);
                setViewData(mUserBean);
            }

            @Override
            public void onError(ApiException e) {
                DialogHelper.stopProgressMD();
                ToastUtils.showCenterToast("用户信息获取失败");
            }

            @Override
            public void onInvalid() {
                DialogHelper.stopProgressMD();
                ToastUtils.showCenterToast("用户信息获取失败");
            }
        });
    }

    private void setViewData(AreaBasicsBean.UserDetailsBean userBean) {
        tv_staff_name.setText(userBean.getName());
        tv_staff_name1.setText(userBean.getName());
        // 加载用户头像
        String imgUrl = TextUtils.isEmpty(userBean.getAvatar()) ? userBean.getAvatar() : (userBean.getAvatar().startsWith("http://") || userBean.getAvatar().startsWith("https://")) ?
                userBean.getAvatar() : "https:" + userBean.getAvatar();
        Glide.with(this)
                .load(imgUrl)
                .centerCrop()
                .placeholder( R.drawable.login_photo_user )
                .error( R.drawable.login_photo_user )
                .transform( new GlideCircleTransform( this ) )
                .into(iv_staff_avatar);
        // The unit name is read from the user's nested enterprise object.
        tv_staff_dar_name.setText(userBean.getEnterprise().getFullName());
        tv_staff_phone.setText(userBean.getPhone_number());

        // An empty gender hides the icon but keeps its space; only the exact value "Male" shows
        // the boy icon, and any other non-empty value, such as "male" or "Female", shows the girl
        // icon.
        if ( TextUtils.isEmpty( userBean.getGender() ) ) {
            iv_staff_gender.setVisibility(View.INVISIBLE);
        } else {
            if ( TextUtils.equals("Male", userBean.getGender() ) ) {
                iv_staff_gender.setVisibility(View.VISIBLE);
                iv_staff_gender.setImageResource( R.mipmap.common_icon_boy );
            } else {
                iv_staff_gender.setVisibility(View.VISIBLE);
                iv_staff_gender.setImageResource( R.mipmap.common_icon_girl );
            }
        }

        // A new adapter is built from the user's departments each time setViewData runs, with one
        // name row per department.
        mAdapter = new BaseRecyclerAdapter<AreaBasicsBean.UserDetailsBean.DepartmentsBean>( this, userBean.getDepartments() ) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.common_item_department_name;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, AreaBasicsBean.UserDetailsBean.DepartmentsBean bean) {
                holder.getTextView(R.id.tv_department_name).setText(bean.getName());
            }
        };
        rv_department_list.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_staff_details) {
            // The number is taken from the displayed text and trimmed, so a phone of "  " counts
            // as empty and gives a toast instead of a call.
            if(TextUtils.isEmpty(tv_staff_phone.getText().toString().trim()) ) {
                ToastUtils.showCenterToast( "该用户暂无电话号码" );
                return;
            }
            FraCommUtil.callPhone(this, tv_staff_phone.getText().toString().trim());
        }
    }
}
