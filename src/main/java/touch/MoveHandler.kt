package touch

/**
 * A move handler: kind 0 drags the node after the finger.
 */
class MoveHandler(@JvmField val kind: Int)
