/*
 * Language picker: a RecyclerView of names from two parallel string arrays, with the row whose
 * code matches languageCode shaded. The starting code comes from the "language_code" preference,
 * with "en" as the fallback. A tap only changes languageCode and redraws. Forward runs
 * LanguageNavigationAction branch 0, while back and the system back press both run branch 1.
 * fromSplash holds the "LANG_SCREEN" argument.
 */
package livewallpaper.aod.screenlock.zipper.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ScreenHolder
import app.handlers.LanguageBindingInflater
import app.handlers.LanguageNavigationAction
import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R
import databinding.FragmentLanguageBinding
import livewallpaper.aod.screenlock.zipper.MainActivity
import prefs.Prefs
import utils.Analytics

class LanguageFragment : ScreenHolder<FragmentLanguageBinding>(LanguageBindingInflater.INSTANCE) {

    @JvmField
    var prefs: Prefs? = null
    @JvmField
    var fromSplash = false
    @JvmField
    var languageCode = "en"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setBackgroundResource(MainActivity.backgroundResId)
        prefs = Prefs(requireContext())
        // A missing argument bundle or a missing key both yield false.
        fromSplash = arguments?.getBoolean("LANG_SCREEN") ?: false
        // The elvis guards against a null return from Prefs.getString, so languageCode is never
        // null.
        languageCode = Prefs.getString(requireContext(), "language_code", "en") ?: "en"

        // names and codes must have the same order and length. names sets the row count and each
        // row reads position n from both arrays, so a shorter codes array throws when its extra
        // rows bind.
        val names = resources.getStringArray(R.array.language_names)
        val codes = resources.getStringArray(R.array.language_codes)
        binding.conversationDetail.layoutManager = LinearLayoutManager(requireContext())
        binding.conversationDetail.adapter = Languages(names, codes)

        binding.forwardBtn.setOnClickListener { LanguageNavigationAction(this, 0).invoke() }
        binding.backBtn.setOnClickListener { LanguageNavigationAction(this, 1).invoke() }
        Analytics.handleBackPress(this) { LanguageNavigationAction(this, 1).invoke() }
    }

    private inner class Languages(
        private val names: Array<String>,
        private val codes: Array<String>
    ) : RecyclerView.Adapter<Languages.Row>() {

        inner class Row(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun getItemCount(): Int = names.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
            val text = TextView(parent.context)
            text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            text.setPadding(48, 36, 48, 36)
            text.textSize = 18f
            text.setTextColor(0xFF222222.toInt())
            return Row(text)
        }

        override fun onBindViewHolder(holder: Row, position: Int) {
            holder.text.text = names[position]
            // The matching row gets a translucent black tint and every other row is cleared. The
            // clearing matters because recycled rows keep their last background.
            holder.text.setBackgroundColor(if (codes[position] == languageCode) 0x33000000 else Color.TRANSPARENT)
            // A tap selects the language; forward stores and applies it.
            holder.text.setOnClickListener {
                // The position is read when the tap happens rather than captured at bind time, so
                // it names the row's current item. notifyDataSetChanged then rebinds every row,
                // which moves the shading.
                languageCode = codes[holder.bindingAdapterPosition]
                notifyDataSetChanged()
            }
        }
    }
}
