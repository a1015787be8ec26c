/*
 * Checked exception that hands its message to Exception and holds no other state.
 */
package com.torbezo.core.operation;

//该类表示：GATT最终操作异常
public class GattFinalOperationException extends Exception{
    public GattFinalOperationException(String msg){
        super(msg);
    }
}
