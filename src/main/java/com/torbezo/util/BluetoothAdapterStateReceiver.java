/*
 * Forwards Bluetooth on/off broadcasts to the single listener set on the receiver.
 */
package com.torbezo.util;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * describe: 蓝牙开关状态广播, register with BluetoothAdapter.ACTION_STATE_CHANGED; passes the new
 * BluetoothAdapter.STATE_* to the listener.
 */
public class BluetoothAdapterStateReceiver extends BroadcastReceiver {
    /**
     * Null until set, and broadcasts received meanwhile are dropped.
     */
    private BluetoothAdapterStateListener mBluetoothAdapterStateListener;

    public BluetoothAdapterStateReceiver() {
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setBluetoothAdapterStateListener(BluetoothAdapterStateListener listener) {
        mBluetoothAdapterStateListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction()) && mBluetoothAdapterStateListener != null) {
            // A broadcast without EXTRA_STATE reports BluetoothAdapter.ERROR.
            mBluetoothAdapterStateListener.onStateChanged(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR));
        }
    }

    public interface BluetoothAdapterStateListener {
        void onStateChanged(int state);
    }
}
