/*
 * Connects Bluetooth scanning and door opening to the authorised-device list and to record upload.
 * setScanListener matches each scanned device name against the first entrance serial of every
 * authorised entry. A match is attached to the entry, stored in mDeviceList by name and reported
 * once, until clearTempDeviceList empties the map. The two open methods drive the BLE manager,
 * then pass the outcome to saveOpenDataInfo. That method uploads through OpenDoorService and, on
 * an API error when a regionId is present, appends the record to a per-user JSON map in shared
 * preferences for a later batch upload.
 */
package com.meltavel.sc.componentservice.utils.opendoor;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;
import android.util.Log;

import com.torbezo.BleManager;
import com.torbezo.callback.OnRemoteOpenDoorStatusCallBack;
import com.torbezo.scanner.BluetoothScanner;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltavel.sc.basenetworkframe.bean.app.req.UplodeRecodeReq;
import com.meltavel.sc.basenetworkframe.helper.SharedPreferenceHelper;
import com.meltavel.smart_sdk.SmartSdk;
import com.meltavel.smart_sdk.callback.OpenDoorCallback;
import com.meltavel.smart_sdk.callback.ServiceCallback;
import com.meltavel.smart_sdk.networkframe.bean.BluetoothListRsp;
import com.meltavel.smart_sdk.networkframe.helper.SmartSdkSpHelper;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.meltavel.sc.baselibrary.utils.LogUtils;
import com.meltavel.smart_sdk.utils.MyDateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BleEngine {
    private OpenDoorService openDoorService;
    private static BleEngine mInstance;
    /**
     * Names already reported in the current scan session. It is shared by the scan callback,
     * setScanListener and clearTempDeviceList.
     */
    private HashMap<String, BluetoothListRsp.DataBean> mDeviceList = new HashMap<>();

    private BleEngine(OpenDoorService s) {
        this.openDoorService = s;
    }

    public static BleEngine getInstance(OpenDoorService s) {
        if (mInstance == null) {
            mInstance = new BleEngine(s);
        }
        return mInstance;
    }

    /**
     * 设置扫描监听器
     *
     * @param bluetoothScanner
     * @param scanListener
     */
    public void setScanListener(BluetoothScanner bluetoothScanner, final OpenDoorService.ScanListener scanListener) {

        // The authorised list is copied once, when the listener is set. Devices authorised later
        // are matched only after setScanListener runs again.
        List<BluetoothListRsp.DataBean> sdkDeviceList = SmartSdkSpHelper.getAuthDeviceList();
        final List<BluetoothListRsp.DataBean> authDeviceList = new ArrayList<>();
        if (sdkDeviceList != null) {
            authDeviceList.addAll(sdkDeviceList);
        }
        // Clearing here lets devices seen in an earlier session be reported again.
        mDeviceList.clear();
        bluetoothScanner.setOnScannerListener(new BluetoothScanner.OnScannerListener() {
            @Override
            public void onScanner(BluetoothDevice device, int rssi) {
                String deviceName = device.getName();
                // A name already matched is skipped, so each device is reported at most once per
                // session. HashMap accepts a null key, so an unnamed device still reaches the
                // loop, and it matches only an entry whose serial is also null.
                if (mDeviceList.containsKey(deviceName)) {
                    return;
                }
                for (BluetoothListRsp.DataBean dataBean : authDeviceList) {
                    // Each authorised entry must hold at least one entrance device, because index
                    // 0 is read without a check. Only that first device's serial is compared.
                    String serialNumber = dataBean.getEntranceDeviceList().get(0).getSerialNumber();
                    if (TextUtils.equals(deviceName, serialNumber)) {
                        // The scanned device is attached to the entry, because
                        // openDoorBySerialNumber later reads its address from here.
                        dataBean.setBluetoothDevice(device);
                        mDeviceList.put(deviceName, dataBean);
                        scanListener.onScanner(dataBean);
                        // If several entries share a serial, the first one in list order wins.
                        break;
                    }
                }
            }
        });
    }

    public void clearTempDeviceList() {
        mDeviceList.clear();
    }


    /**
     * 对单个蓝牙门禁开门
     *
     * @param dataBean
     * @param openDoorCallback
     */
    public void openDoorBySerialNumber(final BluetoothListRsp.DataBean dataBean, final OpenDoorCallback openDoorCallback) {

        // Precondition: dataBean must come from a scan match, since the address is read from its
        // attached BluetoothDevice.
        String serialNumber = dataBean.getEntranceDeviceList().get(0).getSerialNumber();
        BleManager bleManager = BleManager.getInstance(SmartSdk.getContext());
        bleManager.openSingleBySerialNumber(serialNumber, dataBean.getBluetoothDevice().getAddress(), "OPEN_SINGLE_BLE", new OnRemoteOpenDoorStatusCallBack() {
            @Override
            public void onSuccess(String serialNum) {
                openDoorCallback.onSuccess(serialNum);
                // The caller is told first, then the record is uploaded with status "true". The
                // regionId is turned into text by concatenation, so 12 is sent as "12".
                saveOpenDataInfo(MyDateUtils.getCurrentTime(), "true", serialNum, dataBean.getRegionId() + "");
            }

            @Override
            public void onFailure(String serialNum) {
                openDoorCallback.onFailure(serialNum);
                saveOpenDataInfo(MyDateUtils.getCurrentTime(), "false", serialNum, dataBean.getRegionId() + "");
            }
        });
    }

    /**
     * 对蓝牙门禁批量开门
     *
     * @param timeout
     * @param openDoorCallback
     */
    public void openListByScan(long timeout, final OpenDoorCallback openDoorCallback) {
        // With no authorised serials nothing is started and openDoorCallback is never called. The
        // list is fetched from preferences for each use.
        if (SmartSdkSpHelper.getAuthDeviceSerialNumList() != null && SmartSdkSpHelper.getAuthDeviceSerialNumList().size() > 0) {

            BleManager bleManager = BleManager.getInstance(SmartSdk.getContext());
            bleManager.openListByScan(SmartSdkSpHelper.getAuthDeviceSerialNumList().size(), timeout, null, SmartSdkSpHelper.getAuthDeviceSerialNumList(), new OnRemoteOpenDoorStatusCallBack() {
                @Override
                public void onSuccess(String serialNum) {
                    Log.i("fyg", "批量开门成功 + " + serialNum);

                    // Batch records carry an empty regionId. AccessControlEngine therefore sends
                    // nothing for them, and no callback follows, so nothing is cached either.
                    saveOpenDataInfo(MyDateUtils.getCurrentTime(), "true", serialNum, "");
                    openDoorCallback.onSuccess(serialNum);

                }

                @Override
                public void onFailure(String serialNum) {
                    Log.i("fyg", "批量开门失败 + " + serialNum);
                    // A failed batch open is only reported to the caller, and no record is made.
                    openDoorCallback.onFailure(serialNum);
                }
            });
        }

    }

    /**
     * 保存蓝牙开门记录
     *
     * @param openTime
     * @param status
     * @param serialNum
     * @param id
     */
    private void saveOpenDataInfo(final String openTime, final String status, final String serialNum, final String id) {
        OpenDoorService.getInstance().saveOpenDoorInfo(openTime, status, serialNum,id, new ServiceCallback() {

            @Override
            public void onSuccess(String success) {
                LogUtils.d("蓝牙开门记录状态更新成功");
            }

            @Override
            public void onError(ApiException exception) {

                // Without a regionId the record is dropped with a log line instead of being
                // cached.
                if (TextUtils.isEmpty(id)){
                    LogUtils.d("蓝牙开门记录状态更新失败，没有regionId");
                }else {
                    UplodeRecodeReq req = new UplodeRecodeReq();
                    req.setOpenTime(openTime);
                    req.setRegionId(id);
                    req.setSerialNumber(serialNum);
                    req.setStatus(status);
                    //保存上传失败的数据
                    String userOpenDoorInfoCache = SmartSdkSpHelper.getUserOpenDoorInfoCache();
                    Gson gson = new Gson();
                    Map<String, List<UplodeRecodeReq>> map = gson.fromJson(userOpenDoorInfoCache, new TypeToken<Map<String, List<UplodeRecodeReq>>>() {
                    }.getType());
                    if (map != null) {
                        List<UplodeRecodeReq> uplodeRecodeReqs = map.get(SharedPreferenceHelper.getTempUserName());
                        // Both branches store the list under the current user and rewrite the
                        // whole JSON string. An empty list is handled the same way as a missing
                        // one.
                        if (uplodeRecodeReqs != null && uplodeRecodeReqs.size() > 0) {
                            uplodeRecodeReqs.add(req);
                            map.put(SharedPreferenceHelper.getTempUserName(), uplodeRecodeReqs);
                            SmartSdkSpHelper.saveUserOpenDoorInfoCache(new Gson().toJson(map));//保存方法
                        } else {
                            uplodeRecodeReqs = new ArrayList<>();
                            uplodeRecodeReqs.add(req);
                            map.put(SharedPreferenceHelper.getTempUserName(), uplodeRecodeReqs);
                            SmartSdkSpHelper.saveUserOpenDoorInfoCache(new Gson().toJson(map));//保存方法
                        }
                    } else {
                        Map<String, List<UplodeRecodeReq>> newMap = new HashMap<>();
                        List<UplodeRecodeReq> uplodeRecodeReqs = new ArrayList<>();
                        uplodeRecodeReqs.add(req);
                        newMap.put(SharedPreferenceHelper.getTempUserName(), uplodeRecodeReqs);
                        SmartSdkSpHelper.saveUserOpenDoorInfoCache(new Gson().toJson(newMap));//保存方法
                    }
                    LogUtils.d("蓝牙开门记录状态更新失败，已存入本地缓存");
                }
            }

            @Override
            public void onInvalid() {
            }
        });
    }


}
