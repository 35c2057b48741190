// Stand-in for the privacy-sandbox MeasurementManager (attribution manager) bundled with the ads SDK (not served here).
package app.deeplink

import android.net.Uri
import android.util.Log
import android.view.InputEvent

open class AttributionManager {
    // registerTrigger
    open suspend fun processUri(uri: Uri) {
        Log.d("AttributionManager", "trigger $uri")
    }

    // registerSource
    open suspend fun processUriEvent(uri: Uri, event: InputEvent) {
        Log.d("AttributionManager", "source $uri")
    }

    // getMeasurementApiStatus: 0, the measurement API is not available here
    open suspend fun awaitResult(): Any? = 0
}
