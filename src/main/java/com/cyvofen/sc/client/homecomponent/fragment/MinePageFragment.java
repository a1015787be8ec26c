/*
 * Shows the signed-in user's profile page: the cached avatar and nickname, a horizontal pager of
 * house cards, and rows that open other screens. initData fills the profile from stored user info
 * and asks the presenter for certified houses, and the presenter answers through
 * showGetCertifiedHouses or showError. Either callback closes the loading dialog that initData
 * opened. A success rebuilds the pager from the returned list. onEvent runs initData again when a
 * refresh or login event arrives, so the page follows account changes without being recreated.
 */
package com.cyvofen.sc.client.homecomponent.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.util.Utils;
import com.meltavel.sc.baselibrary.utils.ArrayUtil;
import com.meltavel.sc.baselibrary.utils.TextUtils;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.MineMyHouseRsp;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.MineBean;
import com.meltavel.sc.basenetworkframe.helper.SharedPreferenceHelper;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.meltavel.sc.baseresource.R;
import com.meltavel.sc.componentlibrary.eventbus.action.app.CommonAction;
import com.meltavel.sc.componentlibrary.eventbus.annotation.BindEventBus;
import com.meltavel.sc.componentservice.base.MvpBaseFragment;
import com.meltavel.sc.componentservice.utils.glide.GlideCircleTransform;
import com.meltavel.sc.componentservice.view.FraToolBar;
import com.cyvofen.sc.client.homecomponent.activity.MyFamilyAcitivity;
import com.cyvofen.sc.client.homecomponent.activity.UserInformationActivity;
import com.cyvofen.sc.client.homecomponent.adapter.CommunityFragmentAdapter;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;
import com.cyvofen.sc.client.homecomponent.mvp.model.MineModelImpl;
import com.cyvofen.sc.client.homecomponent.mvp.presenter.MinePresenterImpl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The EventBus binding lets onEvent receive CommonAction posts while the fragment is registered.
 */
@BindEventBus
public class MinePageFragment extends MvpBaseFragment<MinePresenterImpl, MineModelImpl> implements View.OnClickListener, AppContract.MineView {
    /**
     * These view references are only set in initUI, so they are null until the base fragment has
     * called it.
     */
    private TextView tv_name, tv_my_house_state;
    private ImageView iv_photo;
    private ViewPager vp_house;
    private LinearLayout ll_my_house, ll_submit, ll_agreement_service, ll_agreement_privacy;

    /**
     * 房屋卡片的渐变背景，按顺序循环使用
     */
    private int[] bg = {R.drawable.common_gradient_green_bg,
            R.drawable.common_gradient_yellow_bg,
            R.drawable.common_gradient_blue_bg,
            R.drawable.common_gradient_red_bg};

    @Override
    public int getLayoutId() {
        return com.cyvofen.sc.client.homecomponent.R.layout.home_fragment_mine_page;
    }

    /**
     * Looks up the views in the inflated layout and routes every click through this fragment's
     * onClick.
     */
    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        FraToolBar mToolbar = (FraToolBar) view.findViewById(com.cyvofen.sc.client.homecomponent.R.id.toolbar);
        iv_photo = (ImageView) view.findViewById(com.cyvofen.sc.client.homecomponent.R.id.iv_photo);
        tv_name = (TextView) view.findViewById(com.cyvofen.sc.client.homecomponent.R.id.tv_name);
        tv_my_house_state = (TextView) view.findViewById(com.cyvofen.sc.client.homecomponent.R.id.tv_my_house_state);
        vp_house = (ViewPager) view.findViewById(com.cyvofen.sc.client.homecomponent.R.id.vp_house);
        ll_my_house = (LinearLayout) view.findViewById(com.cyvofen.sc.client.homecomponent.R.id.ll_my_house);
        ll_submit = (LinearLayout) view.findViewById(com.cyvofen.sc.client.homecomponent.R.id.ll_submit);
        ll_agreement_service = (LinearLayout) view.findViewById(com.cyvofen.sc.client.homecomponent.R.id.ll_agreement_service);
        ll_agreement_privacy = (LinearLayout) view.findViewById(com.cyvofen.sc.client.homecomponent.R.id.ll_agreement_privacy);

        ll_my_house.setOnClickListener(this);
        ll_submit.setOnClickListener(this);
        ll_agreement_service.setOnClickListener(this);
        ll_agreement_privacy.setOnClickListener(this);

