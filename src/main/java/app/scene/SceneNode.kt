/*
 * Each node in this scene tree stores a position relative to its parent, a paint whose opacity is
 * multiplied down the tree, and optional lists of touch handlers and per-frame actions. Absolute
 * edges are computed on demand by walking parent links, so moving a parent moves every descendant
 * with it. runActions walks the subtree on each call, and its action kinds read and write the
 * shared GameState, TouchState and Screen values to refresh the clock labels or reshape and move
 * shapes as this node's top changes. Touch input goes through handleTouch (children tried before
 * the node itself), then handleTouchMove and handleTouchUp, which drive TouchState's slide logic.
 * Every constructed node joins the companion allNodes list, and only release takes it out.
 */
package app.scene

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.Log
import app.wallpaper.Ticker
import display.Screen
import java.text.SimpleDateFormat
import java.util.Calendar
import livewallpaper.aod.screenlock.zipper.service.LockScreenService
import state.GameState
import timing.Durations
import touch.MoveHandler
import touch.PositionUpdater
import touch.ScrollMode
import gesture.FinishAction
import touch.TouchAction
import touch.TouchHandler
import touch.TouchState
import tween.FadeTween
import tween.SlideTween

open class SceneNode(x: Double, y: Double, width: Double, height: Double) {
    /**
     * Set by addChild and cleared by release. When it is null, x and y are treated as absolute
     * screen coordinates.
     */
    var parent: SceneNode? = null
    val paint: Paint
    /**
     * Own opacity on a 0 to 255 scale. getAlpha combines it with the opacity of every ancestor.
     */
    @JvmField
    var alpha = 0xff.toDouble()
    /**
     * Offsets from the parent's left and top edges, not absolute positions. The absolute values
     * come from getLeft and getTop.
     */
    var x: Double = 0.0
    var y: Double = 0.0
    var width: Double = 0.0
    var height: Double = 0.0

    /**
     * Degrees about the node's centre. draw truncates it to whole degrees.
     */
    var rotation: Double = 0.0
    /**
     * draw paints the bounds rectangle only when this is nonzero. The paint starts transparent, so
     * the rectangle shows only after its colour is changed.
     */
    var outlineMode: Int = 0

    /**
     * This is a val fixed at true, so drawChildren skips drawing only when children is null.
     */
    val childrenVisible: Boolean = true
    var children: ArrayList<SceneNode>? = ArrayList()
    /**
     * handleTouch sets this when a tap lands inside the node. handleTouchUp acts only while it is
     * set and then clears it, so a release is processed only by a node that took the preceding
     * tap.
     */
    var dirty: Boolean = false
    /**
     * These start as null. handleTouch and handleTouchUp use only the sizes of the tap and release
     * lists, while moveHandlers is dispatched on each entry's kind.
     */
    var tapHandlers: ArrayList<TouchHandler>? = null
    var releaseHandlers: ArrayList<TouchHandler>? = null
    var moveHandlers: ArrayList<MoveHandler>? = null
    /**
     * Run by runActions, which switches on each entry's kind. addAction creates the list on first
     * use.
     */
    var actions: ArrayList<TouchAction>? = null
    var animator: SlideTween? = null
    var activeTween: FadeTween? = null

    /**
     * Runs for both constructors. It registers the node in allNodes and recreates that list if it
     * has been set to null.
     */
    init {
        paint = Paint()
        paint.color = Color.TRANSPARENT
        outlineMode = 0
        this.x = x
        this.y = y
        this.width = width
        this.height = height

        if (allNodes == null) {
            allNodes = ArrayList()
        }

        allNodes?.add(this)
    }

    /**
     * Places the node at the origin of its parent, or of the screen when there is no parent. The
     * paint setup repeats what init already did.
     */
    constructor(width: Double, height: Double) : this(0.0, 0.0, width, height) {
        paint.color = Color.TRANSPARENT
        outlineMode = 0
    }

    /**
     * The child is appended last. drawChildren therefore paints it on top, and handleTouch, which
     * walks backwards, tries it first.
     */
    fun addChild(child: SceneNode) {
        if (children == null) {
            children = ArrayList()
        }
        children?.add(child)
        child.parent = this
    }

