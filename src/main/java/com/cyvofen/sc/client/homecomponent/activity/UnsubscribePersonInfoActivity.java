package com.cyvofen.sc.client.homecomponent.activity;

import android.os.Bundle;

import com.meltavel.sc.componentservice.base.MvpBaseActivity;
import com.meltavel.sc.componentservice.view.FraToolBar;
import com.cyvofen.sc.client.homecomponent.R;

/**
 * 注销账号: tells the user how an account is cancelled. The app has no server call for it, so the
 * screen only shows the notice.
 */
public class UnsubscribePersonInfoActivity extends MvpBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_unsubscribe_person_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        FraToolBar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("注销账号");
    }
}
