/*
 * Runs a two-step exchange around a BeaconKey. discoverCmd is a bare 0xBB with no checksum. A
 * message starting 0xBB 0x00 has its remaining bytes encrypted by ThreeDes with the key's
 * bluetooth key, and the result is returned behind a 0xCC byte. A two-byte 0xCC 0x00 reply marks
 * completion.
 */
package com.torbezo.core.protocol.impl;

import android.text.TextUtils;

import com.torbezo.bean.BeaconKey;
import com.torbezo.core.protocol.BeaconProtocolAdapter;
import com.torbezo.util.BeaconUtils;
import com.torbezo.util.ThreeDes;

public class BeaconProtocol_161 extends BeaconProtocolAdapter<BeaconKey> {
    private static final String TAG = BeaconProtocol_161.class.getSimpleName();

    private final BeaconKey beaconKey;

    public BeaconProtocol_161(BeaconKey beaconKey,String deviceAddress){
        super(deviceAddress);
        this.beaconKey = beaconKey;
    }


    //Job 1：进行搜索的消息，
    @Override
    public byte[] discoverCmd() {
        return new byte[]{(byte)0xBB};
    }

    //Job 2：要发送的消息体
    /**
     * @param msg 收到的消息
     */
    @Override
    public byte[] characteristicChangedCmd(byte[] msg) {
        // msg must hold at least two bytes, or these reads throw ArrayIndexOutOfBoundsException.
        int result_type = msg[0] & 0xFF;
        int cmd = msg[1] & 0xFF;
        if(result_type == 0xBB && cmd == 0x00) {
            String key = beaconKey.getBluetoothKey();
            if(TextUtils.isEmpty(key)){
                // Null means nothing is sent back for this message; the same holds below when
                // encryption yields null or the header does not match.
                return null;
            }
            byte[] keyData = BeaconUtils.HexStringToByteArray(key);
            // Everything after the two-byte header is encrypted, so a message of exactly two bytes
            // hands an empty array to encryptMode.
            byte[] data = new byte[msg.length - 2];
            System.arraycopy(msg, 2, data, 0, msg.length - 2);
            byte[] encryption = ThreeDes.encryptMode(keyData, data);
            if(encryption == null) {
                return null;
            }
            byte[] writeData = new byte[encryption.length + 1];
            writeData[0] = (byte)0xCC;
            System.arraycopy(encryption, 0, writeData, 1, encryption.length);
            return writeData;
        }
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
        if(cmd == 0xCC && result == 0x00){
            return true;
        }else{
            return false;
        }
    }

    //Job 4：完成任务后，获得任务数据
    @Override
    public BeaconKey getData() {
        return beaconKey;
    }
}
