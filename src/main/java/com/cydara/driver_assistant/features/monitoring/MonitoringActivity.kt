/*
 * Runs the monitoring screen as the view side of MonitoringViewModel. Light sensor readings, GPS
 * fixes, face-detection callbacks, clicks, lifecycle changes and picture-in-picture changes are
 * turned into actions and passed to postAction. In return, handleState applies visibility flags to
 * the layout. handleEvent does the one-shot work: playing or stopping alert sounds, animating the
 * top alert and buttons, entering PiP, loading a banner ad and asking for location settings.
 * setupView must run before any sound event or onDestroy, because it creates the lateinit sensor,
 * location manager and media players those paths use.
 */
package com.cydara.driver_assistant.features.monitoring

import android.Manifest
import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.view.WindowManager.LayoutParams
import android.view.animation.OvershootInterpolator

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible

import com.cydara.driver_assistant.R
import com.cydara.driver_assistant.app.App
import com.cydara.driver_assistant.features.monitoring.demo.DemoMonitoringActivity
import com.cydara.driver_assistant.features.settings.SettingsActivity
import com.cydara.driver_assistant.features.subscription.SubscriptionFragment
import com.cydara.driver_assistant.util.extensions.animate
import com.cydara.driver_assistant.util.extensions.testLog
import com.cydara.driver_assistant.util.extensions.getColor
import com.cydara.driver_assistant.util.extensions.setGone
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task

import dagger.hilt.android.AndroidEntryPoint

/**
 * Fade length for the start and stop buttons; a swap between them chains two fades, about 500 ms
 * in total.
 */
private const val BUTTON_SHOW_HIDE_ANIM_DURATION = 250L

@AndroidEntryPoint
open class MonitoringActivity : Hilt_MonitoringActivity(), SensorEventListener {

    companion object {
        /**
         * Starts the screen with a plain explicit intent that carries no extras.
         */
        fun open(context: Context) {
            context.startActivity(Intent(context, MonitoringActivity::class.java))
        }
    }

    private lateinit var sensorManager: SensorManager
    private lateinit var lightSensor: Sensor

    private lateinit var locationManager: LocationManager

    /**
     * The five players are created in setupSoundPlayers, started by play events and released in
     * onDestroy.
     */
    private lateinit var alertSoundPlayer: MediaPlayer
    private lateinit var loopSoundPlayer: MediaPlayer
    private lateinit var lostDriverSoundPlayer: MediaPlayer
    private lateinit var drivingMoreThan2HoursPlayer: MediaPlayer
    private lateinit var drivingMoreThan8HoursPlayer: MediaPlayer

    /**
     * Null until the first highlight request, then built once and reused.
     */
    private var pipHighlightAnimation: ValueAnimator? = null

    private val overshootInterpolator = OvershootInterpolator()

    override fun onResume() {
        super.onResume()
        // javaClass.simpleName gives the runtime class, so a subclass logs its own name.
        logScreen(javaClass.simpleName)
    }

    override fun onPause() {
        super.onPause()
        // The view model answers by stopping every alert sound; onPause also runs when the
        // activity enters picture-in-picture, so sounds stop then too.
        postAction(ActivityPausedAction)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The players are lateinit, so this needs setupView to have created them.
        alertSoundPlayer.release()
        loopSoundPlayer.release()
        lostDriverSoundPlayer.release()
        drivingMoreThan2HoursPlayer.release()
        drivingMoreThan8HoursPlayer.release()
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // The view model starts PiP at once only while monitoring is active, and answers a device
        // without PiP support with ShowPiPDisabledAlertEvent.
        postAction(OnUserLeaveHintAction(isPiPEnabled()))
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        // The inherited flag is updated before the action is posted, so it already matches the
        // system mode when the view model hides or restores the stop button, PiP button and
        // banner.
        isPIPMode = isInPictureInPictureMode
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        postAction(PiPModeChangedAction(isInPictureInPictureMode))
    }

    /**
     * Prepare view to launching monitoring.
     */
    override fun setupView() {
        super.setupView()
        // Stops the display from sleeping while this window is shown.
        window.addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The sensor, location, players, clicks and subscription observer are all wired here, once
        // per setupView call.
        setupLightSensor()
        setupLocationListener()
        setupSoundPlayers()
        setupClickListeners()
        setupSubsListener()
    }

