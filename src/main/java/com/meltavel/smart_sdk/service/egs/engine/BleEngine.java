/*
 * Matches devices reported by a BluetoothScanner against the authorized door list cached by
 * SmartSdkSpHelper and tells an EGSService.ScanListener about each match. setScanListener copies
 * the cache, empties mDeviceList and installs a scanner listener. Each matched door is kept in
 * mDeviceList by device name, so it is reported once until clearTempDeviceList or a new
 * setScanListener empties the map.
 */
package com.meltavel.smart_sdk.service.egs.engine;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.torbezo.scanner.BluetoothScanner;
import com.meltavel.smart_sdk.networkframe.bean.BluetoothListRsp;
import com.meltavel.smart_sdk.networkframe.helper.SmartSdkSpHelper;
import com.meltavel.smart_sdk.service.egs.EGSService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * tips:门禁蓝牙
 */
public class BleEngine {
    private EGSService egsService;
    private static BleEngine mInstance;
    /**
     * Holds only matched doors, so an unmatched device is checked against the full list again each
     * time it is seen.
     */
    private HashMap<String, BluetoothListRsp.DataBean> mDeviceList = new HashMap<>();//本地扫描缓存

    private BleEngine(EGSService egsService) {
        this.egsService = egsService;
    }

    public static BleEngine getInstance(EGSService egsService) {
        if (mInstance == null) {
            mInstance = new BleEngine(egsService);
        }
        return mInstance;
    }


    /**
     * 蓝牙扫描监听
     */
    public void setScanListener(BluetoothScanner scanner, final EGSService.ScanListener scanListener) {
        // A snapshot taken now; cache writes after this call do not reach the installed listener.
        List<BluetoothListRsp.DataBean> deviceBeans = SmartSdkSpHelper.getAuthDeviceList();
        final List<BluetoothListRsp.DataBean> authDeviceList =
                new ArrayList<>();
        if (deviceBeans != null && deviceBeans.size() > 0) {
            authDeviceList.addAll(deviceBeans);
        }

        mDeviceList.clear();

        scanner.setOnScannerListener(new BluetoothScanner.OnScannerListener() {
            @Override
            public void onScanner(BluetoothDevice device, int rssi) {
                String deviceName = device.getName();
                if (mDeviceList.containsKey(deviceName)) {
                    return;
                }

                for (BluetoothListRsp.DataBean dataBean : authDeviceList) {
                    // Only the first entrance device's blue key is compared, so each item needs at
                    // least one entrance device; break keeps the first matching item.
                    if (TextUtils.equals(deviceName, dataBean.getEntranceDeviceList().get(0).getBlueKey())) {
                        //已经在用户授权的门禁列表中
                        dataBean.setBluetoothDevice(device);
                        mDeviceList.put(deviceName, dataBean);
                        scanListener.onScanner(dataBean);
                        break;
                    }
                }
            }
        });
    }

    public void clearTempDeviceList() {
        mDeviceList.clear();
    }
}
