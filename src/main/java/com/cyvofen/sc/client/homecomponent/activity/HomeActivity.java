/*
 * Hosts three bottom tabs (home page, all clients, mine) as fragments in one container. Tabs
 * switch by hiding the current fragment and showing the target rather than replacing it, so each
 * fragment keeps its state. The fragments map and currentPosition are the shared state: the map
 * holds one fragment per position, and currentPosition names the one shown and decides which tab
 * is drawn as selected. Only the home fragment is added at start, and the others are added on
 * their first switch. The mine tab needs a stored open id or else opens login, and a logout event
 * switches back to home.
 */
package com.cyvofen.sc.client.homecomponent.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meltavel.sc.baselibrary.utils.PermissionsUtils;
import com.meltavel.sc.baselibrary.utils.ToastUtils;
import com.meltavel.sc.basenetworkframe.helper.SharedPreferenceHelper;
import com.meltavel.sc.componentlibrary.eventbus.action.app.CommonAction;
import com.meltavel.sc.componentlibrary.eventbus.annotation.BindEventBus;
import com.meltavel.sc.componentservice.base.MvpBaseActivity;
import com.meltavel.sc.componentservice.base.MvpBaseFragment;
import com.cyvofen.sc.client.homecomponent.R;
import com.cyvofen.sc.client.homecomponent.fragment.AllClientPageFragment;
import com.cyvofen.sc.client.homecomponent.fragment.HomePageFragment;
import com.cyvofen.sc.client.homecomponent.fragment.MinePageFragment;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/home/HomeActivity")
@BindEventBus
public class HomeActivity extends MvpBaseActivity implements View.OnClickListener {
    private static final int POSITION_HOMEPAGE = 0;//首页
    public static final int POSITION_CLIENT = 1;//全部客户
    private static final int POSITION_MINE = 2;//我的

