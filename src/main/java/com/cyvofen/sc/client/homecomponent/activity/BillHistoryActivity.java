/*
 * Shows two tabs for one house, payment history and payment orders, each backed by its own
 * fragment in a ViewPager. houseId and the starting tab index come from the intent extras. Both
 * fragments receive the same Bundle holding houseId. Without extras, no fragments or tabs are
 * created.
 */
package com.cyvofen.sc.client.homecomponent.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.meltavel.sc.componentservice.base.MvpBaseActivity;
import com.meltavel.sc.componentservice.view.STabLayout;
import com.cyvofen.sc.client.homecomponent.R;
import com.cyvofen.sc.client.homecomponent.adapter.FragmentAdapter;
import com.cyvofen.sc.client.homecomponent.fragment.BillHistoryFragment;
import com.cyvofen.sc.client.homecomponent.fragment.PayOrderListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴费历史
 */


public class BillHistoryActivity extends MvpBaseActivity {
    private STabLayout tab_layout;
    private ViewPager viewpager;
    /**
     * Tab position matches the fragment order below: 0 is the history fragment and 1 is the orders
     * fragment.
     */
    private String[] tabName = {"缴费历史", "支付订单"};
    private List<Fragment> fragments = new ArrayList<>();
    private String houseId;
    private int index;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_bill_history;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tab_layout = (STabLayout) findViewById(R.id.tab_layout);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        // The pager is built only when extras exist, so a launch without them shows an empty
        // screen.
        if(getIntent()!=null&&getIntent().getExtras()!=null){
            houseId = getIntent().getExtras().getString("houseId");
            // getInt returns 0 when "index" is absent, so the history tab is the default.
            index = getIntent().getExtras().getInt("index");
            initViewPager();
        }
    }

    private void initViewPager() {
        // A single Bundle instance is shared as the arguments of both fragments.
        Bundle bundle = new Bundle();
        bundle.putString("houseId",houseId);
        for (int i = 0; i < tabName.length; i++) {
            if(i==0){//缴费历史
                BillHistoryFragment fragment = new BillHistoryFragment();
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }else {//支付订单
                PayOrderListFragment fragment = new PayOrderListFragment();
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            tab_layout.addTab(tab_layout.newTab());
        }
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        tab_layout.setupWithViewPager(viewpager);
        adapter.setFragmentList(fragments);
        // Chooses the starting tab; for example, an index of 1 opens the payment orders tab.
        viewpager.setCurrentItem(index);
        // Titles are applied by position after the pager and fragment list are in place, so
        // tabName order must stay aligned with the fragments.
        for (int i = 0; i < tabName.length; i++) {//添加tab名字
            tab_layout.getTabAt(i).setText(tabName[i]);
        }
    }
}
