/*
 * Turns monitoring screen actions into view state and one-shot events for MonitoringActivity. Eye
 * and face actions drive drowsiness and driver-lost alerts through shared flags and 900 ms delayed
 * callbacks. Sound flags are set when a sound is scheduled and cleared when its stop event is
 * posted. Frame batches, GPS fixes and light readings are stored for the long-drive checks and for
 * sendEvent, which posts a drowsiness report 10 s after an alert. Start and stop clicks switch
 * isMonitoringActive, which gates PiP and, outside demo mode, the alerts; billing answers decide
 * the ad banner.
 */
package com.cydara.driver_assistant.features.monitoring

import android.os.Handler
import android.os.Looper
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import com.cydara.driver_assistant.R
import com.cydara.driver_assistant.base.BaseViewModel
import com.cydara.driver_assistant.model.billing.BillingManager
import com.cydara.driver_assistant.model.entity.api.EventRequest
import com.cydara.driver_assistant.model.entity.api.Frame
import com.cydara.driver_assistant.model.entity.api.Location
import com.cydara.driver_assistant.model.time_tracking.TimeTrackingManager
import com.cydara.driver_assistant.model.usecase.PostEventUsecase
import com.cydara.driver_assistant.util.extensions.change
import java.time.Instant
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Delay between hiding the monitoring views and posting StartPiPModeEvent when PiP is opened from
 * its button.
 */
private const val DELAY_START_PIP = 100L

/**
 * How long a long-drive alert stays up before HideTopAlertEvent.
 */
private const val DELAY_HIDE_TOP_ALERT = 60000L // 1 minute

/**
 * How long the eyes must stay closed before the alert sound; also the delay before the driver-lost
 * sound.
 */
private const val DELAY_PLAY_ALERT_SOUND = 900L

/**
 * Open, with protected flags and handlers, so a subclass can change how alerts are handled.
 */
