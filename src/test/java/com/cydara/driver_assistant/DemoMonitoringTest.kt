/*
 * Drives DemoMonitoringActivity through its steps by feeding eye readings and letting time pass,
 * checking sound player states, snackbar and alert texts, and the screen it opens next. setUp runs
 * monitoringHost, aims the backend property at an address where nothing listens, then sets up the
 * activity. The tests cover the full walk-through, a skip partway, and releasing the players on
 * destroy.
 */
package com.cydara.driver_assistant

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.cydara.driver_assistant.features.monitoring.demo.DemoMonitoringActivity
import com.cydara.driver_assistant.features.subscription.SubscriptionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer.State.END
import org.robolectric.shadows.ShadowMediaPlayer.State.PAUSED
import org.robolectric.shadows.ShadowMediaPlayer.State.PREPARED
import org.robolectric.shadows.ShadowMediaPlayer.State.STARTED

@RunWith(RobolectricTestRunner::class)
class DemoMonitoringTest {

    /**
     * Built at construction, but only created, started and resumed by setup() in setUp.
     */
    private val controller = Robolectric.buildActivity(DemoMonitoringActivity::class.java, Intent(app, DemoMonitoringActivity::class.java))
    private val demo get() = controller.get()

    @Before
    fun setUp() {
        monitoringHost()
        // The demo's closed eyes raise a real alert, whose upload finds no backend here.
        System.setProperty("driver_assistant.backend", "http://127.0.0.1:9/v1/")
        controller.setup()
        idle() // the camera starts
    }

    @After
    fun tearDown() {
        System.clearProperty("driver_assistant.backend")
    }

    /**
     * Null unless a snackbar text is on screen, so a dismissed snackbar doesn't return its old
     * text.
     */
    private fun snack() = demo.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.takeIf { it.isShown }?.text?.toString()
    private fun text(id: Int) = demo.findViewById<TextView>(id).text.toString()

    /** Eyes closed for more than 900 ms of the wall clock, which the demo measures, then open. */
    private fun longClose() {
        feed(CLOSED, 1000)
        Thread.sleep(1000)
        feed(OPEN)
    }

    @Test
    fun demoWalksThroughEachStepThenOpensMonitoring() {
        // The welcome sound starts as soon as the demo is set up; a second of open eyes then moves
        // on to the close-eyes instruction.
        assertEquals(STARTED, demo.sound("welcomeSoundPlayer"))
        feed(OPEN, 1000)
        assertEquals(STARTED, demo.sound("closeEyesSoundPlayer"))
        feed(CLOSED) // a blink while the instruction plays...
        feed(OPEN)
        Thread.sleep(1000)
        feed(OPEN, 700)
        feed(CLOSED, 400) // ...and a short close as it ends don't pass the step
        feed(OPEN)
        assertEquals(PREPARED, demo.sound("moveOutSoundPlayer"))
        feed(OPEN, 1300)
        // After more open eyes without a long close, the demo prompts again by snackbar.
        assertEquals(app.getString(R.string.close_eyes), snack())
        // A short close after the prompt still leaves the move-out sound unstarted.
        feed(CLOSED)
        feed(OPEN)
        assertEquals(PREPARED, demo.sound("moveOutSoundPlayer"))
        // Only a close longer than 900 ms starts the move-out sound.
        longClose()
        assertEquals(STARTED, demo.sound("moveOutSoundPlayer"))
        feed(OPEN, 1300)
        assertEquals(app.getString(R.string.move_out_of_camera), snack())
        // Two seconds of pass after the move-out prompt start the lost-driver sound, and 1.5 more
        // start the good-job sound.
        pass(2000)
        assertEquals(STARTED, demo.sound("lostDriverSoundPlayer"))
        pass(1500)
        assertEquals(STARTED, demo.sound("goodJobSoundPlayer"))
        pass(4000)
        assertEquals(app.getString(R.string.alert_driving_2_hours), text(R.id.tv_top_alert))
        pass(3600) // the 8 h alert replaces the 2 h one after it slid away
        assertEquals(app.getString(R.string.alert_driving_8_hours), text(R.id.tv_top_alert))
        // Null means no activity has been started yet; monitoring opens only 3400 after the 8 h
        // alert.
        assertEquals(null, nextScreen(demo))
        pass(3400)
        assertEquals("MonitoringActivity", nextScreen(demo))
    }

    @Test
    fun skipEndsTheDemoAtOnce() {
        val skip = demo.findViewById<View>(R.id.tv_demo_skip)
        // The skip is hidden at the start and shows once a second of open eyes has moved the demo
        // on.
        assertFalse(skip.isShown)
        feed(OPEN, 1000)
        assertTrue(skip.isShown)
        // A subscription dialog closed before the skip doesn't bring the demo back 10 s later.
        SubscriptionFragment().show(demo.supportFragmentManager, SubscriptionFragment.TAG)
        idle()
        (demo.supportFragmentManager.findFragmentByTag(SubscriptionFragment.TAG) as SubscriptionFragment).dismiss()
        idle()
        skip.performClick()
        idle()
        // Skipping pauses the instruction and opens monitoring at once; a long close afterwards
        // must not start the next step.
        assertEquals(PAUSED, demo.sound("closeEyesSoundPlayer"))
        assertEquals("MonitoringActivity", nextScreen(demo))
        longClose()
        assertNotEquals(STARTED, demo.sound("moveOutSoundPlayer"))
        pass(10_000)
        // The skip is still hidden and the sound still paused after the 10 s, so dismissing the
        // dialog didn't revive the demo.
        assertFalse(skip.isShown)
        assertEquals(PAUSED, demo.sound("closeEyesSoundPlayer"))
    }

    @Test
    fun closingTheDemoReleasesItsSoundPlayers() {
        // Destroying the activity releases every player, which Robolectric's shadow reports as
        // END; the name is the assertion message, so a failure names the player still held.
        controller.pause().stop().destroy()
        for (name in listOf("welcomeSoundPlayer", "closeEyesSoundPlayer", "moveOutSoundPlayer", "goodJobSoundPlayer",
            "alertSoundPlayer", "loopSoundPlayer", "lostDriverSoundPlayer", "drivingMoreThan2HoursPlayer", "drivingMoreThan8HoursPlayer")) {
            assertEquals(name, END, demo.sound(name))
        }
    }
}
