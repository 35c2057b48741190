package app.scene

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect

/**
 * A node drawing its bitmap into its bounds. The shadow, when set, is the window of the bitmap
 * shown (x, y, width, height in bitmap pixels).
 */
open class Uimage(@JvmField var bitmap: Bitmap?, x: Double, y: Double, width: Double, height: Double) :
    SceneNode(x, y, width, height) {
    @JvmField
    var shadow: SceneNode? = null

    override fun draw(canvas: Canvas) {
        val image = bitmap
        if (image != null && getAlpha() > 0.0) {
            val saved = canvas.save()
            canvas.rotate(rotation.toFloat(), getCenterX().toFloat(), getCenterY().toFloat())
            paint.alpha = getAlpha().toInt()
            val window = shadow
            val source = if (window == null) null
            else Rect(window.x.toInt(), window.y.toInt(), (window.x + window.width).toInt(), (window.y + window.height).toInt())
            canvas.drawBitmap(image, source, getBounds(), paint)
            canvas.restoreToCount(saved)
        }
        drawChildren(canvas)
    }
}
