/*
 * Builds a power-setting frame from a PowerData: 0xEE, the device ID bytes, one power byte and a
 * checksum. The frame is rebuilt on every discoverCmd call, so it reflects the PowerData's current
 * fields. A two-byte 0xEE 0x00 reply marks completion, no intermediate replies are sent, and
 * getData returns the same PowerData object given to the constructor.
 */
package com.torbezo.core.protocol.impl;

import android.util.Log;

import com.torbezo.core.protocol.BeaconProtocolAdapter;
import com.torbezo.core.protocol.ProtocolUtil;
import com.torbezo.util.BeaconUtils;

public class PowerProtocol extends BeaconProtocolAdapter<PowerProtocol.PowerData> {
    private static final String TAG = PowerProtocol.class.getSimpleName();
    private final PowerData powerData;

    public PowerProtocol(PowerData powerData, String deviceAddress) {
        super(deviceAddress);
        this.powerData = powerData;
    }

    //Job 1：进行搜索的消息，
    @Override
    public byte[] discoverCmd() {
        byte[] deviceIdArray = BeaconUtils.HexStringToByteArray(powerData.getDeviceId());

        int byte_size = deviceIdArray.length + 1 + 1;  // 1:内容，1：id 后期1批次
        byte[] data = new byte[byte_size];
        System.arraycopy(deviceIdArray, 0, data, 1, deviceIdArray.length);
        data[0] = (byte)0xEE;    //功率设置
        // Only the low 8 bits of pm are kept, so 260 is sent as 4, and the checksum is taken over
        // this truncated byte.
        data[data.length - 1] = (byte)powerData.getPm(); //发射功率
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
        if(msg.length != 2){
            return false;
        }

        int cmd = msg[0] & 0xFF;
        int result = msg[1] & 0xFF;
        if(cmd == 0xEE && result == 0x00){
            return true;
        }else{
            return false;
        }
    }

    //Job 4：完成任务后，获得任务数据
    @Override
    public PowerData getData() {
        return powerData;
    }


    /**
     * Mutable holder for the target device ID and power value. The protocol keeps a reference to
     * it, so setter calls made after construction change later frames and what getData returns.
     */
    public static class PowerData{
        private String deviceId;
        private int pm;// power：int

        public PowerData(String deviceId, int pm) {
            this.deviceId = deviceId;
            this.pm = pm;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public int getPm() {
            return pm;
        }

        public void setPm(int pm) {
            this.pm = pm;
        }
    }
}