    /**
     * Sums x up the parent chain. For example, a root at x 100 with a child at x 20 puts the
     * child's left edge at 120.
     */
    fun getLeft(): Double {
        return if (parent == null) {
            this.x
        } else {
            parent!!.getLeft() + this.x
        }
    }

    fun getTop(): Double {
        return if (parent == null) {
            this.y
        } else {
            parent!!.getTop() + this.y
        }
    }

    /**
     * Absolute left plus width. Continuing the example, a width of 50 gives a right edge of 170.
     */
    fun getRight(): Double {
        return if (parent == null) {
            this.x
        } else {
            parent!!.getLeft() + this.x
        } + this.width
    }

    fun getBottom(): Double {
        return if (parent == null) {
            this.y
        } else {
            parent!!.getTop() + this.y
        } + this.height
    }

    /**
     * Both centre values derive from the absolute edges, so they follow every ancestor's offset.
     */
    fun getCenterY(): Double {
        return (getTop() + getBottom()) / 2.0
    }

    fun getCenterX(): Double {
        return (getLeft() + getRight()) / 2.0
    }

    /**
     * Scales this node's alpha by alpha/255 at each ancestor, leaving the root's raw value, so the
     * result stays on the 0 to 255 scale. Example: root 255 and child 128 give 128; a grandchild
     * at 255 below them also gives 128.
     */
    fun getAlpha(): Double {
        return if (parent != null) {
            (alpha / 255.0) * parent!!.getAlpha()
        }
        else {
            alpha
        }
    }

    /**
     * Cancels any tween still in progress before storing the new one, so at most one FadeTween is
     * held here at a time.
     */
    fun setAnimation(tween: FadeTween) {
        activeTween?.cancel()
        activeTween = tween
    }

    /**
     * Each absolute edge is truncated to an Int for Rect.
     */
    fun getBounds(): Rect {
        return Rect(getLeft().toInt(), getTop().toInt(),
                getRight().toInt(), getBottom().toInt())
    }

