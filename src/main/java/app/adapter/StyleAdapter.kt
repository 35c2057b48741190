/*
 * Adapter that shows one image view, made in code, for each drawable id in the array and frames
 * the row at selectedPosition. Taps pass the holder's position to onSelect; the adapter itself
 * never changes selectedPosition.
 */
package app.adapter

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** Shows the style previews; a tap hands the position to [onSelect]; [selectedPosition] is framed. */
class StyleAdapter(
    private val images: IntArray,
    private val onSelect: (Int) -> Any?,
) : RecyclerView.Adapter<StyleAdapter.Holder>() {

    @JvmField var selectedPosition = -1

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        /**
         * Row height is 120 dp in pixels, e.g. density 2.0 gives 240 px; the width fills the
         * parent.
         */
        val size = (parent.resources.displayMetrics.density * 120).toInt()
        val image = ImageView(parent.context)
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return Holder(image)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.image.setImageResource(images[position])
        // Padding is in pixels, 12 on the selected row and 4 elsewhere, so the yellow background
        // shows as a thicker frame round the image.
        val pad = if (position == selectedPosition) 12 else 4
        holder.image.setPadding(pad, pad, pad, pad)
        holder.image.setBackgroundColor(if (position == selectedPosition) Color.YELLOW else Color.TRANSPARENT)
        holder.image.setOnClickListener { onSelect(holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = images.size
}
