/*
 * Walks a user through binding to a house: they pick a building, then a unit, then a house from
 * lists loaded through the presenter. They then either register as a tenant with a rental period,
 * or prove ownership by typing the hidden middle digits of the owner's phone and an SMS code. The
 * panels ll_list, ll_auth, ll_tenement, ll_phone and ll_code share one screen, and each show*
 * method sets one of the five visible and hides the other four. A clickable breadcrumb in
 * tv_house_name, rebuilt by initHouseName, records the path chosen so far and jumps back to the
 * lists kept in buildList, units and housList. Presenter results arrive in the show* callbacks,
 * which move to the next step; a successful tenant or code submission finishes the activity and
 * posts an add_authentication_house action.
 */
package com.cyvofen.sc.client.homecomponent.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meltavel.sc.baselibrary.utils.ArrayUtil;
import com.meltavel.sc.baselibrary.utils.NetUtils;
import com.meltavel.sc.baselibrary.utils.ToastUtils;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonStringBean;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.AreaBuildingRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.HouseHoldsPhoneRsp;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.meltavel.sc.componentlibrary.eventbus.action.app.CommonAction;
import com.meltavel.sc.componentlibrary.eventbus.manager.DataTransmissionProvider;
import com.meltavel.sc.componentservice.base.MvpBaseActivity;
import com.meltavel.sc.componentservice.dialog.SelectTimeDialogQuality;
import com.meltavel.sc.componentservice.view.SmsCodeTextView;
import com.cyvofen.sc.client.homecomponent.R;
import com.cyvofen.sc.client.homecomponent.adapter.AuthenticationListAdapter;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;
import com.cyvofen.sc.client.homecomponent.mvp.model.AuthenticationModelImpl;
import com.cyvofen.sc.client.homecomponent.mvp.presenter.AuthenticationPresenterImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the presenter's view, as the click handler for the step buttons and the date label, and
 * as the SmsCodeImp callback of the resend-code view.
 */
public class AuthenticationActivity extends MvpBaseActivity<AuthenticationPresenterImpl, AuthenticationModelImpl> implements AppContract.AuthenticationView, View.OnClickListener, SmsCodeTextView.SmsCodeImp {
    private TextView tv_house_name;
    private TextView tv_auth_next;
    private TextView tv_auth_name;
    private TextView tv_auth_sex;
    private TextView tv_auth_type_name;
    private TextView tv_auth_date;
    private TextView tv_submit;
    private TextView tv1;
    private TextView tv2;
    private TextView tv_phone_next;
    private TextView tv_code_title_phone;
    private TextView tv_code_submit;

    private SmsCodeTextView login_send_sms_code_txt;

    private View ll_list;
    private View ll_search;
    private View ll_auth;
    private View ll_tenement;
    private View ll_phone;
    private View ll_code;

    private EditText et_search;
    private EditText et_user_name;
    private EditText et_content1;
    private EditText et_content2;
    private EditText et_content3;
    private EditText et_content4;
    private EditText et_code;

    private RecyclerView list;

    private RadioButton radiobutton1;
    private RadioButton radiobutton2;
    private RadioButton radiobutton3;
    private RadioButton radiobutton4;


    private RadioGroup rg_sex;
    private RadioGroup rg_type;

    private AuthenticationListAdapter adapter;//楼栋/单元/房间名称

    /**
     * Breadcrumb segments: content1 is the area name, and content2 to content4 are the building,
     * unit and house names. Each of those three is stored with a leading "/" or as an empty
     * string, and the Clickable spans read them back to rebuild shorter paths.
     */
    private String content1;
    private String content2;
    private String content3;
    private String content4;

    private List<AreaBuildingRsp.DataBean> unitBeans;//单元的完整信息
    private List<AreaBuildingRsp.DataBean.FloorItemsBean> housList;//最终房屋信息
    private List<AreaBuildingRsp.DataBean.FloorItemsBean> buildList;//楼栋数据
    /**
     * Built in the same order as unitBeans, so an index in one list selects the matching entry in
     * the other.
     */
    private ArrayList<AreaBuildingRsp.DataBean.FloorItemsBean> units;//单元列表
    /**
     * Set when a house row is clicked, then sent with the owner check, the owner phone lookup and
     * the tenant application.
     */
    private String houseId;
    /**
     * First phone record returned for the house owner, null until showGetHouseholdsPhones
     * succeeds. It supplies the masked digits, the comparison value, the SMS target and
     * propertyRightOwnerId.
     */
    private HouseHoldsPhoneRsp.DataBean housePhoneBean;
    /**
     * identifyType value sent with a tenant application.
     */
    private String TENANT = "TENANT";
    private String RELATIVE = "RELATIVE";

