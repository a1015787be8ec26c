/*
 * Checked exception that each operation's execute throws when a lookup fails or an Android GATT
 * call returns false.
 */
package com.torbezo.core.operation;

//该类表示：GATT相关操作异常
public class GattOperationException extends Exception{

    public GattOperationException(String msg){
        super(msg);
    }
}
