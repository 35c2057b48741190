/*
 * Suspending extension that returns whatever the handler's navigation yields from awaitResult,
 * possibly null.
 */
package app.deeplink

internal suspend fun DeepLinkHandler.suspendInvoke(): Any? {
    return this.navigation.awaitResult()
}