    /**
     * Rental period, set only in the date dialog's confirm callback, which is also the only place
     * that enables tv_submit.
     */
    private String startTime, endTime;

    /**
     * Intent extra "id" (-1 when absent), sent as communityExtId when the SMS code is verified.
     */
    private int id;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_authentication;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        tv_house_name = findViewById(R.id.tv_house_name);
        tv_auth_next = findViewById(R.id.tv_auth_next);
        tv_auth_name = findViewById(R.id.tv_auth_name);
        tv_auth_sex = findViewById(R.id.tv_auth_sex);
        tv_auth_type_name = findViewById(R.id.tv_auth_type_name);
        tv_auth_date = findViewById(R.id.tv_auth_date);
        tv_submit = findViewById(R.id.tv_submit);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv_phone_next = findViewById(R.id.tv_phone_next);
        tv_code_title_phone = findViewById(R.id.tv_code_title_phone);
        tv_code_submit = findViewById(R.id.tv_code_submit);

        login_send_sms_code_txt = findViewById(R.id.login_send_sms_code_txt);

        ll_list = findViewById(R.id.ll_list);
        ll_search = findViewById(R.id.ll_search);
        ll_auth = findViewById(R.id.ll_auth);
        ll_tenement = findViewById(R.id.ll_tenement);
        ll_phone = findViewById(R.id.ll_phone);
        ll_code = findViewById(R.id.ll_code);
        et_search = findViewById(R.id.et_search);
        et_user_name = findViewById(R.id.et_user_name);
        et_content1 = findViewById(R.id.et_content1);
        et_content2 = findViewById(R.id.et_content2);
        et_content3 = findViewById(R.id.et_content3);
        et_content4 = findViewById(R.id.et_content4);
        et_code = findViewById(R.id.et_code);

        list = findViewById(R.id.list);

        radiobutton1 = findViewById(R.id.radiobutton1);
        radiobutton2 = findViewById(R.id.radiobutton2);
        radiobutton3 = findViewById(R.id.radiobutton3);
        radiobutton4 = findViewById(R.id.radiobutton4);

        rg_sex = findViewById(R.id.rg_sex);
        rg_type = findViewById(R.id.rg_type);

        initRecyclerView();

        if (getIntent() != null && getIntent().getExtras() != null) {

            Bundle bundle = getIntent().getExtras();

            // Only the area name is shown at first, and initHouseName also shows the list panel
            // without the search bar.
            initHouseName(bundle.getString("areaName"), "", "", "");

            int areaId = bundle.getInt("areaId", -1);
            id = bundle.getInt("id", -1);

            // A missing areaId reads as -1 and skips the request, leaving the list empty.
            if (areaId > -1)
                mPresenter.getAreaBuildingList(String.valueOf(areaId));
        }

