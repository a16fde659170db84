package snap

/** Told which page a snapping list has settled on. */
interface PageChangeListener {
    fun onPageSelected(position: Int)
}