    override fun handleState(state: MonitoringViewState) {
        super.handleState(state)
        with(binding) {
            // Each flag goes straight to setGone. The fade helpers below pass true to show a view
            // before fading it in, so true means shown.
            pbMainLoader.setGone(state.isLoaderVisible)
            settings.setGone(state.isSettingsVisible)
            tvDemo.setGone(state.isViewDemoVisible)
            // The two buttons are faded through handleStartStopButtonsState rather than toggled
            // directly.
            handleStartStopButtonsState(
                state.isStartMonitoringButtonVisible,
                state.isStopMonitoringButtonVisible
            )
            ivPip.setGone(state.isOpenPiPVisible)
            banner.setGone(state.isBannerVisible)
        }
    }

    override fun handleEvent(event: MonitoringViewEvent) {
        // Events without a branch, such as HideSnackEvent and OpenMonitoringEvent, fall to else
        // and are ignored here.
        when (event) {
            is OpenSettingsEvent -> SettingsActivity.open(this)

            is PlayAlertSoundEvent -> alertSoundPlayer.start()
            is PlayLoopAlertSoundEvent -> loopSoundPlayer.start()
            is PlayDriverLostSoundEvent -> lostDriverSoundPlayer.start()

            is StopPlayingAllSoundsEvent -> handleStopPlayingAllSoundsEvent()
            is StopPlayingDriverLostSoundsEvent -> handleStopPlayingFaceLostSoundsEvent()
            is StopPlayingAlertSoundsEvent -> handleStopPlayingAlertSoundsEvent()

            is ShowSubscriptionFragmentEvent -> SubscriptionFragment().show(supportFragmentManager, "SubscriptionFragment")

            is StartScanningAnimationEvent -> handleStartScanningAnimationEvent()

            is ShowTopAlertEvent -> handleShowTopAlertEvent(event)
            is HideTopAlertEvent -> hideTopAlert()

            is PlayDrivingMoreThan2HoursAlertEvent -> drivingMoreThan2HoursPlayer.start()
            is PlayDrivingMoreThan8HoursAlertEvent -> drivingMoreThan8HoursPlayer.start()
            is OpenDemoEvent -> DemoMonitoringActivity.open(this)

            is StartPiPModeEvent -> handleStartPiPMode()
            is ShowPiPDisabledAlertEvent -> handleShowPiPDisabledAlert()
            is LoadAdBannerEvent -> handleLoadAdBannerEvent()
            is FinishPiPModeEvent -> handleFinishPiPModeEvent()

            is ShowLocationPromptEvent -> showLocationPrompt()

            is StartPiPHighlightAnimationEvent -> handleStartPiPHighlightAnimationEvent()
            is StopPiPHighlightAnimationEvent -> handleStopPiPHighlightAnimationEvent()
            else -> Unit
        }
    }

    /**
     * Depending on monitoring state update view elements.
     */
    private fun handleStartStopButtonsState(
        isStartVisible: Boolean,
        isStopVisible: Boolean
    ) {
        // Fades out the button being hidden, and fades the other in only from that fade's end
        // callback, so the two never show together. Going from start to stop, the start button
        // goes 1→0 over 250 ms, then the stop button goes 0→1. When both flags are true neither
        // branch runs; when both are false, both buttons fade out one after the other.
        if (!isStartVisible) {
            handleStartButtonState(isStartVisible) { handleStopButtonState(isStopVisible) }
        } else if (!isStopVisible) {
            handleStopButtonState(isStopVisible) { handleStartButtonState(isStartVisible) }
        }
    }

    private fun handleStartButtonState(isVisible: Boolean, endCallback: (() -> Unit)? = null) {
        // Showing a button that is already visible is skipped; hiding has no such check and
        // replays the fade on each call.
        if (isVisible && binding.btnStartMonitoring.isVisible) return

        // A button being shown is made visible first so its alpha climb from 0 can be seen; a
        // button being hidden stays visible until its fade ends.
        if (isVisible) {
            binding.btnStartMonitoring.setGone(true)
        }
        // The chained callback runs before this button's final visibility is applied, so the next
        // fade begins as this one finishes.
        animate(
            fromValue = if (isVisible) 0f else 1f,
            toValue = if (isVisible) 1f else 0f,
            duration = BUTTON_SHOW_HIDE_ANIM_DURATION,
            interpolator = null,
            updateCallback = { binding.btnStartMonitoring.alpha = it },
            endCallback = {
                endCallback?.invoke()
                binding.btnStartMonitoring.setGone(isVisible)
            }
        )
    }

