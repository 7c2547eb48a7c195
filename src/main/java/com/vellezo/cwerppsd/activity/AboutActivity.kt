/*
 * Fills the about screen with the title, the app name and the installed version string, which the
 * package manager gives for this app's own package.
 */
package com.vellezo.cwerppsd.activity

import android.os.Bundle
import com.vellezo.cwerppsd.R
import com.vellezo.cwerppsd.base.BaseAdActivity
import com.vellezo.cwerppsd.databinding.ActivityAboutBinding

/**
 * Shows the app's icon, name and version.
 */
class AboutActivity : BaseAdActivity<ActivityAboutBinding>() {

    override fun init(savedInstanceState: Bundle?) {
        setTitleCenter("关于我们")
        binding.tvAppName.setText(R.string.app_name)
        binding.tvVersion.text = "版本号：" + packageManager.getPackageInfo(packageName, 0).versionName
    }

    override fun createObserver() {}
}
