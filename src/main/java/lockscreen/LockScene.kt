/*
 * Builds the lock screen as a tree of SceneNodes, publishes its parts through GameState and
 * TouchState, and tears the tree down again. build first calls release, then reads the screen
 * size, durations and the stored wallpaper, row and zipper choices, and resets the zipper offset
 * and flags. It then lays out twelve pairs of half-width strips with teeth, three text labels and
 * the draggable head. release walks GameState.rootNode to free the tree before clearing the shared
 * references, nodes and timers.
 */
package lockscreen

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.scene.SceneNode
import app.scene.Uimage
import app.utils.ThemeListLoader
import app.wallpaper.Ticker
import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R
import display.Screen
import state.GameState
import timing.Durations
import touch.MoveHandler
import touch.ScrollMode
import touch.TouchAction
import touch.TouchHandler
import touch.TouchState

/**
 * Builds the zipper scene from the stored choices and releases it.
 */
object LockScene {
    /**
     * Number of strip pairs. It sets both the on-screen strip height and the band of the wallpaper
     * bitmap that each strip uses.
     */
    private const val ROWS = 12
    // The gallery's wallpapers and rows, in its order
    private val wallpapers = intArrayOf(R.drawable.wall_1, R.drawable.wall_2, R.drawable.wall_3, R.drawable.wall_4, R.drawable.wall_5)
    /**
     * Indexed by the stored "row" value, which also picks the scroll mode.
     */
    private val rows = intArrayOf(R.drawable.row_1, R.drawable.row_2, R.drawable.row_3)

    /**
     * The stored choice's picture as a bitmap of the given size.
     */
    private fun art(context: Context, images: IntArray, index: Int, width: Double, height: Double): Bitmap =
        ContextCompat.getDrawable(context, images[Math.floorMod(index, images.size)])!!
            .toBitmap(width.toInt().coerceAtLeast(1), height.toInt().coerceAtLeast(1))

    /**
     * Each call replaces any earlier scene, because release runs first.
     */
    @JvmStatic
    fun build(context: Context): SceneNode {
        release()
        val metrics = context.resources.displayMetrics
        // The pixel size is stored in Screen before layout so other scene code works with the same
        // numbers.
        Screen.width = metrics.widthPixels.toDouble()
        Screen.height = metrics.heightPixels.toDouble()
        val width = Screen.width
        val height = Screen.height
        Durations.load(context)
        val row = GameState.getInt(context, "row")
        TouchState.scrollMode = ScrollMode.fromRow(row)
        GameState.offset = 0.0
        GameState.stopped = false
        GameState.closing = false

        val root = SceneNode(0.0, 0.0, width, height)
        root.addAction(TouchAction(0))

        // The two rows show the wallpaper, each row a strip of it; the teeth sit at the middle.
        val cover = art(context, wallpapers, GameState.getInt(context, "SelectedWallpaper"), width / 4.0, height / 4.0)
        // The wallpaper is drawn at a quarter of screen size, for example 270x600 on a 1080x2400
        // screen, and the strips scale it up. art wraps the stored index with floorMod, so 5 picks
        // wall_1 and -1 picks wall_5. The tooth bitmap is only 8x8.
        val tooth = art(context, rows, row, 8.0, 8.0)
        // On a 2400-pixel-high screen each strip is 200 pixels high, while stripHeight cuts the
        // 600-pixel bitmap into 50-pixel bands. Each strip's shadow node covers band i in bitmap
        // pixels.
        val step = height / ROWS
        // Teeth are one fourteenth of the screen width, about 77 pixels on a 1080-wide screen.
        val toothWidth = width / 14.0
        val stripHeight = cover.height.toDouble() / ROWS
        val left = ArrayList<Uimage>()
        val right = ArrayList<Uimage>()
        for (i in 0 until ROWS) {
            val leftShape = Uimage(cover, 0.0, i * step, width / 2.0, step)
            leftShape.shadow = SceneNode(0.0, i * stripHeight, cover.width / 2.0, stripHeight)
            // Left teeth fill the upper half of each strip at its inner edge, and right teeth fill
            // the lower half. The two rows of teeth therefore alternate down the centre line.
            leftShape.addChild(Uimage(tooth, width / 2.0 - toothWidth, 0.0, toothWidth, step / 2.0))
            val rightShape = Uimage(cover, width / 2.0, i * step, width / 2.0, step)
            rightShape.shadow = SceneNode(cover.width / 2.0, i * stripHeight, cover.width / 2.0, stripHeight)
            rightShape.addChild(Uimage(tooth, 0.0, step / 2.0, toothWidth, step / 2.0))
            root.addChild(leftShape)
            root.addChild(rightShape)
            left.add(leftShape)
            right.add(rightShape)
        }
        // GameState holds these lists by reference, and release sets them back to null.
        GameState.leftShapes = left
        GameState.rightShapes = right

        // Text sizes scale with height. For 2400 pixels, the time is about 267 high at y 288, the
        // date about 86 high starting where the time ends, and the hint about 67 high at y 768.
        val timeLabel = TextNode(width / 50.0, height * 0.12, height / 9.0)
        val dateLabel = TextNode(width / 36.0, height * 0.12 + height / 9.0, height / 28.0)
        val hint = TextNode(width / 36.0, height * 0.32, height / 36.0)
        hint.text = context.getString(R.string.lock_hint)
        root.addChild(timeLabel)
        root.addChild(dateLabel)
        root.addChild(hint)
        GameState.timeLabel = timeLabel
        GameState.dateLabel = dateLabel
        GameState.secondaryNode = hint

        // The zipper head, dragged by the finger; drawn last, so it takes the touch first.
        val headWidth = width / 5.0
        // The head is a fifth of the width and a seventh of the height, for example 216 by about
        // 343 on 1080x2400, and its art is made at a quarter of that. offset was reset to 0 above,
        // so the head starts centred.
        val headHeight = height / 7.0
        val head = Uimage(art(context, ThemeListLoader.ZIPPERS, GameState.getInt(context, "zipper"), headWidth / 4.0, headHeight / 4.0),
            width / 2.0 - headWidth / 2.0 + GameState.offset, 0.0, headWidth, headHeight)
        head.tapHandlers = arrayListOf(TouchHandler())
        head.releaseHandlers = arrayListOf(TouchHandler())
        head.moveHandlers = arrayListOf(MoveHandler(0))
        head.addAction(TouchAction(1))
        root.addChild(head)
        // TouchState starts tracking the new head, replacing the null that release left.
        TouchState.reset(head)

        // rootNode and targetNode are set last, so both point at a fully built tree.
        GameState.rootNode = root
        GameState.targetNode = root
        return root
    }

    @JvmStatic
    fun release() {
        // With no scene built, only the clearing below runs, which is why build can call this
        // first.
        val root = GameState.rootNode
        if (root != null) {
            root.releaseChildren()
            root.release()
        }
        GameState.rootNode = null
        GameState.targetNode = null
        GameState.leftShapes = null
        GameState.rightShapes = null
        GameState.timeLabel = null
        GameState.dateLabel = null
        GameState.secondaryNode = null
        TouchState.reset(null)
        // allNodes and Ticker.timers are global, so clearing them drops every registered node and
        // timer, not only this scene's.
        SceneNode.allNodes?.clear()
        Ticker.timers.clear()
    }
}
