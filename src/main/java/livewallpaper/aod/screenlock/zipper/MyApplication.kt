package livewallpaper.aod.screenlock.zipper

import android.app.Application
import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Shows the app-open ad whenever the app comes to the foreground.
        AdOpenApp(this, getString(R.string.id_app_open))
    }
}
