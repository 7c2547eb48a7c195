package com.vellezo.cwerppsd.base

import androidx.viewbinding.ViewBinding
import com.ly.tool.base.BaseActivity

/**
 * Parent of every screen. Each layout holds an empty adLayout: the ad service is not rebuilt, so it
 * stays empty.
 */
abstract class BaseAdActivity<VB : ViewBinding> : BaseActivity<VB>()
