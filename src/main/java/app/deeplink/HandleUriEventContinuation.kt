/*
 * Suspending extension that forwards a URI together with an input event to the handler's
 * navigation.
 */
package app.deeplink

import android.net.Uri
import android.view.InputEvent

internal suspend fun DeepLinkHandler.handleUriEvent(uri: Uri, event: InputEvent) {
    this.navigation.processUriEvent(uri, event)
}