    private View ll_tab_homepage;
    private View ll_tab_allpage;
    private View ll_tab_mine;
    private ImageView iv_tab_homepage;
    private ImageView iv_tab_client;
    private ImageView iv_tab_mine;
    private TextView tv_tab_homepage;
    private TextView tv_tab_client;
    private TextView tv_tab_mine;
    private FrameLayout fl_content;
    private int currentPosition;
    /**
     * Keyed by the POSITION_ constants, and initFragment fills every position before any switch.
     */
    private HashMap<Integer, MvpBaseFragment> fragments = new HashMap<>();//所有Fragment

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        fl_content = findViewById(R.id.fl_content);
        ll_tab_homepage = findViewById(R.id.ll_tab_homepage);
        ll_tab_allpage = findViewById(R.id.ll_tab_allpage);
        ll_tab_mine = findViewById(R.id.ll_tab_mine);
        iv_tab_homepage = findViewById(R.id.iv_tab_homepage);
        iv_tab_client = findViewById(R.id.iv_tab_client);
        iv_tab_mine = findViewById(R.id.iv_tab_mine);
        tv_tab_homepage = findViewById(R.id.tv_tab_homepage);
        tv_tab_client = findViewById(R.id.tv_tab_client);
        tv_tab_mine = findViewById(R.id.tv_tab_mine);
        setListener();
        // Fresh fragments go into the map first, and restoreFragments then swaps in instances the
        // fragment manager recreated, so a position with none keeps its fresh one.
        initFragment();
        // On a first start, or when nothing was restored, the home fragment is added; on
        // recreation this is skipped so no second copy goes into the container.
        if (savedInstanceState == null || !restoreFragments()) {
            defaultFragment();
        }
        // Runs after either branch has set currentPosition, so the highlighted tab matches the
        // fragment shown.
        resetTabSelected(currentPosition);

    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        fragments.put(POSITION_HOMEPAGE, new HomePageFragment());
        fragments.put(POSITION_CLIENT, new AllClientPageFragment());
        fragments.put(POSITION_MINE, new MinePageFragment());
    }

    /**
     * Puts the fragments the manager restored into the map and takes the visible one as current.
     */
    private boolean restoreFragments() {
        // Fragments are matched by class, since the recreated instances are not the ones
        // initFragment made. For example, after recreation with mine showing, home and mine are
        // found, home is hidden and mine is not, so currentPosition becomes 2 and the client entry
        // stays a new, unadded fragment.
        boolean restored = false;
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            int position;
            if (fragment instanceof HomePageFragment) {
                position = POSITION_HOMEPAGE;
            } else if (fragment instanceof AllClientPageFragment) {
                position = POSITION_CLIENT;
            } else if (fragment instanceof MinePageFragment) {
                position = POSITION_MINE;
            } else {
                // Fragments of other classes in the manager are skipped and don't count as
                // restored.
                continue;
            }
            fragments.put(position, (MvpBaseFragment) fragment);
            restored = true;
            if (!fragment.isHidden()) {
                currentPosition = position;
            }
        }
        return restored;
    }

    private void setListener() {
        ll_tab_homepage.setOnClickListener(this);
        ll_tab_allpage.setOnClickListener(this);
        ll_tab_mine.setOnClickListener(this);
    }

    /**
     * 默认第一个Fragment
     */
    private void defaultFragment() {
        // Home is added without hide or show, so it is visible and matches currentPosition 0.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_content, fragments.get(POSITION_HOMEPAGE));
        currentPosition = POSITION_HOMEPAGE;
        transaction.commit();
    }

    /**
     * 切换Fragment
     */
    public void changeTab(int position) {
        // Clicking the tab already shown does nothing, which also keeps the hide and show below
        // from hitting the same fragment.
        if (currentPosition == position) {
            return;
        }
        MvpBaseFragment targetFragment = fragments.get(position);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A fragment is added only on its first switch, and later switches just toggle visibility.
        if (!targetFragment.isAdded()) {
            transaction.add(R.id.fl_content, targetFragment);
        }
        transaction.hide(fragments.get(currentPosition));
        transaction.show(fragments.get(position));

        // currentPosition moves even when the commit below is skipped, so it always follows the
        // requested tab.
        currentPosition = position;
        if (!isFinishing()) {
            // Allowing state loss lets a switch run after the state was saved, such as from the
            // event handler, without throwing.
            transaction.commitAllowingStateLoss();
        }
        resetTabSelected(currentPosition);
    }

    /**
     * 重置底部Tab的选中状态
     */
    private void resetTabSelected(int currentPosition) {
        // All tabs are reset to unselected, then only the one matching the position is
        // highlighted; a position outside 0 to 2 leaves all of them unselected.
        clearAllTabSelected();
        if (currentPosition == POSITION_HOMEPAGE) {
            iv_tab_homepage.setImageResource(R.mipmap.common_tab_homepage_icon_selected);
            tv_tab_homepage.setTextColor(getResources().getColor(R.color.common_color_33));
        } else if (currentPosition == POSITION_CLIENT) {
            iv_tab_client.setImageResource(R.mipmap.common_tab_allpage_icon_selected);
            tv_tab_client.setTextColor(getResources().getColor(R.color.common_color_33));
        } else if (currentPosition == POSITION_MINE) {
            iv_tab_mine.setImageResource(R.mipmap.common_tab_mine_icon_selected);
            tv_tab_mine.setTextColor(getResources().getColor(R.color.common_color_33));
        }
    }

    /**
     * 重置底部Tab为未选中状态
     */
    private void clearAllTabSelected() {
        iv_tab_homepage.setImageResource(R.mipmap.common_tab_homepage_icon);
        iv_tab_client.setImageResource(R.mipmap.common_tab_allpage_icon);
        iv_tab_mine.setImageResource(R.mipmap.common_tab_mine_icon);
        tv_tab_homepage.setTextColor(getResources().getColor(R.color.common_color_99));
        tv_tab_client.setTextColor(getResources().getColor(R.color.common_color_99));
        tv_tab_mine.setTextColor(getResources().getColor(R.color.common_color_99));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_tab_homepage) {
            changeTab(POSITION_HOMEPAGE);
        } else if (view.getId() == R.id.ll_tab_allpage) {
            changeTab(POSITION_CLIENT);
        } else if (view.getId() == R.id.ll_tab_mine) {
            // Without a stored open id the mine tab is not shown; the login screen opens and the
            // current tab stays.
            if (!TextUtils.isEmpty(SharedPreferenceHelper.getUserOpenId())) {
                changeTab(POSITION_MINE);
            } else {
                ARouter.getInstance().build("/login/LoginActivity").navigation();
            }
        }
    }

    private void getPermissions() {
        // Location permissions are asked only on API 23 and above, where runtime checks exist; a
        // denial shows a toast and approval does nothing further.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionsUtils.getInstance().checkPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new PermissionsUtils.IPermissionsResult() {
                @Override
                public void passPermissions() {

                }

                @Override
                public void forbidPermissions() {
                    ToastUtils.showCenterToast("获取权限不通过");
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonAction action) {
        // A logout switches to position 0, the home tab, so the mine tab is left once the user is
        // gone.
        if (action.getType().equals("logout")) {
            //退出后切换到首页
            changeTab(0);
        }
    }
}