        // The toolbar's right icon uses an id from the shared component library, so onClick
        // matches it against that library's R.
        mToolbar.setRightIconOnCLickListener(this);
    }

    /**
     * Runs on the first load and again on each refresh or login event, so each call repeats the
     * avatar load and the network request.
     */
    @Override
    public void initData() {
        MineBean userInfo = SharedPreferenceHelper.getUserInfo();
        // The circle transform crops the avatar to a round shape, and the bundled default photo
        // appears when the URL fails to load.
        Glide.with(getActivity())
                .load(userInfo.getHeadUrl())
                .transform(new GlideCircleTransform(getActivity()))
                .error(com.cyvofen.sc.client.homecomponent.R.drawable.defult_photo_icon).into(iv_photo);
        // filtNullString handles a missing nickname, so the name view does not depend on the
        // server always sending one.
        TextUtils.filtNullString(tv_name, userInfo.getNickName());
        showLoadDialog();
        // The presenter's answer calls showGetCertifiedHouses or showError, and both of these
        // dismiss the dialog opened just before.
        mPresenter.getCertifiedHouses();
    }

    /**
     * Builds one card view per house and installs a new adapter, so each call replaces all earlier
     * pages.
     */
    private void initViewPager(List<MineMyHouseRsp.DataBean> dataBeans) {
        // A negative margin of 30 dp pulls neighbouring cards over each other, so the edges of
        // adjacent houses peek in beside the current one.
        vp_house.setPageMargin(Utils.dp2px(getActivity(), -30));       //设置页与页之间的距离
        vp_house.setOffscreenPageLimit(5);                          //设置预加载的页数
        ArrayList<View> viewContainer = new ArrayList<View>();
        for (int i = 0; i < dataBeans.size(); i++) {
            // Inflating without a parent is needed because the pager adapter attaches each view
            // itself later.
            View view = LayoutInflater.from(getActivity()).inflate(com.cyvofen.sc.client.homecomponent.R.layout.home_mine_vp_item, null, false);
            View vLayout = view.findViewById(com.cyvofen.sc.client.homecomponent.R.id.cl_view);
            TextView vAddress = view.findViewById(com.cyvofen.sc.client.homecomponent.R.id.tv_address);
            //给ViewPager填充主图背景
            if (i < bg.length) {
                // Both branches give the same result as bg[i % bg.length]: cards 0 to 3 take the
                // four gradients in order, and card 5 takes 5 % 4 = 1, the yellow one.
                vLayout.setBackgroundResource(bg[i]);
            } else {
                //超出预设bg数组范围的背景循环显示
                vLayout.setBackgroundResource(bg[i % bg.length]);
            }
            // Each card shows the house's display name, and a null name is handled by
            // filtNullString.
            TextUtils.filtNullString(vAddress, dataBeans.get(i).getDisplayName());
            viewContainer.add(view);
        }
        //给ViewPager设置适配器
        CommunityFragmentAdapter communityFragmentAdapter = new CommunityFragmentAdapter(viewContainer);
        vp_house.setAdapter(communityFragmentAdapter);
    }

    /**
     * Dispatches on the clicked view's id: the family screen, the report web page, the user
     * information screen, or one of two agreement pages.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.cyvofen.sc.client.homecomponent.R.id.ll_my_house) {
            Intent intent = new Intent(getActivity(), MyFamilyAcitivity.class);
            startActivity(intent);
        } else if (id == com.cyvofen.sc.client.homecomponent.R.id.ll_submit) {
            // The token and the ID are read from preferences at click time, so the page opens with
            // the current session's values.
            String url = "https://portal.example/h5" + "/wx/my-report/#/access_token=" + SharedPreferenceHelper.getAccessToken()
                    + "&&checkCommunityId=" + SharedPreferenceHelper.getID();
            ARouter.getInstance().build("/login/WebViewActivity")
                    .withString("url", url)
                    .withString("title", "我的提报")
                    .navigation();
        } else if (id == com.meltavel.sc.componentservice.R.id.iv_right) {
            Intent intent = new Intent(getActivity(), UserInformationActivity.class);
            startActivity(intent);
        } else if (id == com.cyvofen.sc.client.homecomponent.R.id.ll_agreement_service) {
            // Both agreement pages open in the shared web view route with no title extra.
            ARouter.getInstance().build("/login/WebViewActivity")
                    .withString("url", "https://portal.example/html/app/service.html")
                    .navigation();
        } else if (id == com.cyvofen.sc.client.homecomponent.R.id.ll_agreement_privacy) {
            ARouter.getInstance().build("/login/WebViewActivity")
                    .withString("url", "https://portal.example/html/app/privacy.html")
                    .navigation();
        }
    }

    /**
     * Closes the loading dialog first, so it goes away whether the response reports success or
     * failure.
     */
    @Override
    public void showGetCertifiedHouses(MineMyHouseRsp mineMyHouseRsp) {
        dismissLoadDialog();
        if (mineMyHouseRsp.isSuccess()) {
            List<MineMyHouseRsp.DataBean> dataBeans = mineMyHouseRsp.getData();
            // A null or empty list marks the state as uncertified.
            if (ArrayUtil.isEmpty(dataBeans)) {
                tv_my_house_state.setText("未认证");
                // Swapping in an empty list still sends the pager through initViewPager, so cards
                // from an earlier load are cleared rather than left on screen.
                dataBeans = new ArrayList<MineMyHouseRsp.DataBean>();
            } else {
                tv_my_house_state.setText("已认证");
            }
            initViewPager(dataBeans);
        } else {
            showToast(mineMyHouseRsp.getErrorMsg());
        }

    }

    /**
     * Network failures end up here, and the pager keeps whatever it last showed.
     */
    @Override
    public void showError(ApiException apiException) {
        showToast(apiException.errorInfo.error);
        dismissLoadDialog();
    }

    /**
     * Delivered on the main thread because initData touches views and shows a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonAction action) {
        if (action.getType().equals("mine_refresh")) {
            initData();
        } else if (action.getType().equals("login")) {
            initData();
        }
    }

}
