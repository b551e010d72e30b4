/*
 * Decides on each move whether to let the child have the gesture: once a drag passes the touch
 * slop and is more sideways than vertical, interception stops until the finger lifts, and every
 * other gesture is left to SwipeRefreshLayout.
 */
package com.quatato.xmini.base

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/**
 * A SwipeRefreshLayout holding a horizontal pager: a drag that starts sideways is left to the
 * pager, and only a downward drag can pull to refresh.
 */
class VpSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f
    private var pagerDragging = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                pagerDragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Once a gesture has gone sideways, all its later moves go to the child.
                if (pagerDragging) return false
                val dx = abs(ev.x - startX)
                val dy = abs(ev.y - startY)
                // e.g. slop 8, dx 20 and dy 5 make a sideways drag; dx 6 is still within the slop
                // and is left to SwipeRefreshLayout.
                if (dx > touchSlop && dx > dy) {
                    pagerDragging = true
                    return false
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> pagerDragging = false
        }
        return super.onInterceptTouchEvent(ev)
    }
}
