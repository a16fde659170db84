package app.util

import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import snap.PageChangeListener
import snap.SnapScrollListener

/** Snaps [recyclerView]'s items with [snapHelper] and tells [listener] the page it settles on, as [mode] says. */
fun attachSnapHelper(recyclerView: RecyclerView, snapHelper: SnapHelper, mode: SnapScrollListener.SnapMode, listener: PageChangeListener) {
    snapHelper.attachToRecyclerView(recyclerView)
    recyclerView.addOnScrollListener(SnapScrollListener(snapHelper, mode, listener))
}

/** Scrolls [recyclerView] over [durationMs] until the item at [position] is the snapped one. */
fun snapToPosition(recyclerView: RecyclerView, snapHelper: SnapHelper, position: Int, durationMs: Int) {
    val layoutManager = recyclerView.layoutManager ?: return
    val scroller = object : LinearSmoothScroller(recyclerView.context) {
        override fun onTargetFound(targetView: View, state: RecyclerView.State, action: Action) {
            val distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, targetView) ?: return
            action.update(distance[0], distance[1], durationMs, DecelerateInterpolator())
        }
    }
    scroller.targetPosition = position
    layoutManager.startSmoothScroll(scroller)
}
