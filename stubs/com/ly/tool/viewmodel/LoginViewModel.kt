// Stand-in for the maker's com.ly.tool library (not served by any registry): account deletion, with
// the maker's account server replaced by a check on the device.
package com.ly.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ly.tool.base.BaseViewModel
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.net.BaseResult
import com.ly.tool.util.CacheUtils

class LoginViewModel : BaseViewModel() {
    val deleteUserBySelfLiveData = MutableLiveData<BaseResult>()

    fun deleteUserBySelf(password: String) {
        if (password.isEmpty() && !CacheUtils.getConfigBoolean(SysConfigEnum.USE_PHONE_ONEKEY_LOGIN)) {
            errorLiveData.value = "请输入密码"
            deleteUserBySelfLiveData.value = BaseResult(400, "请输入密码")
        } else {
            CacheUtils.exitLogin()
            deleteUserBySelfLiveData.value = BaseResult(200, "")
        }
    }
}
