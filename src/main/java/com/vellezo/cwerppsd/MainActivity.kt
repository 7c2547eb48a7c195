/*
 * Both tab fragments are added to one container once, and switching only hides and shows them.
 * Neither is replaced, so each keeps its views and state while the other tab is on screen.
 */
package com.vellezo.cwerppsd

import android.os.Bundle
import com.vellezo.cwerppsd.base.BaseAdActivity
import com.vellezo.cwerppsd.databinding.ActivityMainBinding
import com.vellezo.cwerppsd.fragment.HomeFragment
import com.vellezo.cwerppsd.fragment.SettingFragment

/**
 * The launcher: 首页 and 我的 as two tabs.
 */
class MainActivity : BaseAdActivity<ActivityMainBinding>() {
    /**
     * Index 0 is the home fragment and index 1 the settings fragment, the same indices showTab
     * uses.
     */
    private val fragments = listOf(HomeFragment(), SettingFragment())

    override fun init(savedInstanceState: Bundle?) {
        // commitNow adds both fragments at once, so the showTab call below can hide and show them
        // straight away.
        supportFragmentManager.beginTransaction().apply {
            fragments.forEach { add(R.id.flContainer, it) }
        }.commitNow()
        binding.tvTabHome.setOnClickListener { showTab(0) }
        binding.tvTabMine.setOnClickListener { showTab(1) }
        showTab(0)
    }

    private fun showTab(index: Int) {
        supportFragmentManager.beginTransaction().apply {
            fragments.forEachIndexed { i, fragment -> if (i == index) show(fragment) else hide(fragment) }
        }.commitNow()
        binding.tvTabHome.isSelected = index == 0
        binding.tvTabMine.isSelected = index == 1
    }

    override fun createObserver() {}
}