open class MonitoringViewModel(
    private val postEventUsecase: PostEventUsecase,
    private val timeTrackingManager: TimeTrackingManager,
    private val billingManager: BillingManager,
) : BaseViewModel<MonitoringViewState, MonitoringViewEvent, MonitoringViewAction>() {
    /**
     * Updated on every billing answer, with null counted as false; decides banner visibility when
     * PiP changes.
     */
    private var hasSubscription = false

    /**
     * Metres per second from the last fix. Below 10 (36 km/h), the driver-lost sound is skipped
     * outside demo mode.
     */
    private var speed = 0F

    /**
     * Makes the loader hide and the scanning animation start only for the first frame batch.
     */
    private var wasScannerAnimationRunning = false

    /**
     * Limits the long-drive top alert to once per 0.1 hour window; cleared whenever the drive time
     * falls outside every window.
     */
    private var isAlertLongDriveShowed = false

    private var isMonitoringActive = false

    private var isPiPMode = false

    /**
     * A single instance, updated by each location action and attached to every report.
     */
    private val location by lazy { Location() }

    /**
     * Replaced by each frame batch; it stays empty until the first one, which blocks the
     * driver-lost alert.
     */
    private var frames: ArrayList<Frame> = ArrayList()

    /**
     * A main-looper handler whose pending callbacks onCleared removes; delayed posts made through
     * new Handler instances elsewhere are not held by it.
     */
    private val handler = Handler(Looper.getMainLooper())

    protected var isEyesOpened = false
    protected var isFaceExist = false

    /**
     * Set when the alert is scheduled, not when the sound starts, so repeated EyesClosed actions
     * schedule it only once.
     */
    protected var isAlertSoundPlaying = false

    protected var isDriverLostSoundPlaying = false
    /**
     * The first value of the latest light event, sent as brightness.
     */
    private var lightQuantity = 0F

    init {
        // In order: not demo mode; loader, settings, demo link and start button shown; stop and
        // PiP buttons hidden; banner shown.
        stateLiveData.value = MonitoringViewState(false, true, true, true, true, false, false, true)
    }

    override fun onObserve() {
        checkSubscriptionAndShowAdBanner()
    }

    override fun onCleared() {
        super.onCleared()
        // Drops the pending delayed alerts and alert hides that were posted through handler.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewAction(action: MonitoringViewAction) {
        when (action) {
            is EyesClosedAction -> handleEyesClosedAction()
            is EyesOpenAction -> handleEyesOpenAction()
            is DriverLostAction -> handleDriverLostAction()
            is DriverFoundAction -> handleDriverFoundAction()
            is LightSensorChangedAction -> handleLightSensorChangedAction(action)
            is LocationChangedAction -> handleLocationChangedAction(action)
            SettingsClickedAction -> postEvent(OpenSettingsEvent)
            AlertSoundPlayingCompletedAction -> handleAlertSoundPlayingCompletedAction()
            is NewFramesDetectedAction -> handleNewFramesDetectedAction(action)
            ActivityPausedAction -> stopPlayingAllSounds()
            ViewDemoClickedAction -> postEvent(OpenDemoEvent)
            is StartMonitoringClickedAction -> handleStartMonitoringClickedAction()
            is StopMonitoringClickedAction -> handleStopMonitoringClickedAction()
            is PiPModeChangedAction -> handlePiPModeChangedAction(action)
            is OnUserLeaveHintAction -> handleOnUserLeaveHintAction(action)
            is OpenPiPClickedAction -> handleOpenPiPClickedAction(action)
            ProviderDisabledAction -> handleProviderDisabledAction()
            is WasSubscriptionPurchasedDuringSessionChanged -> checkSubscriptionAndShowAdBanner()
            else -> Unit
        }
    }

    protected open fun handleEyesClosedAction() {
        stopPlayingDriverLostSound()

        // Outside demo mode, closed eyes are ignored until monitoring starts, though the
        // driver-lost sound above is still stopped.
        if (!isMonitoringActive && stateLiveData.value?.isDemoMode != true) {
            return
        }
        isEyesOpened = false
        if (!isAlertSoundPlaying) {
            isAlertSoundPlaying = true
            // Example: the eyes close at 0. If EyesOpen arrives at 500 ms, the 900 ms check finds
            // them open and plays nothing. If they stay closed, the sound starts at 900 ms and
            // sendEvent runs at 10.9 s, whatever the eyes do by then.
            handler.postDelayed({
                if (!isEyesOpened) {
                    postEvent(PlayAlertSoundEvent)
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            sendEvent()
                        },
                        10_000,
                    )
                }
            },
                DELAY_PLAY_ALERT_SOUND)
        }
    }

    protected open fun handleEyesOpenAction() {
        stopPlayingAllSounds()

        isEyesOpened = true
        isFaceExist = true
    }

    protected open fun handleDriverLostAction() {
        isFaceExist = false
        stopPlayingAlertSound()

        // Skipped before any frames arrive, and at speeds under 10 m/s unless in demo mode; the
        // face flag and the alert stop above still apply.
        if (frames.isEmpty() || (speed < 10 && stateLiveData.value?.isDemoMode != true)) {
            return
        }

        if ((isMonitoringActive || stateLiveData.value?.isDemoMode == true) &&
            !isDriverLostSoundPlaying
        ) {
            isDriverLostSoundPlaying = true
            // The sound is posted after 900 ms without rechecking whether the face came back.
            handler.postDelayed({
                postEvent(PlayDriverLostSoundEvent)
            },
                DELAY_PLAY_ALERT_SOUND)

            checkIsNeedToShowAlert()
        }
    }

    protected open fun handleDriverFoundAction() {
        stopPlayingDriverLostSound()
        isFaceExist = true
    }

    private fun handleLightSensorChangedAction(action: LightSensorChangedAction) {
        // For a light sensor, values[0] is the illuminance in lux.
        lightQuantity = action.event.values[0]
    }

    private fun handleLocationChangedAction(action: LocationChangedAction) {
        // A null location becomes coordinates 0.0, 0.0 and speed 0.
        location.latitude = action.location?.latitude ?: 0.0
        location.longitude = action.location?.longitude ?: 0.0
        speed = action.location?.speed ?: 0F
    }

    private fun handleAlertSoundPlayingCompletedAction() {
        if (!isEyesOpened) {
            // Hands over from the one-shot alert to the looping one while the eyes stay closed;
            // the flag stays set so that stopPlayingAlertSound can stop the loop.
            postEvent(PlayLoopAlertSoundEvent)
            isAlertSoundPlaying = true
        }
    }

    private fun handleNewFramesDetectedAction(action: NewFramesDetectedAction) {
        if (!wasScannerAnimationRunning) {
            // Sent through runInUIThread so the state change and the event run on the main
            // dispatcher. The flag is set at once so later batches skip this.
            runInUIThread {
                stateLiveData.change { copy(isLoaderVisible = false) }
                postEvent(StartScanningAnimationEvent)
            }
            wasScannerAnimationRunning = true
        }

        frames = action.frames

        checkIsNeedToShowAlert()
    }

    private fun handleStartMonitoringClickedAction() {
        isMonitoringActive = true

        stateLiveData.change {
            copy(isStartMonitoringButtonVisible = false,
                isViewDemoVisible = false,
                isSettingsVisible = false,
                isStopMonitoringButtonVisible = true,
                isOpenPiPVisible = true)
        }

        postEvent(StartPiPHighlightAnimationEvent)

        // Drive time counted from here is what checkIsNeedToShowAlert reads.
        timeTrackingManager.startTimeTracking()
    }

    private fun handleStopMonitoringClickedAction() {
        isMonitoringActive = false

        stateLiveData.change {
            copy(isStartMonitoringButtonVisible = true,
                isViewDemoVisible = true,
                isSettingsVisible = true,
                isStopMonitoringButtonVisible = false,
                isOpenPiPVisible = false)
        }

        postEvent(StopPiPHighlightAnimationEvent)

        timeTrackingManager.stopTracking()
    }

    private fun handlePiPModeChangedAction(action: PiPModeChangedAction) {
        isPiPMode = action.isPiPMode

        stateLiveData.change {
            // Example: leaving PiP while monitoring with no subscription shows the stop button,
            // PiP button and banner; entering PiP hides all three.
            copy(isStopMonitoringButtonVisible = !isPiPMode && isMonitoringActive,
                isOpenPiPVisible = !isPiPMode,
                isBannerVisible = !isPiPMode && !hasSubscription)
        }
    }

    private fun handleOnUserLeaveHintAction(action: OnUserLeaveHintAction) {
        checkAndStartPiP(action.isPiPEnabled)
    }

    private fun handleOpenPiPClickedAction(action: OpenPiPClickedAction) {
        checkAndStartPiP(action.isPiPEnabled, true)
    }

    private fun handleProviderDisabledAction() {
        // In PiP the activity restarts itself; otherwise the location settings prompt is shown.
        if (isPiPMode) {
            postEvent(FinishPiPModeEvent)
        } else {
            postEvent(ShowLocationPromptEvent)
        }
    }

    protected open fun stopPlayingAllSounds() {
        stopPlayingAlertSound()
        stopPlayingDriverLostSound()
    }

    private fun stopPlayingAlertSound() {
        // The flag is cleared at once, while the stop event is posted on the main dispatcher.
        if (isAlertSoundPlaying) {
            runInUIThread { postEvent(StopPlayingAlertSoundsEvent) }
            isAlertSoundPlaying = false
        }
    }

    private fun stopPlayingDriverLostSound() {
        if (isDriverLostSoundPlaying) {
            runInUIThread { postEvent(StopPlayingDriverLostSoundsEvent) }
            isDriverLostSoundPlaying = false
        }
    }

    // Long-drive alerts fire only within a short window after each 2, 4, 6 and 8 hour mark
    private fun checkIsNeedToShowAlert() {
        // Each window is 0.1 h (6 minutes) wide and is checked only on frame batches and
        // driver-lost actions. Example: at 4.05 h the 4-hour text shows in yellow with the 2-hour
        // sound event; at 3 h isAlertLongDriveShowed is cleared. The sound event is posted on
        // every call inside a window; only the top alert is limited to once.
        val driveTimeInHours = timeTrackingManager.trackingTimeInHours

        if (driveTimeInHours >= 2f && driveTimeInHours <= 2.1f) {
            showDrivingAlert(R.string.alert_driving_2_hours, R.color.alert_yellow)
            runInUIThread { postEvent(PlayDrivingMoreThan2HoursAlertEvent) }
        } else if (driveTimeInHours >= 4f && driveTimeInHours <= 4.1f) {
            showDrivingAlert(R.string.alert_driving_4_hours, R.color.alert_yellow)
            runInUIThread { postEvent(PlayDrivingMoreThan2HoursAlertEvent) }
        } else if (driveTimeInHours >= 6f && driveTimeInHours <= 6.1f) {
            showDrivingAlert(R.string.alert_driving_6_hours, R.color.alert_yellow)
            runInUIThread { postEvent(PlayDrivingMoreThan2HoursAlertEvent) }
        } else if (driveTimeInHours >= 8f && driveTimeInHours <= 8.1f) {
            showDrivingAlert(R.string.alert_driving_8_hours, R.color.alert_red)
            runInUIThread { postEvent(PlayDrivingMoreThan8HoursAlertEvent) }
        } else {
            isAlertLongDriveShowed = false
        }
    }

    private fun showDrivingAlert(
        @StringRes stringRes: Int,
        @ColorRes colorRes: Int,
    ) {
        // Nothing is shown in PiP and the flag stays unset, so the alert can still appear after
        // PiP ends within the same window.
        if (isPiPMode) {
            return
        }

        if (!isAlertLongDriveShowed) {
            runInUIThread {
                postEvent(ShowTopAlertEvent(stringRes, colorRes))
            }

            // The hide is scheduled 60 s later through handler, so onCleared cancels it.
            handler.postDelayed({ runInUIThread { postEvent(HideTopAlertEvent) } },
                DELAY_HIDE_TOP_ALERT)
            isAlertLongDriveShowed = true
        }
    }

    internal fun runInUIThread(runnable: Runnable) {
        // Launches on viewModelScope and switches to Main, so the runnable runs on the main thread
        // and is dropped once the scope is cancelled.
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                runnable.run()
            }
        }
    }

    internal fun sendEvent() {
        viewModelScope.launch {
            // frames is copied with toList so later batches leave the request unchanged; traffic
            // is always 0.
            val request = EventRequest().apply {
                format = "landmark-468"
                source = "android"
                type = "drowsiness"
                fps = calculateFps()
                location = this@MonitoringViewModel.location
                velocity = speed
                date =
                    DateTimeFormatter.ISO_INSTANT.format(Instant.now())
                brightness = lightQuantity
                traffic = 0F
                frames = this@MonitoringViewModel.frames.toList()
            }

            val result = postEventUsecase.perform(request)

            try {
                // Success logs the response body; a failed result is only logged.
                val response = result.getOrThrow()
                Timber.d("Response received: ${response.body()}")
            } catch (e: Throwable) {
                Timber.d("Failure received ${e.localizedMessage}")
            }
        }
    }

    private fun calculateFps(): Float {
        // Returns 0 when there are no frames. Example: 30 frames with timestamps 0 and 2_000_000
        // give a duration of 2 and a result of 15. Equal timestamps give a zero divisor, and float
        // division then yields Infinity.
        val startTime = frames.firstOrNull()?.timestamp ?: return 0F
        val finishTime = frames.lastOrNull()?.timestamp ?: return 0F
        val duration = (finishTime - startTime) / 1_000_000F
        return frames.size / duration
    }

    private fun checkAndStartPiP(isPiPEnabled: Boolean, startWithDelay: Boolean = false) {
        // Does nothing while monitoring is inactive; without PiP support, only the disabled alert
        // event is sent.
        if (isMonitoringActive) {
            if (isPiPEnabled) {
                hideMonitoringViews()
                if (startWithDelay) {
                    startPiPWithDelay()
                } else {
                    postEvent(StartPiPModeEvent)
                }
            } else {
                postEvent(ShowPiPDisabledAlertEvent)
            }
        }
    }

    private fun hideMonitoringViews() {
        stateLiveData.change {
            copy(isStopMonitoringButtonVisible = false,
                isOpenPiPVisible = false,
                isBannerVisible = false)
        }
    }

    private fun startPiPWithDelay() {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                postEvent(StartPiPModeEvent)
            },
            DELAY_START_PIP)
    }

    private fun showBuySubsTopAlert() {
        // Shows a teal top alert and hides it 3 s later through a separate Handler.
        postEvent(ShowTopAlertEvent(R.string.buy_subs_to_get_pip, R.color.teal_text))
        Handler(Looper.getMainLooper()).postDelayed(
            {
                postEvent(HideTopAlertEvent)
            },
            3_000)
    }

    private fun checkSubscriptionAndShowAdBanner() {
        // Only an explicit false loads the banner; true and null both hide it.
        queryIsUserSubscribed { hasActiveSubscription ->
            if (hasActiveSubscription == false) {
                postEvent(LoadAdBannerEvent)
            } else {
                stateLiveData.change {
                    copy(isBannerVisible = false)
                }
            }
        }
    }

    private fun queryIsUserSubscribed(onSubscribedCallback: (Boolean?) -> Unit) {
        // null is stored as no subscription but passed to the callback unchanged.
        billingManager.queryIsUserSubscribed(viewModelScope) { hasActiveSubscription ->
            hasSubscription = hasActiveSubscription ?: false
            onSubscribedCallback(hasActiveSubscription)
        }
    }
}
