/*
 * Builds a frame with type 0x42, the target device ID bytes and the current time, followed by a
 * checksum. A two-byte reply of 0xCC 0x11 counts as completion, unlike the 0x00 status the other
 * protocols expect. Nothing is sent in reply to notifications, and getData has no result.
 */
package com.torbezo.core.protocol.impl;

import android.util.Log;

import com.torbezo.core.protocol.BeaconProtocolAdapter;
import com.torbezo.core.protocol.ProtocolUtil;
import com.torbezo.util.BeaconUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SetDeviceIdProtocol extends BeaconProtocolAdapter<Void> {
    private static final String TAG = SetDeviceIdProtocol.class.getSimpleName();
    private final String mTargetDeviceId;

    public SetDeviceIdProtocol(String targetDeviceId, String deviceAddress){
        super(deviceAddress);
        mTargetDeviceId = targetDeviceId;
    }


    /**
     * Called on each discoverCmd, so every frame carries the time of that call. Only HHmmss is
     * formatted, and its six digits go to HexStringToByteArray as hex text.
     */
    private byte[] getDateArray() {
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.DATE, 1);
        String dateStr = new SimpleDateFormat("HHmmss", Locale.CHINA).format(instance.getTime());
        Log.i(TAG, "dateStr:" + dateStr);
        return BeaconUtils.HexStringToByteArray(dateStr);
    }

    //Job 1：进行搜索的消息，
    @Override
    public byte[] discoverCmd() {
        byte[] deviceId = BeaconUtils.HexStringToByteArray(mTargetDeviceId);
        byte[] dateArray = getDateArray();
        int byte_size = deviceId.length + dateArray.length + 1;
        byte[] data = new byte[byte_size];
        // The ID goes in at offset 1 and the time right after it, leaving index 0 for the type
        // byte set below.
        System.arraycopy(deviceId, 0, data, 1, deviceId.length);
        System.arraycopy(dateArray, 0, data, deviceId.length + 1, dateArray.length);
        data[0] = (byte)0x42;//修改
        byte[] writeBuff = new byte[byte_size + 1];//1:校验和
        System.arraycopy(data, 0, writeBuff, 0, byte_size);
        // The checksum covers the type, ID and time bytes but not itself.
        byte check_sum = ProtocolUtil.caculateCheckSum(data);
        writeBuff[writeBuff.length - 1] = check_sum;
        Log.i(TAG, "discoverCmd:"+ BeaconUtils.bytesToHexString(writeBuff));
        return writeBuff;
    }

    //Job 2：要接受到的消息体
    /**
     * @param msg 收到的消息
     */
    @Override
    public byte[] characteristicChangedCmd(byte[] msg) {
        return null;
    }

    //Job 3：判断操作是否完成，接收到消息传入进行判断
    @Override
    public boolean checkIsDone(byte[] msg) {
        if(msg.length != 2){
            return false;
        }

        int cmd = msg[0] & 0xFF;
        int result = msg[1] & 0xFF;
        if(cmd == 0xCC && result == 0x11){
            return true;
        }else{
            return false;
        }
    }

    //Job 4：完成任务后，获得任务数据
    @Override
    public Void getData() {
        return null;
    }
}
