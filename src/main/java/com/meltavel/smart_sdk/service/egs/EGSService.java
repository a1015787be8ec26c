/*
 * Exposes access-control and Bluetooth scanning features through a lazily created singleton.
 * Device-list requests are passed to AccessControlEngine. Scanning drives one BluetoothScanner
 * created when the service is constructed, and BleEngine attaches scan listeners to it.
 * unregistStateReceiver clears BleEngine's temporary device list and stops scanning, while the
 * adapter-state listener stops or restarts scanning as Bluetooth is switched off or on.
 */
package com.meltavel.smart_sdk.service.egs;

import android.bluetooth.BluetoothAdapter;

import com.torbezo.scanner.BluetoothScanner;
import com.torbezo.util.BluetoothAdapterStateReceiver;
import com.meltavel.smart_sdk.SmartSdk;
import com.meltavel.smart_sdk.callback.ServiceCallback;
import com.meltavel.smart_sdk.networkframe.bean.BluetoothListRsp;
import com.meltavel.smart_sdk.service.BaseService;
import com.meltavel.smart_sdk.service.egs.engine.AccessControlEngine;
import com.meltavel.smart_sdk.service.egs.engine.BleEngine;

public class EGSService extends BaseService{

    /**
     * Built from SmartSdk's host URL and context at construction time, so SmartSdk must be set up
     * before the first getInstance call.
     */
    public String HOST_PRO_APP_API = SmartSdk.getInstance().getHostUrl() + "pro_app_api/";

    private static EGSService mInstance;
    private BluetoothAdapterStateReceiver bluetoothAdapterStateReceiver;
    private BluetoothScanner bluetoothScanner = BluetoothScanner.BluetoothScannerFactory.createBluetoothScanner(SmartSdk.getContext());
    public static EGSService getInstance() {
        if (mInstance == null) {
            mInstance = new EGSService();
        }
        return mInstance;
    }

    // 权限相关
    public void getAuthDeviceList(String xUserToken, String xCurrentAreaId, ServiceCallback callback) {
        AccessControlEngine.getInstance(this).getAuthDeviceList(xUserToken,xCurrentAreaId,callback);
    }

    // 蓝牙扫描
    public void startScan() {
        bluetoothScanner.startScan();
    }

    public void stopScan() {
        bluetoothScanner.stopScan();
    }

    public void setScanListener(ScanListener scanListener) {
        BleEngine.getInstance(this).setScanListener(bluetoothScanner, scanListener);
    }

    public interface ScanListener {
        void onScanner(BluetoothListRsp.DataBean list);
    }

    public void registStateReceiver() {
    }

    /**
     * The receiver field is cleared after unregistering, so a second call skips
     * unregisterReceiver.
     */
    public void unregistStateReceiver() {
        BleEngine.getInstance(this).clearTempDeviceList();
        if (bluetoothScanner != null) {
            if (bluetoothAdapterStateReceiver != null) {
                SmartSdk.getContext().unregisterReceiver(bluetoothAdapterStateReceiver);
            }
            bluetoothAdapterStateReceiver = null;
            stopScan();
        }
    }

    private BluetoothAdapterStateReceiver.BluetoothAdapterStateListener bluetoothAdapterStateListener = new BluetoothAdapterStateReceiver.BluetoothAdapterStateListener() {
        @Override
        public void onStateChanged(int state) {
            // Only the fully off and fully on states act; intermediate states are ignored, and on
            // STATE_ON the calling thread is paused 200 ms before scanning restarts.
            if (state == BluetoothAdapter.STATE_OFF) {
                stopScan();
            } else if (state == BluetoothAdapter.STATE_ON) {
                try {
                    // 等待200毫秒后再开始扫描
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                startScan();
            }
        }
    };
}