        initListener();


    }


    /**
     * Wires every input so each step button is enabled only when its inputs are complete, and so
     * the four single-character phone boxes move focus forward on input and back on deletion.
     */
    private void initListener() {

        tv_auth_next.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        tv_phone_next.setOnClickListener(this);
        tv_code_submit.setOnClickListener(this);
        tv_auth_date.setOnClickListener(this);
        login_send_sms_code_txt.setSmsCodeImp(this);

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters only the current unit's houses, and an empty query restores the full
                // housList. The test is a case-sensitive substring match on the name, so "2" keeps
                // both "201" and "1203".
                if (TextUtils.isEmpty(s)) {
                    adapter.setNewData(housList);
                } else {
                    ArrayList<AreaBuildingRsp.DataBean.FloorItemsBean> arrayList = new ArrayList<>();
                    for (AreaBuildingRsp.DataBean.FloorItemsBean bean : housList) {
                        if (bean.getName().contains(s))
                            arrayList.add(bean);
                    }
                    adapter.setNewData(arrayList);
                }

            }
        });

        rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Either radio change re-checks whether the personal details step can continue.
                initAuthButton();
            }
        });

        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                initAuthButton();
            }
        });

        et_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                initAuthButton();
            }
        });

        et_content1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A typed character moves focus to the next box; the first box has no previous box
                // to fall back to.
                if (!TextUtils.isEmpty(s)) {
                    et_content2.requestFocus();
                    et_content2.setFocusable(true);
                }
                initPhoneButton();
            }
        });

        et_content2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // count > after means count characters are being replaced by fewer, i.e. a
                // deletion. Focus is then sent back to the previous box before the text changes.
                if (count > 0 && count > after) {
                    et_content1.requestFocus();
                    et_content1.setFocusable(true);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // After the change, a filled box moves on to the next one and an emptied box moves
                // back; both paths re-check the next button.
                if (!TextUtils.isEmpty(s)) {
                    et_content3.requestFocus();
                    et_content3.setFocusable(true);
                } else if (TextUtils.isEmpty(s)) {
                    et_content1.requestFocus();
                    et_content1.setFocusable(true);
                }
                initPhoneButton();
            }
        });

        et_content3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (count > 0 && count > after) {
                    et_content2.requestFocus();
                    et_content2.setFocusable(true);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    et_content4.requestFocus();
                    et_content4.setFocusable(true);
                } else if (TextUtils.isEmpty(s)) {
                    et_content2.requestFocus();
                    et_content2.setFocusable(true);
                }
                initPhoneButton();
            }
        });

        et_content4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (count > 0 && count > after) {
                    et_content3.requestFocus();
                    et_content3.setFocusable(true);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The last box only moves back when emptied, since there is no box after it.
                if (TextUtils.isEmpty(s)) {
                    et_content3.requestFocus();
                    et_content3.setFocusable(true);
                }
                initPhoneButton();
            }
        });

        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The submit button is enabled only when the code is exactly six characters long.
                if (!TextUtils.isEmpty(s) && s.length() == 6) {
                    tv_code_submit.setEnabled(true);
                    tv_code_submit.setBackgroundResource(R.drawable.common_shape_corner_r6_red_bg);
                } else {
                    tv_code_submit.setEnabled(false);
                    tv_code_submit.setBackgroundResource(R.drawable.common_shape_corner_r6_c6cbd4_bg);
                }
            }
        });

        login_send_sms_code_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resending needs a network connection; without one only a toast is shown.
                if (!NetUtils.isConnected()) {
                    ToastUtils.showNormalShortToast(
                            mContext.getResources().getString(com.meltavel.sc.baseresource.R.string.common_net_no_connect));
                    return;
                }

                // No request is made while the view reports a code as already being sent. A
                // successful resend runs showCode again, which clears the entered code and
                // restarts the loop.
                if (!login_send_sms_code_txt.isSendSmsCode()) {
                    mPresenter.getMessageCode("USER_AUTH_HOUSE", housePhoneBean.getPhone());
                }
            }
        });
    }


    private void initRecyclerView() {
        list.setLayoutManager(new LinearLayoutManager(this));

        adapter = new AuthenticationListAdapter();
        list.setAdapter(adapter);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, com.meltavel.sc.componentservice.R.drawable.common_shape_recyclerview_decoration_eff4f9_1px));
        list.addItemDecoration(itemDecoration);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows at all three levels are FloorItemsBean, and their type picks the next step.
                // A building loads its units from the presenter, a unit shows its houses from data
                // already held, and a house starts the owner check.
                AreaBuildingRsp.DataBean.FloorItemsBean bean = (AreaBuildingRsp.DataBean.FloorItemsBean) adapter.getData().get(position);

                if (AreaBuildingRsp.DataBean.BUILDING.equals(bean.getType())) {
                    // content1 still holds the area name, so the breadcrumb becomes area/building.
                    initHouseName(content1, bean.getName(), "", "");
                    mPresenter.getUnits(String.valueOf(bean.getFloorId()));
                } else if (AreaBuildingRsp.DataBean.UNITY.equals(bean.getType())) {
                    initHouseName(content1, content2, bean.getName(), "");

                    // The clicked unit's index in units selects its DataBean in unitBeans.
                    // Example: clicking the second unit row (index 1) shows
                    // unitBeans.get(1).getHouseItems().
                    housList = unitBeans.get(units.indexOf(bean)).getHouseItems();

                    adapter.setNewData(housList);
                } else if (AreaBuildingRsp.DataBean.FLOOR.equals(bean.getType())) {
                    initHouseName(content1, content2, content3, bean.getName());

                    // The list stays visible until showCheckOwnerExisted answers, and it stays
                    // there when the answer is a refusal toast.
                    houseId = String.valueOf(bean.getHouseId());

                    mPresenter.checkOwnerExistedAuth(houseId);

                }
            }
        });

    }

    /**
     * Rebuilds the breadcrumb from up to four segments, adding "/" before any non-empty segment
     * that lacks one, so values read back from content2..content4 are not doubled. Example:
     * ("Area", "B1", "U2", "") gives "Area/B1/U2" with ends 4, 7 and 10. Span 0 covers "Area",
     * span 1 covers "/B1" and span 2 covers "/U2". The house segment gets no span, and an empty
     * segment gets a zero-length span.
     */
    private void initHouseName(String name, String str1, String str2, String str3) {

        content1 = TextUtils.isEmpty(name) ? "" : name;
        content2 = TextUtils.isEmpty(str1) ? "" : str1.indexOf("/") == 0 ? str1 : "/" + str1;
        content3 = TextUtils.isEmpty(str2) ? "" : str2.indexOf("/") == 0 ? str2 : "/" + str2;
        content4 = TextUtils.isEmpty(str3) ? "" : str3.indexOf("/") == 0 ? str3 : "/" + str3;
        String content = content1 + content2 + content3 + content4;
        int end1 = content1.length() + 0;
        int end2 = content2.length() + end1;
        int end3 = content3.length() + end2;

        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new Clickable(0), 0, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new Clickable(1), end1, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new Clickable(2), end2, end3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_house_name.setText(spannableString);

        //设置文本的点击事件透明背景
        tv_house_name.setMovementMethod(LinkMovementMethod.getInstance());
        tv_house_name.setHighlightColor(getResources().getColor(R.color.trans));

        // The search bar appears only when a unit segment is present, which is when the list holds
        // houses. Every call also returns the screen to the list panel.
        showList(!TextUtils.isEmpty(str2));
    }

    private void showList(boolean isSearch) {
        ll_list.setVisibility(View.VISIBLE);
        ll_search.setVisibility(isSearch ? View.VISIBLE : View.GONE);
        ll_auth.setVisibility(View.GONE);
        ll_code.setVisibility(View.GONE);
        ll_phone.setVisibility(View.GONE);
        ll_tenement.setVisibility(View.GONE);
    }

    /**
     * Clears the name, sex and type inputs each time a house passes the owner check, then
     * recomputes the state of tv_auth_next.
     */
    private void showAuth() {
        ll_list.setVisibility(View.GONE);
        ll_auth.setVisibility(View.VISIBLE);
        ll_code.setVisibility(View.GONE);
        ll_phone.setVisibility(View.GONE);
        ll_tenement.setVisibility(View.GONE);

        et_user_name.setText("");
        rg_sex.clearCheck();
        rg_type.clearCheck();
        initAuthButton();

    }

    private void initAuthButton() {
        // -1 from getCheckedRadioButtonId means no button in that group is checked; both groups
        // and a non-empty name are required.
        if (rg_type.getCheckedRadioButtonId() == -1 || rg_sex.getCheckedRadioButtonId() == -1 || TextUtils.isEmpty(et_user_name.getText())) {
            tv_auth_next.setBackgroundResource(R.drawable.common_shape_corner_r6_c6cbd4_bg);
            tv_auth_next.setEnabled(false);
        } else {
            tv_auth_next.setEnabled(true);
            tv_auth_next.setBackgroundResource(R.drawable.common_shape_corner_r6_red_bg);

        }
    }

    /**
     * Resets the rental date label and keeps tv_submit disabled until a period is confirmed in the
     * date dialog.
     */
    private void showTenement() {
        ll_list.setVisibility(View.GONE);
        ll_auth.setVisibility(View.GONE);
        ll_code.setVisibility(View.GONE);
        ll_phone.setVisibility(View.GONE);
        ll_tenement.setVisibility(View.VISIBLE);

        tv_auth_date.setText("租赁日期：");
        tv_submit.setBackgroundResource(R.drawable.common_shape_corner_r6_c6cbd4_bg);
        tv_submit.setEnabled(false);

    }

    private void showPhone() {
        ll_list.setVisibility(View.GONE);
        ll_auth.setVisibility(View.GONE);
        ll_code.setVisibility(View.GONE);
        ll_phone.setVisibility(View.VISIBLE);
        ll_tenement.setVisibility(View.GONE);

        tv1.setText("");
        tv2.setText("");

        // Clearing the boxes fires their watchers, which shift focus between them, so focus is put
        // back on the first box afterwards.
        et_content1.setText("");
        et_content2.setText("");
        et_content3.setText("");
        et_content4.setText("");
        et_content1.requestFocus();
        et_content1.setFocusable(true);

        initPhoneButton();
        // The owner's phone is requested here; its visible parts fill tv1 and tv2 in
        // showGetHouseholdsPhones.
        showLoadDialog();
        mPresenter.getHouseholdsPhones(houseId, "OWNER");
    }

    private void initPhoneButton() {
        // The next button needs text in all four boxes.
        if (TextUtils.isEmpty(et_content1.getText()) || TextUtils.isEmpty(et_content2.getText()) || TextUtils.isEmpty(et_content3.getText()) || TextUtils.isEmpty(et_content4.getText())) {
            tv_phone_next.setBackgroundResource(R.drawable.common_shape_corner_r6_c6cbd4_bg);
            tv_phone_next.setEnabled(false);
        } else {
            tv_phone_next.setBackgroundResource(R.drawable.common_shape_corner_r6_red_bg);
            tv_phone_next.setEnabled(true);
        }
    }

    /**
     * Reached only after a code request succeeds. Each entry clears the old code, disables submit
     * and restarts the send loop of the code view.
     */
    private void showCode() {
        ll_list.setVisibility(View.GONE);
        ll_auth.setVisibility(View.GONE);
        ll_code.setVisibility(View.VISIBLE);
        ll_phone.setVisibility(View.GONE);
        ll_tenement.setVisibility(View.GONE);

        tv_code_submit.setEnabled(false);
        tv_code_submit.setBackgroundResource(R.drawable.common_shape_corner_r6_c6cbd4_bg);
        et_code.setText("");

        login_send_sms_code_txt.startLoop();

        String phone = housePhoneBean.getPhone();

        // Masks the owner's number as the first three characters, four stars, then the characters
        // from index 7 on. These are the same parts shown on the phone step, and the text also
        // states that the code is valid for five minutes.
        tv_code_title_phone.setText("已发送至"
                .concat(phone.substring(0, 3))
                .concat("****")
                .concat(phone.substring(7, phone.length())
                        .concat("验证码5分钟内有效")));
    }

    @Override
    public void showGetAreaBuildingList(AreaBuildingRsp bean) {
        // Only the first DataBean is used. Its floor items become the building rows, each name
        // prefixed with that DataBean's name, and they are kept in buildList for the breadcrumb's
        // first segment.
        if (bean.isSuccess()) {
            if (!ArrayUtil.isEmpty(bean.getData())) {
                for (AreaBuildingRsp.DataBean.FloorItemsBean item : bean.getData().get(0).getFloorItems()) {
                    item.setName(bean.getData().get(0).getName().concat(item.getName()));
                }
                AuthenticationActivity.this.buildList = bean.getData().get(0).getFloorItems();
                adapter.setNewData(AuthenticationActivity.this.buildList);
            } else {
                adapter.setNewData(null);
            }
        } else {
            showToast(bean.getErrorMsg());
        }
    }

    @Override
    public void showGetUnits(AreaBuildingRsp bean) {
        if (bean.isSuccess()) {
            // unitBeans is assigned inside the test, so after a successful response it matches
            // that response even when it is empty. Each DataBean becomes one UNITY row, and its
            // house items are tagged FLOOR so a later click on them is handled as a house.
            if (!ArrayUtil.isEmpty((unitBeans = bean.getData()))) {
                units = new ArrayList<>();
                for (AreaBuildingRsp.DataBean beanItem : bean.getData()) {
                    AreaBuildingRsp.DataBean.FloorItemsBean unit = new AreaBuildingRsp.DataBean.FloorItemsBean();
                    unit.setType(AreaBuildingRsp.DataBean.UNITY);
                    unit.setName(beanItem.getName());
                    unit.setUnitId(beanItem.getUnitId());
                    units.add(unit);

                    for (AreaBuildingRsp.DataBean.FloorItemsBean itemsBean : beanItem.getHouseItems()) {
                        itemsBean.setType(AreaBuildingRsp.DataBean.FLOOR);
                    }
                }
                adapter.setNewData(units);
            } else {
                adapter.setNewData(null);
            }
        } else {
            // A failed request clears the list, but it leaves units and unitBeans from the
            // previous building.
            showToast(bean.getErrorMsg());
            adapter.setNewData(null);
        }
    }

    @Override
    public void showCheckOwnerExisted(BaseCommonStringBean bean) {
        // Only data "0" opens the personal details step. "1" (no owner found), "2" (user already
        // in the family list) and "3" (owner data incomplete) show a toast, and any other value
        // does nothing.
        if (bean.isSuccess()) {
            if ("0".equals(bean.getData())) {
                showAuth();
            } else if ("1".equals(bean.getData())) {
                showToast("未发现此房屋的产权人信息,请联系物业审核信息");
            } else if ("2".equals(bean.getData())) {
                showToast("您已在此家庭列表中");
            } else if ("3".equals(bean.getData())) {
                showToast("房屋的产权人信息不完整,请联系物业审核信息");
            }
        } else {
            showToast(bean.getErrorMsg());
        }
    }

    @Override
    public void showApplyCertifyHouse(BaseCommonBean bean) {
        // On success the activity closes and posts an add_authentication_house CommonAction with
        // no payload, the same ending as showPutVerifyHouseAuthCode.
        dismissDialog();
        if (bean.isSuccess()) {
            finish();
            DataTransmissionProvider.getInstance().sendMessage(new CommonAction("add_authentication_house", null));
        } else {
            showToast(bean.getErrorMsg());
        }
    }

    @Override
    public void showGetHouseholdsPhones(HouseHoldsPhoneRsp bean) {
        dismissDialog();
        if (bean.isSuccess()) {
            // Only the first returned record is used.
            housePhoneBean = bean.getData().get(0);

            String phone = housePhoneBean.getPhone();

            // tv1 shows characters 0–2 and tv2 shows characters 7 onward, so the user must type
            // the four in between (indexes 3–6), one per box. For an 11-digit number these are its
            // 4th to 7th digits.
            tv1.setText(phone.substring(0, 3));
            tv2.setText(phone.substring(7, phone.length()));
        } else {
            showToast(bean.getErrorMsg());
        }
    }

    @Override
    public void showPutVerifyHouseAuthCode(BaseCommonBean bean) {
        dismissDialog();
        if (bean.isSuccess()) {
            finish();
            DataTransmissionProvider.getInstance().sendMessage(new CommonAction("add_authentication_house", null));
        } else {
            showToast(bean.getErrorMsg());
        }
    }

    @Override
    public void showGetMessageCode(BaseCommonStringBean bean) {
        // Serves both the first request from tv_phone_next and resends from the code view; success
        // enters the code step, or enters it again.
        dismissDialog();
        if (bean.isSuccess()) {
            showCode();
        } else {
            showToast(bean.getErrorMsg());
        }
    }

    @Override
    public void showError(ApiException exception) {
        // Shows the error text, then closes any loading dialog.
        showToast(exception.errorInfo.error);
        dismissDialog();
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_auth_next) {
            // radiobutton3 selects the tenant path, and any other type goes to owner phone
            // verification. radiobutton1 counts as female both in the summary and in the submitted
            // value.
            if (radiobutton3.isChecked()) {
                showTenement();

                tv_auth_name.setText("认证用户姓名：".concat(et_user_name.getText().toString()));
                tv_auth_sex.setText("性别：".concat(radiobutton1.isChecked() ? "女" : "男"));
                tv_auth_type_name.setText("验证身份：租户");

            } else {
                showPhone();
            }

        } else if (viewId == R.id.tv_submit) {

            showLoadDialog();

            // startTime and endTime are already set here, because tv_submit is enabled only from
            // the date dialog's confirm callback.
            HashMap map = new HashMap<>();
            map.put("houseId", houseId);
            map.put("identifyType", TENANT);
            map.put("name", et_user_name.getText().toString());
            map.put("sex", radiobutton1.isChecked() ? "Female" : "Male");
            map.put("rentStartTime", startTime);
            map.put("rentEndTime", endTime);

            mPresenter.applyCertifyHouse(map);

        } else if (viewId == R.id.tv_phone_next) {
            String phone1 = et_content1.getText().toString();
            String phone2 = et_content2.getText().toString();
            String phone3 = et_content3.getText().toString();
            String phone4 = et_content4.getText().toString();

            String inputPhone = phone1.concat(phone2).concat(phone3).concat(phone4);

            // Compares the typed characters with characters 3–6 of the owner's phone; a null
            // housePhoneBean, as after a failed phone lookup, counts as a mismatch.
            if (housePhoneBean != null && housePhoneBean.getPhone().substring(3, 7).equals(inputPhone)) {

                showLoadDialog();
                mPresenter.getMessageCode("USER_AUTH_HOUSE", housePhoneBean.getPhone());
            } else {
                showToast("手机号输入错误");
            }

        } else if (viewId == R.id.tv_code_submit) {

            showLoadDialog();

            // The verification request carries the owner record id and the community id from the
            // intent. Sex goes under the key "gender" here, but under "sex" in the tenant map.
            HashMap map1 = new HashMap<>();
            map1.put("code", et_code.getText().toString());
            map1.put("propertyRightOwnerId", housePhoneBean.getPropertyRightOwnerId());
            map1.put("name", et_user_name.getText().toString());
            map1.put("gender", radiobutton1.isChecked() ? "Female" : "Male");
            map1.put("communityExtId", id);

            mPresenter.verifyHouseAuthCode(map1);

        } else if (viewId == R.id.tv_auth_date) {

            // The confirm callback stores both dates, shows them in the label and unlocks
            // tv_submit.
            SelectTimeDialogQuality dialogQuality = new SelectTimeDialogQuality(this, 10, tv_auth_date, new SelectTimeDialogQuality.OnSelectedTimeListener() {
                @Override
                public void setConfirm(String startT, String endT) {

                    startTime = startT;
                    endTime = endT;
                    tv_auth_date.setText("租赁日期：".concat(startT).concat("至").concat(endT));
                    tv_submit.setBackgroundResource(R.drawable.common_shape_corner_r6_red_bg);
                    tv_submit.setEnabled(true);
                }
            });

            dialogQuality.createDialog();
            dialogQuality.showDialog();

        }
    }

    @Override
    public void smsCodeEnd() {
        // The resend view is enabled only while isSendSmsCode reports false.
        if (!login_send_sms_code_txt.isSendSmsCode()) {
            login_send_sms_code_txt.setEnabled(true);
        } else {
            login_send_sms_code_txt.setEnabled(false);
        }
    }

    @Override
    public void smsCodeStart() {

    }

    @Override
    public Context getContext() {
        return null;
    }

    /**
     * One span per breadcrumb level: 0 returns to the building list, 1 to the chosen building's
     * units and 2 to the chosen unit's houses. Each trims the breadcrumb to that level.
     * ClickableSpan.onClick(View) has the same signature, so one method serves both types.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        int viewId;

        public Clickable(int viewId) {
            this.viewId = viewId;
        }

        @Override
        public void onClick(View v) {
            if (viewId == 0) {
                // initHouseName also brings the list panel back, so these clicks work from any
                // later step.
                initHouseName(content1, "", "", "");

                adapter.setNewData(buildList);

            } else if (viewId == 1) {
                initHouseName(content1, content2, "", "");

                adapter.setNewData(units);
            } else if (viewId == 2) {
                initHouseName(content1, content2, content3, "");

                adapter.setNewData(housList);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super is not called, so the segment is drawn without the link color and underline
            // that ClickableSpan would otherwise apply.
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }


    }
}
