package com.vellezo.cwerppsd.utils

import android.view.View

object PopupWindowUtil {
    /**
     * Offset for showAtLocation with TOP|CENTER_HORIZONTAL: x stays 0 (centred), y is the anchor's
     * bottom, or the anchor's top minus the popup's height when the screen has no room below.
     */
    fun calculatePopWindowPos(anchor: View?, contentView: View): IntArray {
        val location = IntArray(2)
        anchor?.getLocationOnScreen(location)
        val below = location[1] + (anchor?.height ?: 0)
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val screenHeight = contentView.resources.displayMetrics.heightPixels
        val y = if (screenHeight - below < contentView.measuredHeight) location[1] - contentView.measuredHeight else below
        return intArrayOf(0, y)
    }
}
