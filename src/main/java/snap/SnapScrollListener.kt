/*
 * Turns scroll callbacks into page changes. On each callback of the chosen mode, it asks the snap
 * helper for the view it would settle on and takes that view's adapter position. It calls the
 * listener only when that position differs from the last one reported.
 */
package snap

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Follows the page a [SnapHelper] snaps to and tells [listener] when it changes, either while the
 * list scrolls ([SnapMode.NOTIFY_ON_SCROLL]) or once it has come to rest
 * ([SnapMode.NOTIFY_ON_SCROLL_STATE_IDLE]).
 */
class SnapScrollListener(
    private val snapHelper: SnapHelper,
    private val mode: SnapMode,
    private val listener: PageChangeListener
) : RecyclerView.OnScrollListener() {

    enum class SnapMode {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    /**
     * Starts at NO_POSITION, so the first position found is always reported, page 0 included.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (mode == SnapMode.NOTIFY_ON_SCROLL) {
            notifyIfChanged(recyclerView)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (mode == SnapMode.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifyIfChanged(recyclerView)
        }
    }

    private fun notifyIfChanged(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager ?: return
        // When there is no layout manager, or no child to snap to as in an empty list, nothing is
        // reported.
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        if (position != snapPosition) {
            snapPosition = position
            listener.onPageSelected(position)
        }
    }
}