    private fun handleStopButtonState(isVisible: Boolean, endCallback: (() -> Unit)? = null) {
        // Unlike the start button, nothing is skipped here: every call restarts the stop button's
        // fade from 0 or 1.
        if (isVisible) {
            binding.btnStopMonitoring.setGone(true)
        }
        animate(
            fromValue = if (isVisible) 0f else 1f,
            toValue = if (isVisible) 1f else 0f,
            duration = BUTTON_SHOW_HIDE_ANIM_DURATION,
            interpolator = null,
            updateCallback = { binding.btnStopMonitoring.alpha = it },
            endCallback = {
                endCallback?.invoke()
                binding.btnStopMonitoring.setGone(isVisible)
            }
        )
    }

    private fun handleStopPlayingAllSoundsEvent() {
        handleStopPlayingAlertSoundsEvent()
        handleStopPlayingFaceLostSoundsEvent()
    }

    /**
     * pause plus seekTo(0) leaves the player rewound, so the next start plays from the beginning;
     * a player that is not playing is left as it is.
     */
    private fun handleStopPlayingFaceLostSoundsEvent() {
        if (lostDriverSoundPlayer.isPlaying) {
            lostDriverSoundPlayer.pause()
            lostDriverSoundPlayer.seekTo(0)
        }
    }

    private fun handleStopPlayingAlertSoundsEvent() {
        if (alertSoundPlayer.isPlaying) {
            alertSoundPlayer.pause()
            alertSoundPlayer.seekTo(0)
        }
        // The looping player never completes on its own, so this is the only place in this class
        // where it is paused.
        if (loopSoundPlayer.isPlaying) {
            loopSoundPlayer.pause()
            loopSoundPlayer.seekTo(0)
        }
    }

    private fun handleStartScanningAnimationEvent() {
        // Slides the scanning view from 0 to 2000 px over one second, once; it stays at 2000
        // afterwards.
        ValueAnimator.ofFloat(0f, 2000f)
            .apply {
                duration = 1000L
                addUpdateListener { binding.viewScanningAnimation.translationY = it.animatedValue as Float }
            }
            .start()
    }

    private fun handleShowTopAlertEvent(event: ShowTopAlertEvent) {
        // A translationY of 0 is the position hideTopAlert returns to, so a non-zero value means
        // an alert is out. In that case the alert slides back over 500 ms, and then the new text
        // and color slide out.
        if (binding.tvTopAlert.translationY == 0f) {
            showTopAlert(event.text, event.color)
        } else {
            hideTopAlert { showTopAlert(event.text, event.color) }
        }
    }

