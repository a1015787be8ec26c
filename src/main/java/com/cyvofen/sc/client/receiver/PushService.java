package com.cyvofen.sc.client.receiver;

import cn.jpush.android.service.JCommonService;

/**
 * 常驻后台需要设置的后台服务
 */
public class PushService extends JCommonService {
}
