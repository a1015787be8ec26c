/*
 * Builds the home screen: a toolbar showing the current community, a carousel banner, a
 * four-column grid of shortcut entries, a three-column grid switched by tabs, and a short
 * announcement list. initUI wires the views and fills both grids from JSON string resources;
 * initData then asks the presenter for the latest announcement and for the chosen community. The
 * community reply triggers the banner request using the community id, so banners always follow
 * that call. The presenter answers through the show* callbacks, which refresh adapters and the
 * banner and close the loading dialog opened in initData. Community id and name persist through
 * SharedPreferenceHelper, and an EventBus "login" or "home_refresh" event re-runs initData.
 */
package com.cyvofen.sc.client.homecomponent.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.meltavel.sc.baselibrary.utils.ArrayUtil;
import com.meltavel.sc.baselibrary.utils.Lists;
import com.meltavel.sc.baselibrary.utils.NetUtils;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonStringBean;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.HomeDataBean;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.CommunityAnnouncementRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.HomeBannerRsp;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.ChooseCommunityRsp;
import com.meltavel.sc.basenetworkframe.helper.SharedPreferenceHelper;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.meltavel.sc.componentlibrary.eventbus.action.app.CommonAction;
import com.meltavel.sc.componentlibrary.eventbus.annotation.BindEventBus;
import com.meltavel.sc.componentservice.base.MvpBaseFragment;
import com.meltavel.sc.componentservice.utils.HomeRouterManager;
import com.meltavel.sc.componentservice.utils.glide.GlideRoundTransform;
import com.meltavel.sc.componentservice.view.CommonTablayout;
import com.meltavel.sc.componentservice.view.FraToolBar;
import com.cyvofen.sc.client.homecomponent.R;
import com.cyvofen.sc.client.homecomponent.activity.SearchActivity;
import com.cyvofen.sc.client.homecomponent.adapter.CommonAdapter;
import com.cyvofen.sc.client.homecomponent.adapter.HomeCommunityAnnouncementListAdapter;
import com.cyvofen.sc.client.homecomponent.adapter.StaggeredAdapter;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;
import com.cyvofen.sc.client.homecomponent.mvp.model.HomeModelImpl;
import com.cyvofen.sc.client.homecomponent.mvp.presenter.HomePresenterImpl;
import com.dralavel.library.banner.BannerPagerView;
import com.dralavel.library.banner.MZBannerView;
import com.dralavel.library.banner.holder.MZHolderCreator;
import com.dralavel.library.banner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 1.首页
 * 2.用来获取banner轮播图，滚动公告
 */

@BindEventBus
public class HomePageFragment extends MvpBaseFragment<HomePresenterImpl, HomeModelImpl> implements AppContract.HomeView, View.OnClickListener {

    private FraToolBar toolbar;
    private MZBannerView mMZBanner;
    /**
     * Shared by the banner pager and its click listener, which indexes it by page position, so it
     * must hold exactly the items last passed to setPages. It starts with one placeholder page
     * built in initBanner.
     */
    private List<HomeBannerRsp.DataBean> bannerList=new ArrayList<>();
    private RecyclerView rv_common_client;
    private RecyclerView rv_bottom_client;
    private RecyclerView rv_tab;
    private StaggeredAdapter tabAdapter;
    private View ll_empty;
    private BannerPagerView banner;
    /**
     * Fallback image used for the single placeholder page whenever no carousel data is available.
     */
    private String defultBannerImg ="http://img.example/property/repaire/d34ec23b-8b5a-424e-885e-f87e9d1e8a2c.jpeg";
    private CommonTablayout tablayout;
    private CommonAdapter topGroupAdapter;
    private HomeCommunityAnnouncementListAdapter bottomGroupAdapter;
    /**
     * The tab count comes from this array: initTab creates one tab per entry and adds to
     * tabTextList and indicatorList in the same order, so a tab's position indexes both lists.
     */
    private String[] tabName = new String[]{"智慧物业", "便民服务"};

