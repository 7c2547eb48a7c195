/*
 * Lets one row at a time slide open. onInterceptTouchEvent records the touched row on ACTION_DOWN
 * and claims the gesture once a move is mostly horizontal and past the touch slop. onTouchEvent
 * then scrolls that row's content between 0 and the menu width and snaps it open or shut on
 * release. openRow is the single open row; closeMenu shuts it when a touch lands elsewhere or a
 * caller asks.
 */
package com.vellezo.cwerppsd.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import com.vellezo.cwerppsd.R
import kotlin.math.abs

/**
 * A RecyclerView whose rows slide left on a horizontal swipe to show their llItemDelete menu,
 * which sits past the row's right edge. A row opens when swiped past half the menu's width.
 */
class SlideRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var touchRow: View? = null
    private var openRow: View? = null
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var sliding = false

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                lastX = e.x
                sliding = false
                touchRow = findChildViewUnder(e.x, e.y)
                // A touch on another row, or on empty space where touchRow is null, closes the
                // open row; touching the open row keeps it open so its menu can be tapped.
                if (openRow != touchRow) closeMenu()
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(e.x - downX)
                // Horizontal travel must beat vertical: dx 80 with dy 20 slides the row, while dx
                // 20 with dy 80 stays a list scroll.
                if (touchRow != null && dx > touchSlop && dx > abs(e.y - downY)) {
                    sliding = true
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val row = touchRow
        if (!sliding || row == null) return super.onTouchEvent(e)
        val menuWidth = row.findViewById<View>(R.id.llItemDelete)?.width ?: 0
        when (e.action) {
            MotionEvent.ACTION_MOVE -> {
                // A finger moving left from 380 to 300 adds 80 to scrollX, clamped so at most the
                // whole menu shows; if llItemDelete is missing the width is 0 and the row stays
                // shut.
                row.scrollTo((row.scrollX + (lastX - e.x).toInt()).coerceIn(0, menuWidth), 0)
                lastX = e.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // With a 200px menu, scrollX 101 snaps open to 200 and scrollX 100 snaps shut to
                // 0.
                val open = row.scrollX > menuWidth / 2
                row.scrollTo(if (open) menuWidth else 0, 0)
                openRow = if (open) row else null
                sliding = false
            }
        }
        return true
    }

    /** Slides the open row, if any, back to show its content. */
    fun closeMenu() {
        openRow?.scrollTo(0, 0)
        openRow = null
    }
}
