/*
 * Gallery screen that picks one of three image lists from its intent and shows it in a two-column
 * grid with the stored choice framed. Taps go to a WallpaperSelectLambda built with the matching
 * code. Each list reads its stored position under its own GameState key. The companion also builds
 * the overlay-permission dialog.
 */
package livewallpaper.aod.screenlock.zipper.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.StyleAdapter
import app.dispatch.DispatchLambda
import app.handlers.WallpaperSelectLambda
import app.listeners.ButtonClickListener
import app.receiver.BaseActivity
import app.utils.ThemeListLoader
import com.bumptech.glide.Glide
import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R
import display.Screen
import state.GameState

/**
 * Style gallery. The extra "style select" picks the list and the WallpaperSelectLambda code:
 * wallpapers 0, zipper style 1, row style (and anything else) 2.
 */
class ActivityAllStyle : BaseActivity() {

    @JvmField var adapter: StyleAdapter? = null

    companion object {
        private val WALLPAPERS = intArrayOf(R.drawable.wall_1, R.drawable.wall_2, R.drawable.wall_3, R.drawable.wall_4, R.drawable.wall_5)
        private val ROWS = intArrayOf(R.drawable.row_1, R.drawable.row_2, R.drawable.row_3)

        /** Asks for the overlay permission; OK opens its system screen. */
        @JvmStatic
        fun showPermissionDialog(activity: ActivityAllStyle) {
            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.permission_dialog)
            dialog.show()
            // Glide loads the raw animation into the dialog's image view once the dialog is shown.
            Glide.with(activity).load(R.raw.dialog).into(dialog.findViewById<ImageView>(R.id.animationView))
            // The dialog box takes 80% of the screen width, e.g. 1080 px gives 864 px.
            dialog.findViewById<View>(R.id.main_lay).layoutParams.width = (Screen.width * 0.8).toInt()
            // ButtonClickListener code 4 receives the dialog to dismiss and the activity to make
            // the request from.
            dialog.findViewById<View>(R.id.buttonOk).setOnClickListener(ButtonClickListener(dialog, 4, activity))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_style)
        val style = intent.getStringExtra("style select")
        // The extra is compared with localized string resources, so it must carry the translated
        // text; a null extra also lands in 2.
        val code = when (style) {
            getString(R.string.wallpapers) -> 0
            getString(R.string.zipperStyle) -> 1
            else -> 2
        }
        val images = when (code) {
            0 -> WALLPAPERS
            1 -> ThemeListLoader.ZIPPERS
            else -> ROWS
        }
        val key = when (code) {
            0 -> "SelectedWallpaper"
            1 -> "zipper"
            else -> "row"
        }
        findViewById<TextView>(R.id.titleView).text = style
        // A new WallpaperSelectLambda is made for each tap, with the same code as the list.
        val adapter = StyleAdapter(images) { WallpaperSelectLambda(this, code).invoke(it) }
        // The stored index is framed; an index outside the list's range frames nothing.
        adapter.selectedPosition = GameState.getInt(this, key)
        this.adapter = adapter
        val list = findViewById<RecyclerView>(R.id.styleList)
        list.layoutManager = GridLayoutManager(this, 2)
        list.adapter = adapter
        // Only the zipper list shows the preview button; the other lists leave it as the layout
        // defines it.
        if (code == 1) {
            // The zipper list leads to the preview of the stored zipper.
            val preview = findViewById<View>(R.id.previewButton)
            preview.visibility = View.VISIBLE
            preview.setOnClickListener { startActivity(Intent(this, ZipperThemePreviewActivity::class.java)) }
        }
        findViewById<View>(R.id.backButton).setOnClickListener { DispatchLambda(10, this).invoke() }
    }
}
