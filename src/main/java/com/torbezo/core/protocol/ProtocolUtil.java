/*
 * Computes the one-byte checksum that the protocol classes append to their outgoing frames.
 */
package com.torbezo.core.protocol;

import android.util.Log;

import com.torbezo.util.BeaconUtils;

public class ProtocolUtil {
        private static final String TAG=ProtocolUtil.class.getSimpleName();
        // 计算校验和
        public static byte caculateCheckSum(byte[] data) {
            int tmp = 0;
            for(byte b : data) {
                tmp += b;
            }
            String tmpHexString = Integer.toHexString(tmp);
            if(tmpHexString.length() < 2) {
                tmpHexString = "0" + tmpHexString;
            }
            byte[] checkSumArray = BeaconUtils.HexStringToByteArray(tmpHexString);
            Log.i(TAG,"hexString-->"+tmpHexString+" checkSumArray length-->"+checkSumArray.length);
            return checkSumArray[checkSumArray.length - 1];
        }

}
