package decoration

import android.content.Context
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * Shows the formula column in the middle of the list at full size and shrinks the others a little
 * as they move away from it.
 */
class CompareFormulaScaleDecorator(context: Context) : RecyclerView.ItemDecoration() {

    private val minScale = MIN_SCALE

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val center = parent.width / 2f
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val childCenter = (child.left + child.right) / 2f
            val fraction = if (parent.width == 0) 0f else min(1f, abs(center - childCenter) / parent.width)
            val scale = 1f - (1f - minScale) * fraction
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    private companion object {
        const val MIN_SCALE = 0.9f
    }
}