    private fun handleStartPiPMode() {
        // Set before the request, so the inherited flag already reads true before
        // onPictureInPictureModeChanged arrives.
        isPIPMode = true

        // API 26 and later get a 2:3 aspect ratio; older versions use the no-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val pipBuilder = PictureInPictureParams.Builder()
            enterPictureInPictureMode(pipBuilder.setAspectRatio(Rational(2, 3)).build())
        } else {
            enterPictureInPictureMode()
        }
    }

    private fun handleShowPiPDisabledAlert() {
        showToast(R.string.cant_start_pip_alert)
    }

    private fun handleLoadAdBannerEvent() {
        // A default request loads the banner; the empty AdListener overrides no callback.
        val adRequest = AdRequest.Builder().build()
        binding.banner.loadAd(adRequest)
        binding.banner.adListener = object : AdListener() {}
    }

    private fun handleFinishPiPModeEvent() {
        // Finishing and then starting the same intent replaces this instance with a fresh one,
        // which drops the PiP window; onActivityResult uses the same pair.
        finish()
        startActivity(intent)
    }

    private fun handleStartPiPHighlightAnimationEvent() {
        startPiPHighlightAnimation(0)
    }

    private fun handleStopPiPHighlightAnimationEvent() {
        // pause keeps the animator for the next highlight event, and the icon keeps whatever scale
        // it had at that moment.
        pipHighlightAnimation?.pause()
    }

    //region Face detection listeners

    /**
     * Action triggers when user eyes was closed.
     */
    override fun eyesClosed() {
        // The view model waits 900 ms and plays the alert only if no EyesOpenAction arrived in the
        // meantime.
        postAction(EyesClosedAction)
    }

    /**
     * Action triggers when user eyes was opened.
     */
    override fun eyesOpen() {
        postAction(EyesOpenAction)
    }

    /**
     * Action triggers when driver was lost.
     */
    override fun faceLost() {
        // The view model may play the driver-lost sound after 900 ms, but only once frames exist
        // and, outside demo mode, at 10 m/s or more.
        postAction(DriverLostAction)
    }

    /**
     * Action triggers when driver was found.
     */
    override fun faceFound() {
        postAction(DriverFoundAction)
    }

    //endregion

    //region SensorEventListener's listeners

    /**
     * Action triggers on sensor changes. In our case we only interested in light sensor changes.
     */
    override fun onSensorChanged(event: SensorEvent) {
        // Only the light sensor is registered, so every event here is a light reading; the view
        // model keeps values[0].
        postAction(LightSensorChangedAction(event))
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // do nothing
    }

    //endregion

    //region Setup UI

    /**
     * Action resgister light sensory.
     */
    private fun setupLightSensor() {
        // SENSOR_DELAY_UI sets a moderate rate; this activity is the listener, so readings arrive
        // through onSensorChanged.
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT)

        sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_UI)
    }

    /**
     * Setup location listener.
     */
    private fun setupLocationListener() {
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isGPSEnabled = locationManager
            .isProviderEnabled(LocationManager.GPS_PROVIDER)
        // Without fine location permission nothing happens here and no permission is requested.
        // With it, disabled GPS leads to the settings prompt instead of updates.
        if (checkPermissionsGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (isGPSEnabled) {
                setupLocationUpdates()
            } else {
                showLocationPrompt()
            }
        }
    }

    private fun setupClickListeners() {
        with(binding) {
            settings.setOnClickListener { postAction(SettingsClickedAction) }
            tvDemo.setOnClickListener { postAction(ViewDemoClickedAction) }
            btnStartMonitoring.setOnClickListener { postAction(StartMonitoringClickedAction) }
            btnStopMonitoring.setOnClickListener { postAction(StopMonitoringClickedAction) }
            // The PiP click carries the device's PiP support flag, read at click time.
            ivPip.setOnClickListener { postAction(OpenPiPClickedAction(isPiPEnabled())) }
        }
    }

    private fun setupSubsListener() {
        // Observed with this activity as lifecycle owner, so LiveData delivers its current value
        // on start. The view model then queries billing again rather than using the value.
        App.wasSubscriptionPurchasedDuringSession.observe(this) {
            postAction(WasSubscriptionPurchasedDuringSessionChanged(it))
        }
    }

    @Suppress("DEPRECATION")
    private fun showTopAlert(@StringRes text: Int, @ColorRes color: Int) {
        // Slides the alert from 0 to its measured height over 500 ms. It always starts from 0,
        // which is why handleShowTopAlertEvent hides an existing alert first; a height of 0 before
        // layout gives no visible movement.
        with(binding.tvTopAlert) {
            setText(text)
            setBackgroundColor(color.getColor(this@MonitoringActivity))
            ValueAnimator.ofFloat(0f, height.toFloat())
                .apply {
                    duration = 500L
                    addUpdateListener { this@with.translationY = it.animatedValue as Float }
                }
                .start()
        }
    }

    /**
     * Define sound players.
     */
    protected open fun setupSoundPlayers() {
        // The one-shot alert reports completion, which the view model uses to switch to the
        // looping player while the eyes stay closed.
        alertSoundPlayer = MediaPlayer.create(this, R.raw.alert_long)
            .apply { setOnCompletionListener { postAction(AlertSoundPlayingCompletedAction) } }
        // With isLooping set this player never completes; only StopPlayingAlertSoundsEvent pauses
        // it.
        loopSoundPlayer = MediaPlayer.create(this, R.raw.alert_long_loop)
            .apply { isLooping = true }
        lostDriverSoundPlayer = MediaPlayer.create(this, R.raw.alert_driver_lost)
        drivingMoreThan2HoursPlayer = MediaPlayer.create(this, R.raw.driving_more_than_2_hours)
        drivingMoreThan8HoursPlayer = MediaPlayer.create(this, R.raw.driving_more_than_8_hours)
    }

    /**
     * Start listen location changes.
     */
    @SuppressLint("MissingPermission")
    private fun setupLocationUpdates() {
        try {
            // minTime 0 and minDistance 0 ask for every GPS fix; the listener drops fixes that
            // arrive while GPS is reported disabled.
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                0,
                0f,
                object : LocationListener {
                    override fun onLocationChanged(location: Location) {
                        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            postAction(LocationChangedAction(location))
                        }
                    }

                    override fun onProviderDisabled(provider: String?) {
                        // The view model restarts the activity when in PiP, and otherwise shows
                        // the location settings prompt.
                        postAction(ProviderDisabledAction)
                    }

                    override fun onProviderEnabled(provider: String?) {
                        // do nothing
                    }

                    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                        // do nothing
                    }
                }
            )
        } catch (e: Exception) {
            // Any failure, such as a SecurityException when permission is missing, is only logged,
            // and then no updates arrive.
            e.localizedMessage.testLog()
        }
    }

    @Suppress("DEPRECATION")
    private fun hideTopAlert(onComplete: () -> Unit = {}) {
        // Animates from the alert's current offset back to 0 over 500 ms. onComplete runs from
        // onAnimationEnd, which lets handleShowTopAlertEvent chain the next alert.
        ValueAnimator.ofFloat(binding.tvTopAlert.translationY, 0f)
            .apply {
                duration = 500L
                addUpdateListener { binding.tvTopAlert.translationY = it.animatedValue as Float }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {
                        // do nothing
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        onComplete.invoke()
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                        // do nothing
                    }

                    override fun onAnimationStart(animation: Animator?) {
                        // do nothing
                    }
                })
                start()
            }
    }

    //endregion

    private fun showLocationPrompt() {
        val locationRequest: LocationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY // enable location mode to high accuracy

        val builder: LocationSettingsRequest.Builder =
            LocationSettingsRequest.Builder().addLocationRequest(locationRequest) // add locationRequest to the builder

        val client: SettingsClient = LocationServices.getSettingsClient(this)
        // Play services check whether the current settings satisfy a high-accuracy request.
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())

        task.addOnCompleteListener { task: Task<LocationSettingsResponse?> ->
            try {
                // getResult returns normally when the settings already satisfy the request, and
                // nothing more is done; otherwise it throws ApiException.
                task.getResult(ApiException::class.java) // check the current location settings.
            } catch (exception: ApiException) {
                when (exception.statusCode) {
                    // Only RESOLUTION_REQUIRED opens the system dialog, using request code 100,
                    // which onActivityResult matches. Other status codes and any send or cast
                    // failure are ignored.
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                        val resolvableException: ResolvableApiException =
                            exception as ResolvableApiException // this is used as location settings not satisfied.
                        resolvableException.startResolutionForResult(
                            this, 100
                        )
                    } catch (sendIntentException: IntentSender.SendIntentException) {
                    } catch (classCastException: ClassCastException) {
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Accepting turns on updates and restarts the screen with its own intent. Any other result
        // reopens the prompt, so it keeps returning until the user accepts.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                setupLocationUpdates()
                finish()
                startActivity(intent)
            } else {
                showLocationPrompt()
            }
        }
    }

    private fun isPiPEnabled(): Boolean {
        // True only on devices that declare PiP support; the flag travels in OnUserLeaveHintAction
        // and OpenPiPClickedAction.
        return packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
    }

    private fun startPiPHighlightAnimation(startDelay: Long) {
        // The animator is built once and reused. Each run lasts 800 ms × (1 + 5 repeats) = 4800
        // ms, and REVERSE makes that three grow-and-shrink pulses. endCallback then calls this
        // method again with a 5000 ms delay, so the highlight keeps repeating until paused.
        if (pipHighlightAnimation == null) {
            pipHighlightAnimation = animate(
                fromValue = 1f,
                toValue = 1.5f,
                duration = 800,
                interpolator = overshootInterpolator,
                updateCallback = {
                    binding.ivPip.apply {
                        scaleX = it
                        scaleY = it
                    }
                },
                endCallback = { startPiPHighlightAnimation(5000) },
                repeatMode = ValueAnimator.REVERSE,
                repeatCount = 5,
                startDelay = startDelay
            )
        }
        // The delay is set on every call because the same animator is reused: 0 ms for the first
        // run, and 5000 ms when restarted from endCallback.
        pipHighlightAnimation?.startDelay = startDelay
        pipHighlightAnimation?.start()
    }
}
