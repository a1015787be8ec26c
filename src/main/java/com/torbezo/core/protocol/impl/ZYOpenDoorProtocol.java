/*
 * Builds a frame from a decimal serial number: header bytes 0x06 0x02, a code derived from the
 * serial, the current HHmmss time and a checksum. Any reply counts as completion, since
 * checkIsDone returns true for all input. No follow-up messages or result data are produced.
 */
package com.torbezo.core.protocol.impl;

import android.util.Log;

import com.torbezo.core.protocol.BeaconProtocolAdapter;
import com.torbezo.core.protocol.ProtocolUtil;
import com.torbezo.util.BeaconUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ZYOpenDoorProtocol extends BeaconProtocolAdapter<Void> {
    private static final String ZY_KEY = "11131216";
    private static final String TAG = ZYOpenDoorProtocol.class.getSimpleName();
    private final String serialNumber;

    public ZYOpenDoorProtocol(String serialNumber, String address) {
        super(address);
        this.serialNumber = serialNumber;
    }


    private byte[] getDateArray() {
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.DATE, 1);
        String dateStr = new SimpleDateFormat("HHmmss", Locale.CHINA).format(instance.getTime());
        Log.i(TAG, "dateStr:" + dateStr);
        return BeaconUtils.HexStringToByteArray(dateStr);
    }

    /**
     * Adds the two numbers arithmetically, prefixes "00" to the decimal result, and hands that
     * text to HexStringToByteArray as hex. Serial 1 gives 11131217 and the text "0011131217".
     */
    private byte[] getCodeArray(long serialNumber,long zyKey) {
        Log.i(TAG,"code:"+"00"+String.valueOf(serialNumber + zyKey));
        return BeaconUtils.HexStringToByteArray("00"+String.valueOf(serialNumber + zyKey));
    }

    //Job 1：进行搜索的消息，
    @Override
    public byte[] discoverCmd() {
        // Long.valueOf throws NumberFormatException when the serial number is not a decimal
        // integer, so a bad serial fails here before any frame is built.
        byte[] serialNumberArray = getCodeArray(Long.valueOf(serialNumber),Long.valueOf(ZY_KEY));
        byte[] dateArray = getDateArray();
        // There are two header bytes instead of one, so the code is copied at offset 2 and the
        // time directly after it.
        int byte_size = serialNumberArray.length + dateArray.length  + 2;  // 2:内容，1：id 后期1批次
        byte[] data = new byte[byte_size];
        System.arraycopy(serialNumberArray, 0, data, 2, serialNumberArray.length);
        System.arraycopy(dateArray, 0, data, serialNumberArray.length + 2, dateArray.length);

        data[0] = (byte)0x06;
        data[1] = (byte)0x02;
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
        return null;
    }

    //Job 3：判断操作是否完成，接收到消息传入进行判断
    @Override
    public boolean checkIsDone(byte[] msg) {
        return true;
    }

    //Job 4：完成任务后，获得任务数据
    @Override
    public Void getData() {
        return null;
    }
}
