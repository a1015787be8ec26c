/*
 * Builds a frame of 0xDD, the device ID bytes, the caller-supplied time bytes and a checksum, and
 * treats a two-byte 0xDD 0x00 reply as completion. The time bytes are used as given, with no clock
 * read here, and getData has no result.
 */
package com.torbezo.core.protocol.impl;

import android.util.Log;

import com.torbezo.core.protocol.BeaconProtocolAdapter;
import com.torbezo.core.protocol.ProtocolUtil;
import com.torbezo.util.BeaconUtils;

public class SetTimeProtocol extends BeaconProtocolAdapter<Void> {
    private static final String TAG = SetTimeProtocol.class.getSimpleName();
    /**
     * Stored by reference, not copied, so edits to the caller's array show up in later frames.
     */
    private final byte[] timeArray;
    private final String mDeviceId;

    public SetTimeProtocol(byte[] timearray, String deviceId,String deviceAddress){
        super(deviceAddress);
        this.timeArray = timearray;
        mDeviceId = deviceId;
    }

    //Job 1：进行搜索的消息，
    @Override
    public byte[] discoverCmd() {
        byte[] deviceIdArray = BeaconUtils.HexStringToByteArray(mDeviceId);
        // For a 4-byte ID and 6 time bytes, data is 11 bytes and the frame 12.
        int byte_size = deviceIdArray.length + timeArray.length  + 1;  // 1:内容，1：id 后期1批次
        byte[] data = new byte[byte_size];
        System.arraycopy(deviceIdArray, 0, data, 1, deviceIdArray.length);
        System.arraycopy(timeArray, 0, data, deviceIdArray.length + 1, timeArray.length);

        data[0] = (byte)0xDD;
        byte[] writeBuff = new byte[byte_size + 1];//1:校验和
        System.arraycopy(data, 0, writeBuff, 0, byte_size);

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
        // Returns a new zero-length array for every message rather than null.
        return new byte[0];
    }

    //Job 3：判断操作是否完成，接收到消息传入进行判断
    @Override
    public boolean checkIsDone(byte[] msg) {
        if(msg.length != 2){
            return false;
        }

        int cmd = msg[0] & 0xFF;
        int result = msg[1] & 0xFF;
        if(cmd == 0xDD && result == 0x00){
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