    /**
     * Runs this node's actions from last to first, then recurses into children from last to first.
     * One call therefore visits the whole subtree once.
     */
    fun runActions() {
        if (actions != null) {
            for (i in (actions!!.size - 1) downTo 0) {
                when (actions!![i].kind) {
                    // Refresh the clock and date labels
                    0 -> {
                        // Hours and minutes come from the Date getters and are zero-padded, so 9
                        // and 5 become "09:05". Date's hours run from 0 to 23, which gives a
                        // 24-hour clock.
                        GameState.now = Calendar.getInstance()
                        var hour = "${GameState.now?.time?.hours}"
                        var minute = "${GameState.now?.time?.minutes}"
                        if (minute.length < 2) {
                            minute = "0$minute"
                        }
                        if (hour.length < 2) {
                            hour = "0$hour"
                        }
                        if (GameState.timeLabel != null) {
                            GameState.timeLabel?.text = "$hour:$minute"
                        }
                        if (GameState.dateLabel != null) {
                            // SimpleDateFormat here uses the default locale, so the month
                            // abbreviation follows the device language. The date is formatted from
                            // a second Calendar instance, not from GameState.now.
                            val dateFormat = SimpleDateFormat("d MMM yyyy")
                            GameState.dateLabel?.text = dateFormat.format(Calendar.getInstance().time)
                        }
                    }
                    // Move the shapes and labels along with this node's top
                    1 -> {
                        // The scroll@ label lets a missing shape, or a missing bitmap in the left
                        // loop, abandon the rest of the mode through return@scroll. The code after
                        // the run block still executes.
                        val scrollMode = TouchState.scrollMode
                        run scroll@{
                            if (scrollMode == ScrollMode.Type1) {
                                val top = getTop()
                                val leftShapes = GameState.leftShapes
                                if (leftShapes != null) {
                                    for (index in leftShapes.indices) {
                                        val shape = GameState.leftShapes?.get(index)
                                        if (shape != null) {
                                            // Type1 slides each left shape leftward by however far
                                            // this node's top has gone past the shape's top.
                                            // Example: shape top 300, node top 400 and offset 10
                                            // give x = 300 - 400 - 10 = -110. Otherwise the shape
                                            // rests at -offset.
                                            shape.x = if (top > shape.getTop()) shape.getTop() - top - GameState.offset else -GameState.offset
                                        }
                                    }
                                    // The right shapes are handled only inside the left-shapes
                                    // null check, so a null left list skips both sides.
                                    val rightShapes = GameState.rightShapes
                                    if (rightShapes != null) {
                                        for (index in rightShapes.indices) {
                                            val shape = GameState.rightShapes?.get(index)
                                            if (shape != null) {
                                                // Mirror of the left side. Example: screen width
                                                // 1080, shape top 300 and node top 400 give x = 540
                                                // + 100 + offset. A shape that has not been passed
                                                // rests at 540 + offset.
                                                shape.x = (if (top > shape.getTop()) Screen.width / 2.0 + top - shape.getTop()
                                                else Screen.width / 2.0) + GameState.offset
                                            }
                                        }
                                    }
                                }
                            } else if (scrollMode == ScrollMode.Type2) {
                                val top = getTop()
                                val screenHeight = Screen.height
                                val leftShapes = GameState.leftShapes
                                if (leftShapes != null) {
                                    // Type2 splits the screen height evenly among the left shapes.
                                    // That step becomes each shape's full height and is also used
                                    // for the right shapes.
                                    val step = screenHeight / leftShapes.size
                                    val shapes = GameState.leftShapes
                                    if (shapes != null) {
                                        for (index in shapes.indices) {
                                            val shape = GameState.leftShapes?.get(index) ?: return@scroll
                                            if (top > shape.getTop()) {
                                                // Height shrinks linearly with how far top has
                                                // passed the shape, relative to the space below the
                                                // shape. Example: screen 2000, step 500, shape top 0
                                                // and node top 1000 give 500 - 1000/2000 × 500 =
                                                // 250.
                                                shape.height = step - (top - shape.getTop()) / (Screen.height - shape.getTop()) * step
                                            } else {
                                                shape.height = step
                                            }
                                        }
                                        val rightShapes = GameState.rightShapes
                                        if (rightShapes != null) {
                                            for (index in rightShapes.indices) {
                                                val shape = GameState.rightShapes?.get(index) ?: break
                                                val shapeTop = shape.getTop()
                                                // A right shape starts shrinking only once top
                                                // passes its vertical middle, not its top. The
                                                // shrink formula is the same as on the left.
                                                if (top > shape.height / 2.0 + shapeTop) {
                                                    shape.height = step - (top - shape.getTop()) / (Screen.height - shape.getTop()) * step
                                                } else {
                                                    shape.height = step
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (scrollMode == ScrollMode.Type3) {
                                // Type3 slides the time, secondary and date labels left and fades
                                // them as top passes each one. When top is above a label, the
                                // label is put back at its resting x and full alpha. If the time
                                // label or secondary node is missing, return@labels skips the
                                // remaining labels, but the updater post and the shapes below
                                // still run.
                                val top = getTop()
                                run labels@{
                                    val timeLabel = GameState.timeLabel ?: return@labels
                                    if (top >= timeLabel.getTop()) {
                                        val label = GameState.timeLabel ?: return@labels
                                        val distance = top - label.getTop()
                                        val screenWidth = Screen.width
                                        val from = screenWidth / 50.0
                                        val to = -screenWidth / 2.0
                                        val duration = 550.0
                                        if (distance < duration) {
                                            // GameState.ease receives the passed distance, a start
                                            // of width/50, an end of -width/2 and a duration of
                                            // 550. x is updated only while the distance is under
                                            // 550, so past that point the label keeps its last
                                            // value.
                                            GameState.timeLabel?.x = GameState.ease(TouchState.easing, distance, from, to, duration)
                                        }
                                        if (distance < duration / 2.0) {
                                            // Alpha is eased from 255 toward 0 over 550/1.4 ≈ 393
                                            // but only updated while the distance is below 275, so
                                            // fading stops at whatever value ease gives near 275.
                                            GameState.timeLabel?.alpha = GameState.ease(TouchState.easing, distance, 255.0, 0.0, duration / 1.4)
                                        }
                                    } else {
                                        GameState.timeLabel?.x = Screen.width / 50.0
                                        GameState.timeLabel?.alpha = 255.0
                                    }
                                    val secondary = GameState.secondaryNode ?: return@labels
                                    // Same slide as the time label but resting at width/36. Here
                                    // the alpha update is nested inside the 550 check.
                                    if (top >= secondary.getTop()) {
                                        val node = GameState.secondaryNode ?: return@labels
                                        val distance = top - node.getTop()
                                        val screenWidth = Screen.width
                                        val from = screenWidth / 36.0
                                        val to = -screenWidth / 2.0
                                        val duration = 550.0
                                        if (distance < duration) {
                                            GameState.secondaryNode?.x = GameState.ease(TouchState.easing, distance, from, to, duration)
                                            if (distance < duration / 2.0) {
                                                GameState.secondaryNode?.alpha = GameState.ease(TouchState.easing, distance, 255.0, 0.0, duration / 1.4)
                                            }
                                        }
                                    } else {
                                        val node = GameState.secondaryNode
                                        if (node != null) {
                                            node.x = Screen.width / 36.0
                                        }
                                        if (node != null) {
                                            node.alpha = 255.0
                                        }
                                    }
                                    val dateLabel = GameState.dateLabel
                                    if (dateLabel != null) {
                                        if (top >= dateLabel.getTop()) {
                                            val node = GameState.dateLabel
                                            if (node != null) {
                                                val distance = top - node.getTop()
                                                val screenWidth = Screen.width
                                                val from = screenWidth / 36.0
                                                val to = -screenWidth / 2.0
                                                val duration = 550.0
                                                if (distance < duration) {
                                                    GameState.dateLabel?.x = GameState.ease(TouchState.easing, distance, from, to, duration)
                                                    if (distance < duration / 2.0) {
                                                        GameState.dateLabel?.alpha = GameState.ease(TouchState.easing, distance, 255.0, 0.0, duration / 1.4)
                                                    }
                                                }
                                            }
                                        } else {
                                            val node = GameState.dateLabel
                                            node?.x = Screen.width / 36.0
                                            node?.alpha = 255.0
                                        }
                                    }
                                }
                                // Posts the current top to the lock screen service's handler, so
                                // PositionUpdater runs on that handler's thread and not inside
                                // this call.
                                val service = LockScreenService.instance
                                if (service != null) {
                                    val updater = PositionUpdater(top)
                                    service.handler?.post(updater)
                                }
                                val leftShapes = GameState.leftShapes
                                if (leftShapes != null) {
                                    for (index in leftShapes.indices) {
                                        val shape = GameState.leftShapes?.get(index) ?: return@scroll
                                        val shapeTop = shape.getTop()
                                        val shadow = shape.shadow
                                        val image: Uimage
                                        if (top > shapeTop) {
                                            val halfWidth = Screen.width / 2.0
                                            var newWidth = GameState.offset
                                            val distance = top - shape.getTop()
                                            val halfHeight = Screen.height / 2.0
                                            val easing = TouchState.easing
                                            // Width eases from half the screen down to
                                            // GameState.offset over half a screen height of
                                            // distance. Beyond that, newWidth keeps the offset
                                            // value.
                                            val eased = GameState.ease(easing, distance, halfWidth, newWidth, halfHeight)
                                            if (!(distance > halfHeight)) {
                                                newWidth = eased
                                            }
                                            shape.width = newWidth
                                            if (shadow != null) {
                                                // The shadow's width keeps the shape's share of the
                                                // screen. Example: newWidth 270 on a 1080-wide
                                                // screen is 0.25, so the shadow gets a quarter of
                                                // the bitmap's width.
                                                val ratio = newWidth / Screen.width
                                                val bitmap = shape.bitmap ?: return@scroll
                                                shadow.width = ratio * bitmap.width
                                            }
                                            // The first child is cast to Uimage and kept pinned to
                                            // the shape's right edge plus the offset.
                                            image = shape.children?.get(0) as Uimage
                                            image.x = shape.getRight() - image.width + 0.0 + GameState.offset
                                            // While the image is still right of a quarter of the
                                            // screen, it is eased toward -40 degrees over a
                                            // quarter screen height of distance. Once it is
                                            // further left, it is eased back from -40 to 0 over
                                            // the next quarter height. At half a screen height or
                                            // more it is set to 0.
                                            if (image.getLeft() > Screen.width / 4.0) {
                                                image.rotation = GameState.ease(easing, distance, 0.0, -40.0, halfHeight / 2.0)
                                            } else if (!(distance < halfHeight)) {
                                                image.rotation = 0.0
                                            } else {
                                                val quarterHeight = halfHeight / 2.0
                                                image.rotation = GameState.ease(easing, distance - quarterHeight, -40.0, 0.0, quarterHeight)
                                            }
                                        } else {
                                            // When top has not reached the shape, the width, the
                                            // shadow at half the bitmap width and the rotation are
                                            // all reset to rest.
                                            shape.width = Screen.width / 2.0
                                            image = shape.children?.get(0) as Uimage
                                            if (shadow != null) {
                                                val bitmap = shape.bitmap ?: return@scroll
                                                shadow.width = (bitmap.width / 2).toDouble()
                                            }
                                            image.x = shape.getRight() - image.width + 0.0 + GameState.offset
                                            image.rotation = 0.0
                                        }
                                    }
                                    var index = 0
                                    while (true) {
                                        // The right list is re-read on every pass, and a missing
                                        // bitmap breaks out of this loop only.
                                        val rightShapes = GameState.rightShapes
                                        if (rightShapes == null || index >= rightShapes.size) {
                                            break
                                        }
                                        val shape = GameState.rightShapes?.get(index)
                                        val image = shape?.children?.get(0) as Uimage
                                        val shapeTop = shape!!.getTop()
                                        val shadow = shape.shadow
                                        if (top > shapeTop) {
                                            val screenWidth = Screen.width
                                            val from = screenWidth / 2.0 + GameState.offset
                                            val distance = top - shape.getTop()
                                            val halfHeight = Screen.height / 2.0
                                            val easing = TouchState.easing
                                            // x eases from the screen's middle plus the offset to
                                            // its right edge over half a screen height of
                                            // distance, then stays at the screen width, which puts
                                            // the shape past the right edge.
                                            val eased = GameState.ease(easing, distance, from, screenWidth, halfHeight)
                                            shape.x = if (distance <= halfHeight) eased else screenWidth
                                            if (shadow != null) {
                                                val ratio = shape.getLeft() / Screen.width
                                                val bitmap = shape.bitmap ?: break
                                                // The shadow's x follows the shape's left edge as a
                                                // fraction of the screen, scaled to the bitmap
                                                // width, minus 1.
                                                shadow.x = ratio * bitmap.width - 1.0
                                            }
                                            // Mirrors the left rotation with +40 degrees. It tilts
                                            // while the shape's centre is left of three quarters
                                            // of the screen and eases back to 0 once it is further
                                            // right.
                                            if (shape.getCenterX() < Screen.width / 4.0 * 3.0) {
                                                image.rotation = GameState.ease(easing, distance, 0.0, 40.0, halfHeight / 2.0)
                                            } else if (!(shape.getLeft() < Screen.width)) {
                                                image.rotation = 0.0
                                            } else {
                                                val quarterHeight = halfHeight / 2.0
                                                image.rotation = GameState.ease(easing, distance - quarterHeight, 40.0, 0.0, quarterHeight)
                                            }
                                        } else {
                                            // When top has not reached the shape, it is reset to
                                            // the right half of the screen and its rotation is
                                            // cleared.
                                            val halfWidth = Screen.width / 2.0
                                            shape.x = GameState.offset + halfWidth
                                            shape.width = halfWidth
                                            if (shadow != null) {
                                                val ratio = shape.getLeft() / Screen.width
                                                val bitmap = shape.bitmap ?: break
                                                shadow.x = ratio * bitmap.width - 1.0
                                            }
                                            image.rotation = 0.0
                                        }
                                        index++
                                    }
                                }
                            }
                        }
                        if (getTop() / (Screen.height / 2.0) * 175.0 + 50.0 <= 255.0) {
                            getTop()
                        }
                    }
                }
            }
        }
        // Children are visited after this node's own actions, so their actions see the positions
        // this node has just written.
        if (children != null) {
            for (i in (children!!.size - 1) downTo 0) {
                children?.get(i)?.runActions()
            }
        }
    }

    /**
     * Detaches only this node: it is removed from the parent's list and allNodes, and its handler
     * and action lists are emptied. Its children stay attached unless releaseChildren runs first.
     */
    fun release() {
        if (parent != null) {
            parent?.children?.remove(this)
            if (parent != null) {
                parent = null
            }
        }
        allNodes?.remove(this)
        if (tapHandlers != null) {
            tapHandlers?.clear()
        }
        if (releaseHandlers != null) {
            releaseHandlers?.clear()
        }
        if (moveHandlers != null) {
            moveHandlers?.clear()
        }
        if (actions != null) {
            actions?.clear()
        }
    }

    fun addAction(action: TouchAction) {
        if (actions == null) {
            actions = ArrayList()
        }
        actions?.add(action)
    }

    /**
     * Children are tried from last added to first, so the child drawn on top takes the touch, and
     * the first true ends the search. This node tests itself only after every child has declined.
     */
    fun handleTouch(x: Double, y: Double): Boolean {
        var i: Int
        if (children != null) {
            i = children!!.size - 1
            while (i >= 0) {
                if (children!![i].handleTouch(x, y)) {
                    return true
                }
                i--
            }
            // The bounds test includes the edges. This node's own test sits inside the children
            // null check, so a node whose children list was set to null reports false.
            if (tapHandlers != null && x >= getLeft() && x <= getRight() && y >= getTop() && y <= getBottom()) {
                // called becomes true only if tapHandlers has at least one entry. With an empty
                // list, the node is still marked dirty but returns false, and the caller keeps
                // searching.
                var called = false
                for (i in 0 until tapHandlers!!.size) {
                    called = true
                    TouchState.touching = called
                    if (TouchState.slideTween != null) {

                        TouchState.slideTween!!.cancel()

                    }
                }
                dirty = true
                return called
            }
        }
        return false
    }

    fun handleTouchUp() {
        if (releaseHandlers != null && dirty) {
            for (i in 0 until releaseHandlers!!.size) {
                TouchState.touching = false
                if (TouchState.touchedNode != null) {
                    // The touched node's top is compared with two fractions of the screen height.
                    // With a height of 2000, below 2000/3.5 ≈ 571 the touch is cleared, up to
                    // 2000/1.6 = 1250 a slide starts, and beyond 1250 the touch is reset.
                    if (TouchState.touchedNode!!.getTop() < Screen.height / 3.5) {
                        Log.e("locker touch up", "touch up 1" + TouchState.touchedNode?.getTop())
                        TouchState.clearTouch()
                    } else if (TouchState.touchedNode!!.getTop() >= Screen.height / 3.5) {
                        Log.e("locker touch up", "touch up 2" + TouchState.touchedNode?.getTop())
                        if (TouchState.touchedNode!!.getTop() <= Screen.height / 1.6) {
                            // A slide down is started only when one is allowed and not already
                            // running. Otherwise a SlideTween is built instead.
                            if (!TouchState.slidingDown && TouchState.canSlide) {
                                TouchState.startSlideDown()
                            } else {
                                Log.e("tag1", "SllideDown")
                                val targetY =
                                    if (TouchState.slidingDown) Screen.height * 0.8
                                    else Screen.height * 1.6
                                // The SlideTween keeps the node's left edge and moves its top to
                                // 0.8 or 1.6 screen heights. It is stored in TouchState so a later
                                // tap in handleTouch can cancel it.
                                TouchState.slideTween = SlideTween(
                                    TouchState.touchedNode!!,
                                    TouchState.touchedNode!!.getLeft(),
                                    targetY,
                                    Durations.base
                                )
                            }

                        } else if (TouchState.touchedNode!!.getTop() > Screen.height / 1.6) {
                            Log.e(
                                "locker touch up",
                                "touch up 3" + TouchState.touchedNode?.getTop()
                            )
                            TouchState.resetTouch()
                        }
                    } else {
                        Log.e("locker touch up", "touch up else")
                        TouchState.resetTouch()
                    }
                }
            }
            // Cleared even when touchedNode was null, so the next release is ignored until another
            // tap lands on this node.
            dirty = false
        }
    }

    /**
     * The parameter x is treated as a vertical finger position. It must pass half of this node's
     * height, and the node's y is then set to x minus height/1.6. Example: height 200 and x 1000
     * give y = 875.
     */
    fun handleTouchMove(x: Double) {
        if (moveHandlers != null) {
            for (i in moveHandlers!!.indices) {

                when (moveHandlers!![i].kind) {
                    0 -> {
                        if (TouchState.touching && x > height / 2.0) {
                            val d = x - (height / 1.6)
                            // A slide down starts at once when d reaches 0.8 screen heights while
                            // sliding is allowed and not already running. If d reaches that point
                            // in any other state, a Ticker with FinishAction(0) is started. Below
                            // it, only y changes.
                            if (TouchState.slidingDown || !TouchState.canSlide || d < Screen.height * 0.8) {
                                Log.e("tag_move", "else---11")
                                if (d >= Screen.height * 0.8) {
                                    Log.e("tag_move", "else---if----11")
                                    Log.e("tag1", "SlideDownAfterTime")
                                    val ticker = Ticker(1)
                                    ticker.addFinishListener(FinishAction(0))
                                    ticker.start()
                                } else {
                                    Log.e("tag_move", "else---else----11")
                                    if (TouchState.canSlide && d >= Screen.height * 0.8) {
                                        TouchState.startSlideDown()
                                    }
                                }
                            } else {
                                Log.e("tag_move", "SllideDownBottom")
                                TouchState.startSlideDown()
                            }
                            y = d
                        }
                    }
                }
            }
        }
    }

    /**
     * Depth first, so each child's descendants are released before the child itself.
     */
    fun releaseChildren() {
        if (children != null) {
            // Backwards, since release() removes the child from this list
            for (i in (children!!.size - 1) downTo 0) {
                children!![i].releaseChildren()
                children!![i].release()
            }
        }
    }

    /**
     * Children are painted in list order, so later ones cover earlier ones. An exception from any
     * child stops drawing the remaining siblings for this frame.
     */
    fun drawChildren(canvas: Canvas) {
        if (childrenVisible && children != null) {
            var i = 0
            while (i < children!!.size) {
                try {
                    children!![i].draw(canvas)
                    i++
                }catch (e:Exception){
                    return
                }
            }
        }
    }

    /**
     * The rotation is undone with restoreToCount before the children are drawn, so it turns only
     * this node's own rectangle. The paint's alpha is the combined value from getAlpha. Any
     * exception is logged, not thrown.
     */
    open fun draw(canvas: Canvas) {
        try {
            val saveCount=canvas.save()
            val intRotation=rotation.toInt().toFloat()
            val centerX=getCenterX().toInt().toFloat()
            val centerY=getCenterY().toInt().toFloat()
            canvas.rotate(intRotation,centerX,centerY)
            canvas.skew(0.0f,0.0f)
            paint.alpha = getAlpha().toInt()
            if (outlineMode != 0) {
                canvas.drawRect(getBounds(), paint)
            }
            canvas.restoreToCount(saveCount)
            drawChildren(canvas)
        } catch (ex: Exception) {
            Log.e("error drw", "on Urect" +" "+ ex.message)
           ex.printStackTrace()
        }
    }

    /**
     * Registry of every constructed node that has not been released. It is appended to in init and
     * removed from in release.
     */
    companion object {
        @JvmField
        var allNodes:ArrayList<SceneNode>?=ArrayList()
    }
}
