/*
 * Shows one location on an AMap 2D map with its title and address, then lets the user hand that
 * location off to a navigation app. The coordinates, title and address come as string extras in
 * the launching intent; a marker is placed there and the camera moved onto it. The activity
 * lifecycle callbacks forward to the MapView, which the map needs to render and keep its state.
 * Tapping the image view opens a two-choice dialog that passes the same latitude, longitude and
 * address on.
 */
package com.cyvofen.sc.client.homecomponent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.meltavel.sc.baselibrary.utils.FraCommUtil;
import com.meltavel.sc.componentservice.base.MvpBaseActivity;
import com.meltavel.sc.componentservice.dialog.HomeDialog;
import com.cyvofen.sc.client.homecomponent.R;

public class MapActivity extends MvpBaseActivity implements View.OnClickListener {
    /**
     * 经度
     */
    private double longitude;

    /**
     * 纬度
     */
    private double latitude;

    /**
     * 名称
     */
    private TextView tv_name;

    /**
     * 地址
     */
    private TextView tv_address;

    private MapView mapview;
    private AMap map;

    private View image;

    /**
     * Kept in a field so the navigation handoff in onClick can pass it.
     */
    private String address;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_map;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_address = (TextView) findViewById(R.id.tv_address);
        image = (View) findViewById(R.id.image);
        image.setOnClickListener(this);

        // Extras are strings parsed to doubles; any failure inside the try is only printed,
        // leaving any coordinate not yet parsed at 0.0 and skipping the steps after it, e.g. a bad
        // longitude leaves title and address unset.
        Bundle bundle = getIntent().getExtras();
        try {
            longitude = Double.parseDouble(bundle.getString("longitude"));
            latitude = Double.parseDouble(bundle.getString("latitude"));
            tv_name.setText(bundle.getString("title"));
            address = bundle.getString("address");
            tv_address.setText(address);
        } catch (Exception e) {

            e.printStackTrace();
        }

        mapview = findViewById(R.id.mapview);
        // The MapView must receive onCreate with the saved state before getMap is used.
        mapview.onCreate(savedInstanceState);
        map = mapview.getMap();
        //关闭缩放
        map.getUiSettings().setZoomControlsEnabled(false);
        makePoint();
    }


    /**
     * 单点位显示
     */
    private void makePoint() {

        // LatLng takes latitude first, then longitude.
        LatLng latLng = new LatLng(latitude, longitude);
        map.addMarker(new MarkerOptions()
                .position(latLng));

        // The camera jumps straight to the marker without animation.
        CameraUpdate cameraPosition = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 32f, 0f, 30f));
        map.moveCamera(cameraPosition);
    }

    /**
     * Each lifecycle override calls the matching MapView method so the map pauses, resumes, saves
     * and releases together with the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapview.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.image) {
            HomeDialog homeDialog = new HomeDialog(MapActivity.this);
            homeDialog.initDialog(new String[]{"高德地图", "百度地图"}, new HomeDialog.HomeDialogOnClickListener() {
                @Override
                public void onClickBackListener(View view, int which, long id) {
                    // which is the index of the tapped entry in the option array: 0 for the first
                    // map app, 1 for the second.
                    if (which == 0) {
                        //高德
                        FraCommUtil.goGaodeMap(MapActivity.this, latitude, longitude, address);
                    } else if (which == 1) {
                        //百度
                        FraCommUtil.goBaiduMap(MapActivity.this, latitude, longitude, address);
                    }
                }
            }, true);
            // Displays the dialog set up by initDialog above.
            homeDialog.showSexDialog();
        }
    }
}
