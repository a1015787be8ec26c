/*
 * Builds a single frame of 0xCC, the device UID bytes, the current time and a checksum, and treats
 * a two-byte 0xCC 0x00 reply as completion. No intermediate replies are produced, and getData
 * hands back the BeaconKey given to the constructor.
 */
package com.torbezo.core.protocol.impl;

import android.util.Log;

import com.torbezo.bean.BeaconKey;
import com.torbezo.core.protocol.BeaconProtocolAdapter;
import com.torbezo.core.protocol.ProtocolUtil;
import com.torbezo.util.BeaconUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class BeaconProtocol_171 extends BeaconProtocolAdapter<BeaconKey> {
    private static final String TAG = BeaconProtocol_171.class.getSimpleName();
    /**
     * Cache for the built frame. Once set, discoverCmd returns this same array instance, so the
     * time inside stays the one from the first call.
     */
    private byte[] discoverCmd;
    private final BeaconKey beaconKey;

    public BeaconProtocol_171(BeaconKey beaconKey,String deviceAddress){
        super(deviceAddress);
        this.beaconKey = beaconKey;
    }


    //Job 1：进行搜索的消息，
    @Override
    public byte[] discoverCmd() {
        if(discoverCmd != null){
            return discoverCmd;
        }
        byte[] bluetoothMacArray = BeaconUtils.HexStringToByteArray(beaconKey.getDeviceUid());

        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.DATE, 1);
        // Only hours, minutes and seconds are formatted, e.g. "143005" at 14:30:05, and those
        // decimal digits are passed to HexStringToByteArray as hex text.
        String dateStr = new SimpleDateFormat("HHmmss", Locale.CHINA).format(instance.getTime());
        Log.i(TAG, "dateStr:" + dateStr);
        byte[] datearray = BeaconUtils.HexStringToByteArray(dateStr);



        // Example: if the UID and time convert to 6 and 3 bytes, data is 10 bytes with 0xCC at
        // index 0, and writeBuff is 11 bytes with the checksum last.
        int byte_size = bluetoothMacArray.length + datearray.length + 1;// 1:类型
        byte[] data = new byte[byte_size];
        data[0] = (byte)0xCC;      //Mac地址对时
        System.arraycopy(bluetoothMacArray, 0, data, 1, bluetoothMacArray.length);
        System.arraycopy(datearray, 0, data, bluetoothMacArray.length+1, datearray.length);
        byte[] writeBuff = new byte[byte_size+1];//1:校验和
        System.arraycopy(data, 0, writeBuff, 0, byte_size);
        byte check_sum = ProtocolUtil.caculateCheckSum(data);
        writeBuff[writeBuff.length - 1] = check_sum;
        Log.i(TAG, "cmd:"+ BeaconUtils.bytesToHexString(writeBuff));
        this.discoverCmd = writeBuff;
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
