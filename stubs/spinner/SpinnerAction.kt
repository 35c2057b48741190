// Stand-in for PowerSpinnerView's private window-update runnable: applies the view's public popup settings to its window.
package spinner

import com.skydoves.powerspinner.PowerSpinnerView

class SpinnerAction(private val view: PowerSpinnerView, private val kind: Int) : Runnable {
    override fun run() {
        val window = view.spinnerWindow
        window.width = if (view.spinnerPopupWidth > 0) view.spinnerPopupWidth else view.width
        if (view.spinnerPopupHeight > 0) window.height = view.spinnerPopupHeight
        window.isOutsideTouchable = true
        window.elevation = view.spinnerPopupElevation.toFloat()
    }
}