    private List<TextView> tabTextList = new ArrayList<>();
    private List<ImageView> indicatorList = new ArrayList<>();
    /**
     * Only tabData1 and tabData3 are filled, by makeData; the tab listener shows tabData3 for
     * position 0 and tabData1 for position 1.
     */
    private List<HomeDataBean> tabData1;
    private List<HomeDataBean> tabData2;
    private List<HomeDataBean> tabData3;
    private List<HomeDataBean> tabData4;
    private String cmsTypeServiceStation = "SERVICE_STATION";
    /**
     * cmsType value that getBanner sends to request carousel items.
     */
    private String cmsTypeCarousel = "CAROUSEL";

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_home_page;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {

        toolbar = (FraToolBar) view.findViewById(R.id.toolbar);
        rv_common_client = view.findViewById(R.id.rv_common_client);
        rv_bottom_client = view.findViewById(R.id.rv_bottom_client);
        rv_tab = view.findViewById(R.id.rv_tab);
        tablayout = view.findViewById(R.id.tablayout);
        ll_empty = view.findViewById(R.id.ll_empty);
        toolbar.setBackTextColor(getResources().getColor(R.color.common_color_white));
        toolbar.setBackIconResource(R.drawable.icon_address01);
        toolbar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the area list screen through its ARouter path, from where the user can
                // change community.
                ARouter.getInstance().build("/home/AreaListActivity").navigation();
            }
        });
        view.findViewById(R.id.ll_search).setOnClickListener(this);
        // Order matters: initRecycelrView creates the adapters that makeData fills, and initTab's
        // listener swaps data on tabAdapter, so both must exist first.
        initBanner(view);
        initRecycelrView();
        makeData();
        initTab();
    }

    private void initTab() {
        // Tabs are all added first and given custom views in a second pass through getTabAt.
        for (int i = 0; i < tabName.length; i++) {
            tablayout.addTab(tablayout.newTab());
        }
        for (int i = 0; i < tabName.length; i++) {
            TabLayout.Tab tabAt = tablayout.getTabAt(i);
            if (tabAt != null) {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.common_tab_layout_tab, null);
                TextView tvTabTitle = view.findViewById(R.id.tvTabTitle);
                ImageView indicator = view.findViewById(R.id.indicator);
                tvTabTitle.setTextColor(getResources().getColor(R.color.common_color_33));
                tvTabTitle.setText(tabName[i]);
                // The first tab starts highlighted (indicator drawable, dark text) to match
                // makeData showing tabData3 initially; the other tab gets a transparent indicator
                // and grey text.
                if (i == 0) {
                    indicator.setBackgroundResource(R.drawable.indicator_icon);
                    tvTabTitle.setTextColor(getResources().getColor(R.color.common_color_33));
                } else {
                    indicator.setBackgroundResource(R.color.trans);
                    tvTabTitle.setTextColor(getResources().getColor(R.color.common_color_99));
                }
                tabTextList.add(tvTabTitle);
                indicatorList.add(indicator);
                tabAt.setCustomView(view);
            }
        }

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                int position = tab.getPosition();
                // Highlights the selected tab and swaps the grid's data; with the two names above,
                // position 0 shows tabData3 and position 1 shows tabData1.
                indicatorList.get(position).setBackgroundResource(R.drawable.indicator_icon);
                tabTextList.get(position).setTextColor(getResources().getColor(R.color.common_color_33));
                switch (position){
                    case 0:
                        tabAdapter.setNewData(tabData3);
                        break;
                    case 1:
                        tabAdapter.setNewData(tabData1);
                        break;
                    case 2:
                        tabAdapter.setNewData(tabData3);
                        break;
                    case 3:
                        tabAdapter.setNewData(tabData4);
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Reverts the previous tab to the unselected look, so only one tab is highlighted
                // at a time.
                indicatorList.get(tab.getPosition()).setBackgroundResource(R.color.trans);
                tabTextList.get(tab.getPosition()).setTextColor(getResources().getColor(R.color.common_color_99));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initRecycelrView() {

        // Four columns for the top shortcut entries parsed from home_top_data.
        rv_common_client.setLayoutManager(new GridLayoutManager(mActivity, 4));
        topGroupAdapter = new CommonAdapter();
        rv_common_client.setAdapter(topGroupAdapter);
        topGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each entry is a HomeDataBean; the target screen is decided by HomeRouterManager
                // from that bean.
                HomeDataBean homeDataBean = (HomeDataBean) adapter.getData().get(position);
                HomeRouterManager.routerTo(getActivity(),homeDataBean);
            }
        });

        rv_bottom_client.setLayoutManager(new LinearLayoutManager(mActivity));
        bottomGroupAdapter = new HomeCommunityAnnouncementListAdapter();
        rv_bottom_client.setAdapter(bottomGroupAdapter);
        bottomGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityAnnouncementRsp.ListDataBean listDataBean = (CommunityAnnouncementRsp.ListDataBean) adapter.getData().get(position);
                // An announcement opens the web view screen, identified only by the announcement
                // id passed as detailId.
                ARouter.getInstance().build("/login/WebViewActivity").withInt("detailId",listDataBean.getId()).navigation();
            }
        });


        // Three-column grid for whichever tab data set is selected.
        rv_tab.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        tabAdapter = new StaggeredAdapter();
        rv_tab.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeDataBean bean = (HomeDataBean)adapter.getData().get(position);
                HomeRouterManager.routerTo(getActivity(),bean);
            }
        });
    }

    private void initBanner(View view) {
        // 轮播
        mMZBanner = (MZBannerView) view.findViewById(R.id.banner);
        // Pages advance every 5000 ms once the banner is started in showGetCmsBanner.
        mMZBanner.setDelayedTime(5000);
        mMZBanner.setIndicatorVisible(true);

        // A placeholder page with the default image keeps the banner from being empty before
        // network data arrives; looping is off because there is only one page.
        HomeBannerRsp.DataBean dataBean = new HomeBannerRsp.DataBean();
        dataBean.setFileUrl(defultBannerImg);
        bannerList.add(dataBean);
        mMZBanner.setCanLoop(false);
        mMZBanner.setPages(bannerList, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });

        mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {

                // position indexes bannerList, which is why that list must match the pages set on
                // the banner.
                HomeBannerRsp.DataBean data = bannerList.get(position);

                // For jump type "APP", the banner's key is matched against the entries from
                // HomeRouterManager.readData and the first match is routed to; if no entry
                // matches, the click does nothing. An empty key shows the toast "应用不存在".
                if ("APP".equals(data.getCarouselJump2TypeValue())){
                    if (!TextUtils.isEmpty(data.getKey())) {
                        List<HomeDataBean> list = HomeRouterManager.readData(getActivity());
                        for (HomeDataBean homeDataBean : list) {
                            if (homeDataBean.getKey().equals(data.getKey())) {
                                HomeRouterManager.routerTo(getActivity(), homeDataBean);
                                return;
                            }
                        }
                    }else {
                        showToast("应用不存在");
                    }
                } else  {

                    // Any other jump type, including none, opens the web view screen with the
                    // banner's id.
                    ARouter.getInstance().build("/login/WebViewActivity").withInt("detailId",data.getId()).navigation();
                }

            }
        });
    }

    @Override
    public void initData() {

        // Only when online, the toolbar text is filled from the cached area name before the
        // community request returns.
        if (NetUtils.isConnected()) {
            com.meltavel.sc.baselibrary.utils.TextUtils.filtNullString(toolbar.getBackTextView(), SharedPreferenceHelper.getAreaName());
        }

        //获取社区公告
        HashMap<Object, Object> stringObjectHashMap = new HashMap<>();
        // Requests announcements from page index 0 with page size 1, for the community id cached
        // in preferences.
        stringObjectHashMap.put("cmsType","ANNOUNCEMENT");
        stringObjectHashMap.put("pageIndex",0);
        stringObjectHashMap.put("pageSize",1);
        mPresenter.queryCms(String.valueOf(SharedPreferenceHelper.getID()),stringObjectHashMap);

        // The loading dialog is closed later by showGetCommunityGetChoose when it makes no further
        // call, by showPutCurrentCommunity, by showGetCmsBanner, or by showError.
        showLoadDialog();
        //获取当前社区id
        mPresenter.getCommunityGetChoose();
    }

    private void getBanner(int id) {

        HashMap<Object, Object> stringObjectHashMap = new HashMap<>();
        // Asks for up to 4 carousel items for the given community id.
        stringObjectHashMap.put("communityExtId",id);
        stringObjectHashMap.put("size",4);
        stringObjectHashMap.put("cmsType",cmsTypeCarousel);
        mPresenter.getCmsBanner(stringObjectHashMap);
    }

    /**
     * HomeData
     */
    private void makeData() {

        // Static entries are parsed with fastjson from string resources, so these grids show
        // content without any network call.
        List<HomeDataBean> parseArray1 = JSONArray.parseArray(getResources().getString(R.string.home_top_data), HomeDataBean.class);
        topGroupAdapter.setNewData(parseArray1);

        tabData1 = JSONArray.parseArray(getResources().getString(R.string.home_tab_easy_life_data), HomeDataBean.class);
        tabData3 = JSONArray.parseArray(getResources().getString(R.string.home_tab_property_data), HomeDataBean.class);
        tabAdapter.setNewData(tabData3);
    }

    @Override
    public void showGetCommunityGetChoose(ChooseCommunityRsp response) {

        // On success with a named community, the name is shown and area id, area name and
        // community id are cached before fetching that community's banners.
        if (response.isSuccess()) {
            if (response.getData() != null && !TextUtils.isEmpty(response.getData().getName())) {
                toolbar.getBackTextView().setText(response.getData().getName());
                SharedPreferenceHelper.setAreaId(response.getData().getAreaId());
                SharedPreferenceHelper.setAreaName(response.getData().getName());
                SharedPreferenceHelper.setID(response.getData().getId());

                getBanner(response.getData().getId());
            } else {
                // Without a usable community from the server, a cached id above 0 is shown and
                // sent back through putCurrentCommunity, whose reply closes the dialog; with no
                // cached id the dialog closes here.
                if (SharedPreferenceHelper.getID()>0){
                    toolbar.getBackTextView().setText(SharedPreferenceHelper.getAreaName());
                    mPresenter.putCurrentCommunity(SharedPreferenceHelper.getID());
                }else {
                    dismissLoadDialog();
                }
                // Banners are requested with the cached id in either case; with nothing cached,
                // for example, this sends communityExtId 0.
                getBanner(SharedPreferenceHelper.getID());
            }
        } else {
            // A failed reply closes the dialog and shows the server's error message.
            dismissLoadDialog();
            showToast(response.getErrorMsg());
        }

    }

    @Override
    public void showGetCmsBanner(HomeBannerRsp model) {
        // Closed first so the dialog goes away whether or not the reply succeeded.
        dismissLoadDialog();
        if (model.isSuccess()){
            // The list is cleared and refilled rather than replaced, so the field keeps referring
            // to the same list handed to setPages and read by the click listener.
            bannerList.clear();
            bannerList.addAll(model.getData());
            // An empty result falls back to the same default-image placeholder used at startup.
            if (ArrayUtil.isEmpty(bannerList)) {

                HomeBannerRsp.DataBean dataBean = new HomeBannerRsp.DataBean();
                dataBean.setFileUrl(defultBannerImg);
                bannerList.add(dataBean);
            }else {
                for (HomeBannerRsp.DataBean dataBean : bannerList) {
                    // Copies extra parameters into fields the click listener reads:
                    // "carouselJump2Type" sets the jump type value compared with "APP", and
                    // "carouselJump2App" sets the key matched against HomeRouterManager entries.
                    if (Lists.notEmpty(dataBean.getExtraParams())){
                        for (HomeBannerRsp.DataBean.ExtraParamsBean extraParam : dataBean.getExtraParams()) {

                            if ("carouselJump2Type".equals(extraParam.getResourcesParamKey())){
                                dataBean.setCarouselJump2Type(extraParam.getResourcesParamKey());
                                dataBean.setCarouselJump2TypeValue(extraParam.getResourcesExtraParamValue());
                            }else if ("carouselJump2App".equals(extraParam.getResourcesParamKey())){
                                dataBean.setCarouselJump2App(extraParam.getResourcesParamKey());
                                dataBean.setKey(extraParam.getResourcesExtraParamValue());
                            }
                        }
                    }
                }
            }

            // Looping and autoplay are enabled only for more than one page; for example a single
            // item, or the placeholder, stays still.
            mMZBanner.setCanLoop(bannerList.size()>1);
            mMZBanner.setPages(bannerList, new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            if (bannerList.size()>1){
                mMZBanner.start();
            }
        }else {
            showToast(model.getErrorMsg());
        }
    }

    @Override
    public void showPutCurrentCommunity(BaseCommonStringBean model) {

        // Ends the loading started in initData on the path where the cached community is
        // re-submitted; only failures are reported.
        dismissLoadDialog();
        if (!model.isSuccess()){
            showToast(model.getErrorMsg());
        }
    }

    @Override
    public void showGetQueryCms(CommunityAnnouncementRsp model) {

        if (model.isSuccess()){
            // A non-empty list shows the announcements and hides the empty view; an empty one does
            // the reverse. On failure the previous visibility is kept and only a toast is shown.
            if (!ArrayUtil.isEmpty(model.getListData())){

                bottomGroupAdapter.setNewData(model.getListData());
                ll_empty.setVisibility(View.GONE);
                rv_bottom_client.setVisibility(View.VISIBLE);
            }else {
                ll_empty.setVisibility(View.VISIBLE);
                rv_bottom_client.setVisibility(View.GONE);
            }
        }else {
            showToast(model.getErrorMsg());
        }
    }

    @Override
    public void showError(ApiException e) {

        // Any presenter error shows its message and closes the loading dialog, so a failed request
        // never leaves it open.
        showToast(e.errorInfo.error);
        dismissLoadDialog();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.ll_search){
            startActivity(new Intent(getActivity(), SearchActivity.class));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonAction action) {

        // Both "login" and "home_refresh" reload the screen through initData; other action types
        // are ignored.
        if (action.getType().equals("login")){
            initData();
        }else if (action.getType().equals("home_refresh")){
            initData();
        }
    }

    /**
     * Creates the view for each banner page and loads the page's image into it.
     */
    public class BannerViewHolder implements MZViewHolder<HomeBannerRsp.DataBean> {
        private ImageView mImageView;
        private ViewGroup view;
        private Context context;
        @Override
        public View createView(Context context) {

            // 返回页面布局
            view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            // The image view and context are kept in fields because onBind runs later for the same
            // holder.
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            this.context = context;
            return view;
        }

        @Override
        public void onBind(Context context, int position, HomeBannerRsp.DataBean data) {
            // 数据绑定
            Glide.with(context)
                    .load(data.getFileUrl())
                    .transform(new BitmapTransformation[]{
                            new GlideRoundTransform(context, 7)})
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            // The loaded image, with corners rounded by GlideRoundTransform at
                            // radius 7, is set as the view's background rather than its image
                            // content.
                            mImageView.setBackgroundDrawable(resource);
                        }
                    });

        }
    }
}
