// Stand-in for the maker's com.ly.tool library (not served by any registry): login, membership and
// server config as cached on the device. SpUtils keys: "config_" + SysConfigEnum name
// (AITOOL_CONTINUOUS_CHAT_COUNT 3, FREE_TRIALS 0, USE_PHONE_ONEKEY_LOGIN false), "config_IS_FREE"
// (false), "feature_" + FeatureEnum name (false; nothing here sets it), "user_name" ("" = logged out).
package com.ly.tool.util

import com.ly.tool.constants.FeatureEnum
import com.ly.tool.constants.SysConfigEnum

object CacheUtils {
    fun getConfigInt(config: SysConfigEnum): Int =
        SpUtils.get("config_" + config.name, if (config == SysConfigEnum.AITOOL_CONTINUOUS_CHAT_COUNT) 3 else 0) as Int

    fun getConfigBoolean(config: SysConfigEnum): Boolean = SpUtils.get("config_" + config.name, false) as Boolean

    fun isLogin(): Boolean = getUserName().isNotEmpty()

    fun getUserName(): String = SpUtils.get("user_name", "") as String

    fun exitLogin() = SpUtils.put("user_name", "")

    fun canUse(feature: FeatureEnum): Boolean = SpUtils.get("feature_" + feature.name, false) as Boolean

    fun isFree(): Boolean = SpUtils.get("config_IS_FREE", false) as Boolean
}
