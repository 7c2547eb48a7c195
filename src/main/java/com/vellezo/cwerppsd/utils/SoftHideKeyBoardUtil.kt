package com.vellezo.cwerppsd.utils

import android.app.Activity
import android.graphics.Rect
import android.view.ViewGroup

/**
 * Keeps an activity's content above the soft keyboard: the content's height follows the bottom
 * of the visible window frame, and goes back to full height when the keyboard hides.
 */
object SoftHideKeyBoardUtil {
    fun assistActivity(activity: Activity) {
        val child = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        var previous = 0
        child.viewTreeObserver.addOnGlobalLayoutListener {
            val frame = Rect()
            child.getWindowVisibleDisplayFrame(frame)
            if (frame.bottom != previous) {
                previous = frame.bottom
                val full = child.rootView.height
                // more than a quarter of the window hidden: the keyboard is up
                child.layoutParams.height =
                    if (full - frame.bottom > full / 4) frame.bottom else ViewGroup.LayoutParams.MATCH_PARENT
                child.requestLayout()
            }
        }
    }
}
