/*
 * Suspending extension that forwards the given URI to the handler's navigation object.
 */
package app.deeplink

import android.net.Uri

internal suspend fun DeepLinkHandler.handleUri(uri: Uri) {
    this.navigation.processUri(uri)
}
