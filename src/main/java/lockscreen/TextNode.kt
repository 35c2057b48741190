/*
 * A SceneNode that draws one line of white text with a black shadow. The text size equals the node
 * height, and the text fades with the node's alpha.
 */
package lockscreen

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.scene.SceneNode

/**
 * A node drawing one line of text; its height is the text size.
 */
class TextNode(x: Double, y: Double, size: Double) : SceneNode(x, y, 0.0, size) {
    var text: String = ""
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = size.toFloat()
        setShadowLayer(3f, 1f, 1f, Color.BLACK)
    }

    override fun draw(canvas: Canvas) {
        textPaint.alpha = getAlpha().toInt()
        // drawText takes a baseline, so the text's baseline sits 15 percent of the height above
        // the bottom, for example 15 pixels up in a 100-pixel node.
        canvas.drawText(text, getLeft().toFloat(), (getBottom() - height * 0.15).toFloat(), textPaint)
        drawChildren(canvas)
    }
}
