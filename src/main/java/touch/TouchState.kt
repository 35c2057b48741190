package touch

import app.scene.SceneNode
import display.Screen
import easing.Easing
import timing.Durations
import tween.SlideTween

/**
 * The drag of the zipper head.
 */
object TouchState {
    @JvmField
    var scrollMode = ScrollMode.Type3
    @JvmField
    var easing: Easing = Easing.linearTween
    @JvmField
    var touching = false
    @JvmField
    var slideTween: SlideTween? = null
    @JvmField
    var touchedNode: SceneNode? = null
    @JvmField
    var restTop = 0.0
    @JvmField
    var slidingDown = false
    @JvmField
    val canSlide = true

    @JvmStatic
    fun reset(node: SceneNode?) {
        touchedNode = node
        restTop = node?.getTop() ?: 0.0
        touching = false
        slideTween = null
        slidingDown = false
    }

    /**
     * A short drag: the head goes back to its rest place.
     */
    @JvmStatic
    fun clearTouch() {
        val node = touchedNode ?: return
        slidingDown = false
        slideTween?.cancel()
        slideTween = SlideTween(node, node.getLeft(), restTop, Durations.base)
    }

    /**
     * A long drag let go: the head goes on down.
     */
    @JvmStatic
    fun resetTouch() {
        touching = false
        startSlideDown()
    }

    /**
     * Slides the head past the bottom; the update loop closes the lock at 1.7 screen heights.
     */
    @JvmStatic
    fun startSlideDown() {
        val node = touchedNode ?: return
        slidingDown = true
        slideTween?.cancel()
        slideTween = SlideTween(node, node.getLeft(), Screen.height * 1.8, Durations.base)
    }
}
