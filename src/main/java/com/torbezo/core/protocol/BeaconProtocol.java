package com.torbezo.core.protocol;

public interface BeaconProtocol<T> {

    public String getAddress();

    /**
     * job1 进行蓝牙搜索的相关约束
     */

    public byte[] discoverCmd();

    /**
     * job2 GATT接收到消息变化时要接受及发送的信息
     * 注意，可能为空表示无需发送
     */

    public byte[] characteristicChangedCmd(byte[] msg);

    /**
     * job3 判断操作是否完成
     */

    public boolean checkIsDone(byte[] msg);

    /**
     * job4 获得终的结果
     */

    public T getData();
}
