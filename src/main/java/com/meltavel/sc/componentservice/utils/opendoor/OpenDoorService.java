/*
 * Entry point for Bluetooth door access. A lazily created singleton owns the scanner and the
 * adapter-state receiver, and hands work to BleEngine and AccessControlEngine. It passes itself to
 * them so their errors return through handlerThrowable. initBle checks, in order, beacon support,
 * authorised devices and adapter state, then installs the scan listener. registStateReceiver
 * starts scanning and ties it to the adapter state. unregistStateReceiver stops scanning and
 * clears the seen-device map. Records that BleEngine cached after failed uploads are resent
 * through saveOpenDoorInfoBatch.
 */
package com.meltavel.sc.componentservice.utils.opendoor;

import android.bluetooth.BluetoothAdapter;
import android.content.IntentFilter;

import com.torbezo.scanner.BluetoothScanner;
import com.torbezo.util.BeaconUtils;
import com.torbezo.util.BluetoothAdapterStateReceiver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltavel.sc.basenetworkframe.bean.app.req.UplodeRecodeReq;
import com.meltavel.sc.basenetworkframe.helper.SharedPreferenceHelper;
import com.meltavel.smart_sdk.SmartSdk;
import com.meltavel.smart_sdk.callback.BleCallback;
import com.meltavel.smart_sdk.callback.OpenDoorCallback;
import com.meltavel.smart_sdk.callback.ServiceCallback;
import com.meltavel.smart_sdk.networkframe.bean.BluetoothListRsp;
import com.meltavel.smart_sdk.networkframe.helper.SmartSdkSpHelper;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.meltavel.sc.baselibrary.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OpenDoorService {

    private static OpenDoorService mInstance;
    private BluetoothScanner bluetoothScanner;
    private BluetoothAdapterStateReceiver bluetoothAdapterStateReceiver;

    /**
     * The engines keep whichever instance first reached their getInstance, so a separately
     * constructed service does not replace it there.
     */
    public OpenDoorService() {
        bluetoothScanner = BluetoothScanner.BluetoothScannerFactory.createBluetoothScanner(SmartSdk.getContext());
    }

    public static OpenDoorService getInstance() {
        if (mInstance == null) {
            mInstance = new OpenDoorService();
        }
        return mInstance;
    }

    /**
     * 开始扫描
     */
    public void startScan() {
        bluetoothScanner.startScan();
    }

    /**
     * 停止扫描
     */
    public void stopScan() {
        bluetoothScanner.stopScan();
    }


    /**
     * 蓝牙功能
     */
    public void initBle(BleCallback bleCallback, ScanListener scanListener) {
        List<BluetoothListRsp.DataBean> sdkDeviceList = SmartSdkSpHelper.getAuthDeviceList();
        List<BluetoothListRsp.DataBean> authDeviceList = new ArrayList<>();
        if (sdkDeviceList != null) {
            authDeviceList.addAll(sdkDeviceList);
        }

        // The first failing check reports its code and returns. A device without beacon support
        // gets 1001 even when it also has no authorised devices.
        boolean hasBeaconFeature = BeaconUtils.hasBeaconFeature(SmartSdk.getContext());
        if (!hasBeaconFeature) {
            // 设备不支持蓝牙功能
            bleCallback.onBleClose(1001);
            return;
        }
        if (authDeviceList.size() == 0) {
            // 没有授权的门禁设备
            bleCallback.onBleClose(1002);
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A missing adapter and a disabled one report the same code. Only the listener is
        // installed here, and scanning starts in registStateReceiver.
        if (adapter == null || !adapter.isEnabled()) {
            // 蓝牙未开启
            bleCallback.onBleClose(1003);
        } else {
            bleCallback.onBleOpen();
            setScanListener(scanListener);
        }
    }

    /**
     * 设置蓝牙扫描监听器
     * @param scanListener
     */
    public void setScanListener(ScanListener scanListener) {
        BleEngine.getInstance(this).setScanListener(bluetoothScanner, scanListener);
    }


    /**
     * 注册状态广播接收器
     */
    public void registStateReceiver() {
        // Any earlier receiver is unregistered first, so a repeated call leaves only one
        // registered.
        if (bluetoothScanner != null) {
            if (bluetoothAdapterStateReceiver != null) {
                SmartSdk.getContext().unregisterReceiver(bluetoothAdapterStateReceiver);
            }
            bluetoothAdapterStateReceiver = new BluetoothAdapterStateReceiver();
            bluetoothAdapterStateReceiver.setBluetoothAdapterStateListener(bluetoothAdapterStateListener);
            SmartSdk.getContext().registerReceiver(bluetoothAdapterStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
            // Scanning starts whatever the adapter state is. The listener later stops it on
            // STATE_OFF and restarts it on STATE_ON.
            startScan();
        }
    }

    /**
     * 注销广播接收器
     */
    public void unregistStateReceiver() {
        // The seen-device map is cleared even when there is no scanner, so the next session
        // reports every device again.
        BleEngine.getInstance(this).clearTempDeviceList();
        if (bluetoothScanner != null) {
            if (bluetoothAdapterStateReceiver != null) {
                SmartSdk.getContext().unregisterReceiver(bluetoothAdapterStateReceiver);
                // Setting the field to null keeps registStateReceiver from unregistering a
                // receiver that is already gone.
                bluetoothAdapterStateReceiver = null;
            }
            stopScan();
        }
    }

    /**
     * 单设备开门
     *
     * @param dataBean
     * @param openDoorCallback
     */
    public void openDoorBySerialNumber(final BluetoothListRsp.DataBean dataBean, final OpenDoorCallback openDoorCallback) {
        BleEngine.getInstance(this).openDoorBySerialNumber(dataBean, openDoorCallback);
    }

    /**
     * 批量开门
     *
     * @param timeout
     * @param openDoorCallback
     */
    public void openListByScan(long timeout, final OpenDoorCallback openDoorCallback) {
        BleEngine.getInstance(this).openListByScan(timeout, openDoorCallback);
    }

    /**
     * 开门数据上报
     *
     * @param openTime     开门时间
     * @param status       开门状态
     * @param serialNumber 序列号
     * @param regionId     区域id
     * @param callback     接口回调
     */
    public void saveOpenDoorInfo(String openTime, String status, String serialNumber, String regionId, ServiceCallback callback) {
        AccessControlEngine.getInstance(this).saveOpenDoorInfo(openTime, status, serialNumber,regionId, callback);
    }


    /**
     * 开门数据批量上报
     *
     */
    public void saveOpenDoorInfoBatch(final ServiceCallback callback) {
        String userOpenDoorInfoCache = SmartSdkSpHelper.getUserOpenDoorInfoCache();
        Gson gson = new Gson();
        // Reads the per-user cache written by BleEngine. Nothing is sent, and the callback is not
        // called, when the cache parses to null or has no entry for the current user.
        Map<String, List<UplodeRecodeReq>> map = gson.fromJson(userOpenDoorInfoCache, new TypeToken<Map<String, List<UplodeRecodeReq>>>() {
        }.getType());

        if (map != null) {
            if (!map.containsKey(SharedPreferenceHelper.getTempUserName()))
                return;
            List<UplodeRecodeReq> uplodeRecodeReqs = map.get(SharedPreferenceHelper.getTempUserName());
            AccessControlEngine.getInstance(this).saveOpenDoorInfoBatch(uplodeRecodeReqs, callback);
        }
    }

    private BluetoothAdapterStateReceiver.BluetoothAdapterStateListener bluetoothAdapterStateListener = new BluetoothAdapterStateReceiver.BluetoothAdapterStateListener() {
        @Override
        public void onStateChanged(int state) {
            if (state == BluetoothAdapter.STATE_OFF) {
                stopScan();
            } else if (state == BluetoothAdapter.STATE_ON) {
                try {
                    // This blocks the thread the receiver runs on for 200 ms, which is the main
                    // thread for a receiver registered without a handler.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                startScan();
            }
        }
    };

    /**
     * Called once for each matched authorised device per scan session, with the scanned device
     * attached.
     */
    public interface ScanListener {
        public void onScanner(final BluetoothListRsp.DataBean dataBean);
    }

    /**
     * Only ApiException reaches callback.onError. Any other throwable is logged and the callback
     * is left uncalled.
     */
    public void handlerThrowable(Throwable throwable, ServiceCallback callback) {

        if (throwable instanceof ApiException) {
            callback.onError(((ApiException) throwable));
        } else {
            LogUtils.e(throwable.getMessage(), throwable);
        }
    }

}
