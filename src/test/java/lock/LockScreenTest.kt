/*
 * Drives the zipper lock screen. LockScreenService builds the scene when created, touches reach it
 * through the service's drawer view, and UpdateLoop.update() advances it one frame per call. Scene
 * state lives in global objects such as TouchState, GameState and Screen, so tearDown destroys
 * both services and releases LockScene before the next test. Tests supply by hand what the app
 * runs on its own clock: after a drag they run enough updates for the animation, then idle the
 * main looper so posted work, such as the service stopping itself, takes effect. Some tests build
 * the scene with LockScene.build alone and call the head's touch handlers directly, with no
 * service.
 */
package lock

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import org.robolectric.RuntimeEnvironment
import app.wallpaper.FinishListener
import app.wallpaper.Ticker
import app.wallpaper.UpdateLoop
import display.Screen
import livewallpaper.aod.screenlock.zipper.service.LiveService
import livewallpaper.aod.screenlock.zipper.service.LockScreenService
import lockscreen.LockScene
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import state.GameState
import timing.Durations
import touch.TouchState
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class LockScreenTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private var lock: ServiceController<LockScreenService>? = null
    private var live: ServiceController<LiveService>? = null

    @After
    fun tearDown() {
        lock?.destroy()
        live?.destroy()
        // The scene is global, so releasing it here keeps one test's head and labels from carrying
        // into the next.
        LockScene.release()
    }

    private fun startLock(): LockScreenService {
        // create() runs onCreate, which attaches the lock view; idling lets any posted setup
        // finish before touches are sent.
        lock = Robolectric.buildService(LockScreenService::class.java).create()
        shadowOf(Looper.getMainLooper()).idle()
        return lock!!.get()
    }

    private fun touch(service: LockScreenService, action: Int, y: Double) {
        // Every event is placed on the head's horizontal centre, so only y decides where the
        // finger is.
        val x = TouchState.touchedNode!!.getCenterX().toFloat()
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, action, x, y.toFloat(), 0)
        // The event enters through the service's drawer view, the same path a screen touch takes.
        service.drawer.dispatchTouchEvent(event)
        event.recycle()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger takes the head, pulls it down to [to] and lets go. */
    private fun drag(service: LockScreenService, to: Double) {
        val head = TouchState.touchedNode!!
        touch(service, MotionEvent.ACTION_DOWN, head.getCenterY())
        touch(service, MotionEvent.ACTION_MOVE, to / 2.0)
        touch(service, MotionEvent.ACTION_MOVE, to)
        // One update between the last move and the release applies the move to the head, as the
        // first test checks after its own update.
        UpdateLoop.update()
        touch(service, MotionEvent.ACTION_UP, to)
    }

    private fun run(updates: Int) {
        // Each update is one frame; idling afterwards runs whatever those frames posted to the
        // main looper.
        repeat(updates) { UpdateLoop.update() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun dragPastTheMiddleOpensTheRowsAndUnlocks() {
        val service = startLock()
        assertTrue(service.lockView!!.isAttachedToWindow)
        // The scene is built with twelve left-side row shapes.
        assertEquals(12, GameState.leftShapes!!.size)
        val head = TouchState.touchedNode!!
        // A drag to 0.45 of the screen height unlocks here, while the 0.2 drag in
        // shortDragGoesBackAndStaysLocked does not.
        val to = Screen.height * 0.45
        val row = GameState.leftShapes!![0]
        touch(service, MotionEvent.ACTION_DOWN, head.getCenterY())
        touch(service, MotionEvent.ACTION_MOVE, to)
        UpdateLoop.update()
        // The head's top lands at the finger's y less height/1.6. For example, on a 1000-tall
        // screen with a 160-tall head, to is 450 and the top lands at 350.
        assertEquals(to - head.height / 1.6, head.getTop(), 0.01)
        // Pulling the head down already narrows the first left row below half the screen width.
        assertTrue(row.width < Screen.width / 2.0)
        touch(service, MotionEvent.ACTION_UP, to)
        assertTrue(TouchState.slidingDown)
        // Durations.base plus 230 updates is enough here for the scene to finish, after which the
        // service removes the lock view and stops itself.
        run(Durations.base + 230)
        assertNull(service.lockView)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun shortDragGoesBackAndStaysLocked() {
        val service = startLock()
        // A drag to 0.2 of the height falls short, so after release the head returns to top 0.0
        // and the service keeps running.
        drag(service, Screen.height * 0.2)
        run(Durations.base + 230)
        assertEquals(0.0, TouchState.touchedNode!!.getTop(), 0.01)
        assertTrue(service.lockView!!.isAttachedToWindow)
        assertFalse(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun pinIsAskedAndAWrongOneRefused() {
        // The key is written with its trailing space, exactly as given. With a PIN stored, a full
        // unlock drag leaves the lock view up.
        GameState.saveString(app, "PasswordSet ", "1")
        GameState.saveString(app, "pass", "1234")
        val service = startLock()
        drag(service, Screen.height * 0.45)
        run(Durations.base + 230)
        assertNotNull(service.lockView)
        // The OK button is taken as the third child of the PIN field's parent, so this line
        // depends on the order in which those views are added.
        val ok = (service.pinInput!!.parent as ViewGroup).getChildAt(2)
        service.pinInput!!.setText("0000")
        ok.performClick()
        // A wrong PIN shows "Wrong PIN" and keeps the lock view, while the right one below removes
        // it.
        assertEquals("Wrong PIN", service.pinMessage!!.text.toString())
        assertNotNull(service.lockView)
        service.pinInput!!.setText("1234")
        ok.performClick()
        assertNull(service.lockView)
    }

    @Test
    fun clockLabelShowsTheTime() {
        startLock()
        // The time is read before and after the update, so a minute that rolls over during the
        // update still matches one of the two HH:mm strings.
        val before = Calendar.getInstance()
        UpdateLoop.update()
        val after = Calendar.getInstance()
        val shown = GameState.timeLabel!!.text
        val times = listOf(before, after).map { String.format("%02d:%02d", it.get(Calendar.HOUR_OF_DAY), it.get(Calendar.MINUTE)) }
        assertTrue(shown, shown in times)
        assertTrue(GameState.dateLabel!!.text.isNotEmpty())
    }

    @Test
    fun screenOffShowsTheLockOnlyWhenActive() {
        live = Robolectric.buildService(LiveService::class.java).create()
        // While "active" is unset, the screen-off broadcast must start no service.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedService)
        GameState.saveString(app, "active", "1")
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedService removes the intent it returns, so this reads the service started by
        // the second broadcast only.
        val started = shadowOf(app).nextStartedService
        assertEquals(LockScreenService::class.java.name, started.component!!.className)
    }

    @Test
    fun moveDragsOnlyWhileTouchingAndSlidesDownFar() {
        LockScene.build(app)
        val head = TouchState.touchedNode!!
        // While TouchState.touching is false, a move is ignored and the head stays at top 0.
        head.handleTouchMove(Screen.height * 0.5)
        assertEquals(0.0, head.getTop(), 0.0)
        TouchState.touching = true
        // The finger y is chosen so that y less height/1.6 comes to 0.9 of the screen height,
        // which is deep enough to set slidingDown.
        val far = Screen.height * 0.9 + head.height / 1.6
        head.handleTouchMove(far)
        assertTrue(TouchState.slidingDown)
        assertEquals(Screen.height * 0.9, head.getTop(), 0.01)
    }

    @Test
    fun clockFadesWhileTheHeadPassesItAndReturnsWhenTheHeadIsAbove() {
        LockScene.build(app)
        val head = TouchState.touchedNode!!
        val clock = GameState.timeLabel!!
        // With the head 100 below the clock's top, the next update must leave the clock below full
        // alpha 255.
        head.y = clock.getTop() + 100.0
        UpdateLoop.update()
        assertTrue(clock.alpha < 255.0)
        // With the head back at the top, one update restores full alpha.
        head.y = 0.0
        UpdateLoop.update()
        assertEquals(255.0, clock.alpha, 0.0)
    }

    @Test
    fun touchUpBelowTheLimitGoesOnDownAndWhileSlidingStopsAtEightTenths() {
        LockScene.build(app)
        val head = TouchState.touchedNode!!
        head.y = Screen.height * 0.7
        // The hit test at the head's centre must succeed before handleTouchUp is called.
        assertTrue(head.handleTouch(head.getCenterX(), head.getCenterY()))
        head.handleTouchUp()
        assertTrue(TouchState.slidingDown)
        // A second release at 0.5 while already sliding must end, after Durations.base updates, at
        // 0.8 of the height rather than back at the top.
        head.y = Screen.height * 0.5
        head.handleTouch(head.getCenterX(), head.getCenterY())
        head.handleTouchUp()
        repeat(Durations.base) { UpdateLoop.update() }
        assertEquals(Screen.height * 0.8, head.getTop(), 0.01)
    }

    @Test
    fun tickerFiresItsListenersOnceAfterItsDuration() {
        var fired = 0
        val ticker = Ticker(2)
        ticker.addFinishListener(FinishListener { fired++ })
        // A tick before start() must not advance elapsed.
        Ticker.tickAll()
        assertEquals(0, ticker.elapsed)
        ticker.start()
        // After start, two ticks leave the listener unfired, and two more fire it exactly once
        // rather than once per tick.
        Ticker.tickAll()
        Ticker.tickAll()
        assertEquals(0, fired)
        Ticker.tickAll()
        Ticker.tickAll()
        assertEquals(1, fired)
    }

    @Test
    fun closingFadesTheSceneOnceAndStopsWhenStopped() {
        val root = LockScene.build(app)
        // At 1.7 screen heights the head is past the bottom, so the next update starts closing.
        // update returns true here, and false once GameState.stopped is set.
        TouchState.touchedNode!!.y = Screen.height * 1.7
        assertTrue(UpdateLoop.update())
        assertTrue(GameState.closing)
        val fade = root.activeTween!!
        UpdateLoop.update()
        // The fade tween is created once: a later update keeps the same activeTween instead of
        // starting a new one.
        assertTrue(fade === root.activeTween)
        // 250 more updates must bring the root's alpha to 0.
        repeat(250) { UpdateLoop.update() }
        assertEquals(0.0, root.alpha, 0.01)
        GameState.stopped = true
        assertFalse(UpdateLoop.update())
    }
}
