/*
 * Runs MonitoringActivity against a local BackendServer, with the backend property set before
 * setup, and collects every MonitoringViewEvent the view model emits. The tests feed eye readings,
 * GPS fixes and light readings, let time pass, and check sound player states, views, the stored
 * tracking start time and the JSON the backend receives. They cover alerts, the lost-driver sound,
 * stream mode, event contents, long-drive alerts, picture-in-picture and GPS loss.
 */
package com.cydara.driver_assistant

import android.content.Intent
import android.content.pm.PackageManager.FEATURE_PICTURE_IN_PICTURE
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.cydara.driver_assistant.backend.BackendServer
import com.cydara.driver_assistant.features.monitoring.MonitoringActivity
import com.cydara.driver_assistant.features.monitoring.MonitoringViewEvent
import com.cydara.driver_assistant.features.monitoring.MonitoringViewModel
import com.cydara.driver_assistant.features.monitoring.ShowLocationPromptEvent
import com.cydara.driver_assistant.features.monitoring.ShowTopAlertEvent
import com.google.android.gms.ads.AdView
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer.State.PAUSED
import org.robolectric.shadows.ShadowMediaPlayer.State.PLAYBACK_COMPLETED
import org.robolectric.shadows.ShadowMediaPlayer.State.PREPARED
import org.robolectric.shadows.ShadowMediaPlayer.State.STARTED
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MonitoringTest {

    /**
     * Started when JUnit creates the instance, which happens once per test method, and stopped in
     * tearDown.
     */
    private val backend = BackendServer().start()
    private val controller = Robolectric.buildActivity(MonitoringActivity::class.java, Intent(app, MonitoringActivity::class.java))
    private val screen get() = controller.get()
    /**
     * Filled only from the end of setup, where the observer is added; observeForever needs no
     * lifecycle owner.
     */
    private val events = mutableListOf<MonitoringViewEvent>()
    private val locations get() = shadowOf(app.getSystemService(LocationManager::class.java))
    /**
     * Reads 0 both when the key is missing and when it holds 0.
     */
    private val trackingStart get() = prefs().getLong("preference_time_of_start_tracking", 0)

    @Before
    fun setUp() {
        monitoringHost()
        System.setProperty("driver_assistant.backend", backend.baseUrl())
        controller.setup()
        ViewModelProvider(screen).get(MonitoringViewModel::class.java).eventData.observeForever { events += it }
        idle() // the camera starts
    }

    @After
    fun tearDown() {
        System.clearProperty("driver_assistant.backend")
        backend.stop()
    }

    /**
     * Every click is followed by pass(1000), so checks see the click's effects a second later.
     */
    private fun click(id: Int) = screen.findViewById<View>(id).performClick().also { pass(1000) }
    private fun shown(id: Int) = screen.findViewById<View>(id).visibility == View.VISIBLE
    private fun sound(name: String) = screen.sound(name)
    /**
     * The position is fixed, and the event test expects it back as the location; only the speed
     * differs between calls.
     */
    private fun drive(speed: Float) = locations.simulateLocation(
        Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.5; longitude = 13.25; this.speed = speed })

    /** GPS switched off: the system tells the registered listeners (Robolectric does not once an activity exists). */
    private fun gpsOff() = locations.run {
        setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locationUpdateListeners.forEach { it.onProviderDisabled(LocationManager.GPS_PROVIDER) }
        idle()
    }

    /** The events the backend has recorded, waiting for the upload that runs on OkHttp's thread. */
    private fun uploaded(): List<String> {
        val end = System.currentTimeMillis() + 15_000
        // Returns at the first recorded event, so callers that use single() fail if more had
        // already arrived.
        while (backend.received("events").isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20).also { idle() }
        return backend.received("events")
    }

    @Test
    fun monitoringAlertsOnClosedEyesAndLostDriverAndUploadsTheEvent() {
        // The loader shows until the first face reading.
        assertTrue(shown(R.id.pb_main_loader))
        assertTrue(shown(R.id.banner))
        assertNotNull(screen.findViewById<AdView>(R.id.banner).adListener)
        feed(OPEN)
        assertFalse(shown(R.id.pb_main_loader))

        click(R.id.btn_start_monitoring)
        assertTrue(screen.findViewById<View>(R.id.view_scanning_animation).translationY > 0)
        assertFalse(shown(R.id.btn_start_monitoring))
        assertTrue(shown(R.id.btn_stop_monitoring))
        // Starting monitoring stores a start time, which stopping resets to 0 further down.
        assertTrue(trackingStart > 0)
        assertTrue(screen.findViewById<View>(R.id.iv_pip).scaleX > 1f)

        // One second closed starts the alert; a second more completes it and the loop sound takes
        // over, and open eyes then pause the loop.
        feed(CLOSED, 1000)
        assertEquals(STARTED, sound("alertSoundPlayer"))
        feed(CLOSED, 1000)
        assertEquals(PLAYBACK_COMPLETED, sound("alertSoundPlayer"))
        assertEquals(STARTED, sound("loopSoundPlayer"))
        feed(OPEN)
        assertEquals(PAUSED, sound("loopSoundPlayer"))
        // Nine open seconds give the event time to upload.
        feed(OPEN, 9000)
        assertEquals("landmark-468", JsonParser.parseString(uploaded().single()).asJsonObject["format"].asString)

        // At speed 12, two seconds of pass start the lost-driver sound.
        drive(12f)
        pass(2000)
        assertEquals(STARTED, sound("lostDriverSoundPlayer"))

        click(R.id.btn_stop_monitoring)
        assertTrue(shown(R.id.btn_start_monitoring))
        assertFalse(shown(R.id.btn_stop_monitoring))
        assertEquals(0L, trackingStart)
        click(R.id.settings)
        assertEquals("SettingsActivity", nextScreen(screen))
        click(R.id.tv_demo)
        assertEquals("DemoMonitoringActivity", nextScreen(screen))
    }

    @Test
    fun alertNeedsBothEyesBelowThresholdFor900MsWhileMonitoring() {
        // Closed eyes before monitoring starts raise no alert.
        feed(CLOSED, 1500)
        click(R.id.btn_start_monitoring)
        // 0.11 doesn't count as closed but 0.109 does; one eye open, or 800 ms closed broken by
        // 300 ms open, doesn't alert either.
        feed(0.11f, 1500)
        feed(CLOSED, 1500, leftEar = OPEN)
        feed(CLOSED, 800)
        feed(OPEN, 300)
        assertEquals(PREPARED, sound("alertSoundPlayer"))
        feed(0.109f, 1000)
        assertEquals(STARTED, sound("alertSoundPlayer"))
    }

    @Test
    fun driverLostSoundsOnlyWhileMonitoringAtTenOrMore() {
        // Speed 12 before monitoring and 9.9 during it leave the sound PREPARED; 10 starts it, so
        // the limit includes 10.
        drive(12f)
        feed(OPEN)
        pass(2000)
        drive(9.9f)
        click(R.id.btn_start_monitoring)
        pass(2000)
        assertEquals(PREPARED, sound("lostDriverSoundPlayer"))
        drive(10f)
        pass(2000)
        assertEquals(STARTED, sound("lostDriverSoundPlayer"))
        // Back in view with one eye reading closed: only finding the face stops the sound.
        feed(CLOSED, leftEar = OPEN)
        assertEquals(PAUSED, sound("lostDriverSoundPlayer"))
    }

    @Test
    fun streamModePlaysTheStreamAddressFromThePreferences() {
        // commit writes synchronously, so the values are stored before the screen reads them; the
        // file name must match the one the activity uses.
        app.getSharedPreferences("features.monitoring.MonitoringActivity", 0).edit()
            .putBoolean("use_stream", true).putString("stream_url", "rtsp://camera.local/live").commit()
        val streamScreen = openScreen(MonitoringActivity::class.java)
        // An endPoint on the stream player equal to the configured address shows that stream mode
        // is in use.
        assertEquals("rtsp://camera.local/live", streamScreen.field("vlcVideoLibrary")?.field("endPoint"))
    }

    @Test
    fun eventHoldsFramesOf20SecondsWithFpsLocationSpeedAndBrightness() {
        click(R.id.btn_start_monitoring)
        drive(12f)
        val sensors = app.getSystemService(SensorManager::class.java)
        // A light reading of 42, expected back as the event's brightness.
        shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_LIGHT), floatArrayOf(42f)).build())
        // Four closed-eye frames with timestamps in microseconds.
        for (micros in listOf(0L, 5_000_000L, 20_000_000L, 25_000_000L)) graphFrame(CLOSED, micros).also { pass(300) }
        pass(10_000)
        val event = JsonParser.parseString(uploaded().single()).asJsonObject
        // Frames within 20 s of the last are kept: 25,000,000 − 20,000,000 = 5,000,000, so the
        // frame at 0 drops and the one at 5,000,000 stays.
        assertEquals(listOf(5_000_000L, 20_000_000L, 25_000_000L), event["frames"].asJsonArray.map { it.asJsonObject["timestamp"].asLong })
        // Three kept frames over the 20 s they span give 3 / 20 = 0.15.
        assertEquals(0.15f, event["fps"].asFloat, 1e-6f)
        assertEquals(JsonParser.parseString("""{"latitude":52.5,"longitude":13.25}"""), event["location"])
        assertEquals(12f, event["velocity"].asFloat)
        assertEquals(42f, event["brightness"].asFloat)
    }

    @Test
    fun longDriveAlertsShowOnceInEachWindow() {
        click(R.id.btn_start_monitoring)
        // Each value back-dates the start time; 2.15 and 6.15 fall in a window already alerted and
        // 1.95 comes before the first, so three alerts are expected.
        for (hours in listOf(1.95, 2.05, 2.15, 4.05, 6.15, 8.05)) {
            // For 2.05 h the start is 2.05 × 3,600,000 = 7,380,000 ms before now.
            prefs().edit().putLong("preference_time_of_start_tracking", System.currentTimeMillis() - (hours * 3_600_000).toLong()).commit()
            feed(OPEN, 300)
            if (hours == 2.05) assertEquals(STARTED, sound("drivingMoreThan2HoursPlayer"))
            pass(1000)
        }
        assertEquals(listOf(ShowTopAlertEvent(R.string.alert_driving_2_hours, R.color.alert_yellow),
            ShowTopAlertEvent(R.string.alert_driving_4_hours, R.color.alert_yellow),
            ShowTopAlertEvent(R.string.alert_driving_8_hours, R.color.alert_red)), events.filterIsInstance<ShowTopAlertEvent>())
        val alert = screen.findViewById<TextView>(R.id.tv_top_alert)
        assertEquals(app.getString(R.string.alert_driving_8_hours), alert.text.toString())
        // The last alert's text and red background replace the earlier yellow one.
        assertEquals(app.getColor(R.color.alert_red), (alert.background as android.graphics.drawable.ColorDrawable).color)
        assertEquals(PLAYBACK_COMPLETED, sound("drivingMoreThan8HoursPlayer"))
    }

    @Test
    fun pictureInPictureOnlyWhileMonitoring() {
        // Leaving before monitoring starts doesn't enter PiP, even though the feature is
        // available.
        shadowOf(app.packageManager).setSystemFeature(FEATURE_PICTURE_IN_PICTURE, true)
        controller.userLeaving()
        click(R.id.btn_start_monitoring)
        shadowOf(app.packageManager).setSystemFeature(FEATURE_PICTURE_IN_PICTURE, false)
        // Without the feature, leaving while monitoring shows a toast instead.
        controller.userLeaving()
        assertEquals(app.getString(R.string.cant_start_pip_alert), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isInPictureInPictureMode)
        shadowOf(app.packageManager).setSystemFeature(FEATURE_PICTURE_IN_PICTURE, true)
        // With the feature, the PiP icon enters PiP, where the stop button is hidden.
        click(R.id.iv_pip)
        assertTrue(screen.isInPictureInPictureMode)
        assertFalse(shown(R.id.btn_stop_monitoring))
    }

    @Test
    fun gpsOffAsksForLocationSettingsOrLeavesPictureInPicture() {
        click(R.id.btn_start_monitoring)
        gpsOff()
        // Outside PiP, GPS going off emits the location prompt.
        assertTrue(ShowLocationPromptEvent in events)
        // Called directly, so the activity is told it is in PiP before GPS goes off again.
        screen.onPictureInPictureModeChanged(true, Configuration(screen.resources.configuration))
        gpsOff()
        // In PiP, GPS going off finishes the screen and starts MonitoringActivity anew.
        assertTrue(screen.isFinishing)
        assertEquals("MonitoringActivity", nextScreen(screen))
    }
}
