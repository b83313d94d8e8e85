package com.caldenix.aaron.jpush

import cn.jpush.android.service.JCommonService

/**
 * Description:
 * 极光通用Service
 */
class JpushService : JCommonService()
