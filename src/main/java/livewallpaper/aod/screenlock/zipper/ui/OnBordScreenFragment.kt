/*
 * Intro pager built from a string array, one centred TextView per string, with a dots indicator
 * tied to the pager. Both ways out, next on the last page and skip, run DispatchLambda branch 16.
 */
package livewallpaper.aod.screenlock.zipper.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.dispatch.DispatchLambda
import app.dispatch.ScreenHolder
import app.handlers.MainIntroBindingInflater
import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R
import databinding.FragmentMainIntroBinding
import livewallpaper.aod.screenlock.zipper.MainActivity

class OnBordScreenFragment : ScreenHolder<FragmentMainIntroBinding>(MainIntroBindingInflater.INSTANCE) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setBackgroundResource(MainActivity.backgroundResId)
        val pages = resources.getStringArray(R.array.intro_pages)
        binding.mainSlideViewPager.adapter = IntroPages(pages)
        binding.wormDotsIndicator.setViewPager(binding.mainSlideViewPager)
        // Next moves page by page; on the last page it leaves the intro, as skip does.
        binding.nextApp.setOnClickListener {
            val pager = binding.mainSlideViewPager
            // With three pages, next moves from 0 to 1 and from 1 to 2. At 2, which equals size -
            // 1, it leaves. An empty array leaves on the first tap, since 0 is not below -1.
            if (pager.currentItem < pages.size - 1) {
                pager.currentItem = pager.currentItem + 1
            } else {
                DispatchLambda(16, this).invoke()
            }
        }
        binding.skipApp.setOnClickListener { DispatchLambda(16, this).invoke() }
    }

    private class IntroPages(private val pages: Array<String>) : PagerAdapter() {
        override fun getCount(): Int = pages.size

        /**
         * Each page object is the view itself, so identity is the whole match.
         */
        override fun isViewFromObject(view: View, item: Any): Boolean = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = TextView(container.context)
            page.text = pages[position]
            page.gravity = Gravity.CENTER
            page.textSize = 22f
            page.setTextColor(0xFF222222.toInt())
            // The page is added to the container here; returning it without adding it would leave
            // that page blank.
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            // Pairs with the add above, removing a page's view when the pager drops it.
            container.removeView(item as View)
        }
    }
}
