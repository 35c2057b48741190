/*
 * Checks that the three DeepLinkHandler extension calls reach the AttributionManager it wraps, in
 * order. A recording subclass appends each argument to calls, and runBlocking runs the suspend
 * calls one after another. The value suspendInvoke returns must be the one awaitResult gives.
 */
package services

import android.net.Uri
import android.view.InputEvent
import android.view.MotionEvent
import app.deeplink.AttributionManager
import app.deeplink.DeepLinkHandler
import app.deeplink.handleUri
import app.deeplink.handleUriEvent
import app.deeplink.suspendInvoke
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AttributionTest {
    @Test
    fun theThreeAttributionCallsReachTheManager() {
        val calls = mutableListOf<Any>()
        val manager = object : AttributionManager() {
            override suspend fun processUri(uri: Uri) { calls.add(uri) }
            override suspend fun processUriEvent(uri: Uri, event: InputEvent) { calls.add(listOf(uri, event)) }
            // Returns 1, not the base class's 0, so the status check can tell this override's
            // value from the default.
            override suspend fun awaitResult(): Any? = 1
        }
        val handler = DeepLinkHandler(manager)
        val uri = Uri.parse("https://example.com/trigger")
        val event = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 0f, 0f, 0)
        val status = runBlocking {
            handler.handleUri(uri)
            handler.handleUriEvent(uri, event)
            handler.suspendInvoke()
        }
        assertEquals(listOf(uri, listOf(uri, event)), calls)
        assertEquals(1, status)
    }
}
