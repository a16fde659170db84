package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves [headerSpacing] pixels above every formula column, the room of the column header. */
class CompareFormulaHeaderDecoration(private val headerSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = headerSpacing
    }
}
