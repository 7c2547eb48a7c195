// Stand-in for the maker's com.ly.tool library (not served by any registry): view model whose
// request errors BaseFragment.useRequest shows.
package com.ly.tool.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
    val errorLiveData = MutableLiveData<String>()
}
