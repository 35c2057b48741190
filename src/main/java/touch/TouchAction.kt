package touch

/**
 * A node action: kind 0 refreshes the clock labels, kind 1 opens the rows.
 */
class TouchAction(@JvmField val kind: Int)
