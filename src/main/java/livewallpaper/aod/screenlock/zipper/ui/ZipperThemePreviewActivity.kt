/*
 * Theme preview activity. Back, apply and preview go to ThemePreviewClickListener branches 0, 1
 * and 2, and ThemeLoadCoroutine runs in lifecycleScope. showZipper sets the zipper image and does
 * nothing before onCreate has set binding.
 */
package livewallpaper.aod.screenlock.zipper.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.databinding.ThemePreviewBinding
import app.handlers.ThemeLoadCoroutine
import app.handlers.ThemePreviewClickListener
import app.receiver.BaseActivity
import com.google.android.gms.internal.ads.io1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Preview of the stored zipper: back, apply and a preview of the lock. */
class ZipperThemePreviewActivity : BaseActivity() {

    @JvmField var binding: ThemePreviewBinding? = null
    @JvmField var adManager: io1? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ThemePreviewBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        adManager = io1.q(this)
        binding.backButton.setOnClickListener(ThemePreviewClickListener(this, 0))
        binding.applyButton.setOnClickListener(ThemePreviewClickListener(this, 1))
        binding.previewButton.setOnClickListener(ThemePreviewClickListener(this, 2))
        // ThemeLoadCoroutine is cast to the suspend block type that launch expects. Running it in
        // lifecycleScope cancels it when the activity is destroyed.
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = ThemeLoadCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun showZipper(image: Int) {
        binding?.zipperImage?.setImageResource(image)
    }
}
