package com.torbezo.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.util.Log;

import com.torbezo.util.BeaconUtils;

import java.util.List;

/**
 * describe: 低功耗蓝牙扫描器. Reports every advertisement it receives to the listener, so a device
 * is reported again and again while scanning; callers keep their own "already seen" state.
 * startScan and stopScan may be called from any thread, the listener included, and repeat calls do
 * nothing.
 */
public class BluetoothScanner {
    private static final String TAG = BluetoothScanner.class.getSimpleName();

    private volatile OnScannerListener mOnScannerListener;
    private BluetoothLeScanner mLeScanner;
    private volatile boolean mIsStop = true;

    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            report(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                report(result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            Log.e(TAG, "scan failed:" + errorCode);
            synchronized (BluetoothScanner.this) {
                mIsStop = true;
                mLeScanner = null;
            }
        }
    };

    BluetoothScanner() {
    }

    private void report(ScanResult result) {
        OnScannerListener listener = mOnScannerListener;
        if (!mIsStop && listener != null) {
            listener.onScanner(result.getDevice(), result.getRssi());
        }
    }

    /**
     * Does nothing while Bluetooth is off; scanning then starts on the next call.
     */
    public synchronized void startScan() {
        if (!mIsStop) {
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            Log.w(TAG, "bluetooth is off, scan not started");
            return;
        }
        BluetoothLeScanner leScanner = adapter.getBluetoothLeScanner();
        if (leScanner == null) {
            Log.w(TAG, "no le scanner, scan not started");
            return;
        }
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        mIsStop = false;
        mLeScanner = leScanner;
        leScanner.startScan(null, settings, mScanCallback);
        Log.i(TAG, "start scan");
    }

    public synchronized void stopScan() {
        if (mIsStop) {
            return;
        }
        mIsStop = true;
        try {
            mLeScanner.stopScan(mScanCallback);
        } catch (IllegalStateException e) {
            // Bluetooth already turned off: the system has ended the scan itself.
            Log.w(TAG, "stop scan:" + e.getMessage());
        }
        mLeScanner = null;
        Log.i(TAG, "stop scan");
    }

    public boolean isStop() {
        return mIsStop;
    }

    public void setOnScannerListener(OnScannerListener onScannerListener) {
        mOnScannerListener = onScannerListener;
    }

    public interface OnScannerListener {
        void onScanner(BluetoothDevice device, int rssi);
    }

    public static class BluetoothScannerFactory {
        /**
         * Null when the device has no Bluetooth LE.
         */
        public static BluetoothScanner createBluetoothScanner(Context context) {
            if (!BeaconUtils.hasBeaconFeature(context)) {
                return null;
            }
            return new BluetoothScanner();
        }
    }
}
