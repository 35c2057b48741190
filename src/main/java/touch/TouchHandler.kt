package touch

/**
 * Marks a node as taking taps or releases.
 */
class TouchHandler
