/*
 * Runs a guided demo of driver monitoring as a chain of steps, each started by a view action and
 * answered with events for the view. After the welcome sound the user is asked to close their
 * eyes, and a closure longer than 900 ms moves the demo to the move-out step. A lost driver then
 * leads to a good-job sound, and timed top alerts follow before the monitoring screen opens.
 * Private flags record which step is active, and two main-thread handlers delay the later steps,
 * each of which first checks isDemoMode. Skip clears the flags and opens monitoring at any point.
 */
package com.cydara.driver_assistant.features.monitoring.demo

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.cydara.driver_assistant.R
import com.cydara.driver_assistant.features.monitoring.ActivityPausedAction
import com.cydara.driver_assistant.features.monitoring.CloseEyesSoundPlayingCompletedAction
import com.cydara.driver_assistant.features.monitoring.GoodJobSoundStartedAction
import com.cydara.driver_assistant.features.monitoring.HideSnackEvent
import com.cydara.driver_assistant.features.monitoring.HideTopAlertEvent
import com.cydara.driver_assistant.features.monitoring.MonitoringViewAction
import com.cydara.driver_assistant.features.monitoring.MonitoringViewModel
import com.cydara.driver_assistant.features.monitoring.MonitoringViewState
import com.cydara.driver_assistant.features.monitoring.MoveOutSoundPlayingCompletedAction
import com.cydara.driver_assistant.features.monitoring.OpenMonitoringEvent
import com.cydara.driver_assistant.features.monitoring.PlayCloseEyesSoundEvent
import com.cydara.driver_assistant.features.monitoring.PlayGoodJobEvent
import com.cydara.driver_assistant.features.monitoring.PlayMoveOutSoundEvent
import com.cydara.driver_assistant.features.monitoring.PlayWelcomeSoundEvent
import com.cydara.driver_assistant.features.monitoring.ShowSnackEvent
import com.cydara.driver_assistant.features.monitoring.ShowTopAlertEvent
import com.cydara.driver_assistant.features.monitoring.SkipClickedAction
import com.cydara.driver_assistant.features.monitoring.StopPlayingAllSoundsEvent
import com.cydara.driver_assistant.features.monitoring.StopPlayingDemoSoundsEvent
import com.cydara.driver_assistant.features.monitoring.SubscriptionDialogDismissedAction
import com.cydara.driver_assistant.features.monitoring.WelcomeSoundPlayingCompletedAction
import com.cydara.driver_assistant.model.billing.BillingManager
import com.cydara.driver_assistant.model.time_tracking.TimeTrackingManager
import com.cydara.driver_assistant.model.usecase.PostEventUsecase
import com.cydara.driver_assistant.util.extensions.change
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Extends the base monitoring view model, passing its dependencies through. It overrides the eye
 * and driver-lost handlers so they reach the base class only during the matching demo step.
 */
class DemoMonitoringViewModel(
    private val postEventUsecase: PostEventUsecase,
    private val timeTrackingManager: TimeTrackingManager,
    private val billingManager: BillingManager
) : MonitoringViewModel(postEventUsecase, timeTrackingManager, billingManager) {

    /**
     * Delays in milliseconds. The three alert delays are all counted from the moment the good-job
     * sound starts, so the red alert follows the yellow one 3 s later and the alert is hidden 4 s
     * after that. The move-out delay is counted from the driver-lost action.
     */
    companion object {
        private const val DELAY_FINISH_MOVE_OUT_DEMO = 2500L
        private const val DELAY_SHOW_2_HOURS_ALERT = 4_000L
        private const val DELAY_SHOW_8_HOURS_ALERT = 7_000L
        private const val DELAY_HIDE_ALERT = 11_000L
    }

    /**
     * Set when the close-eyes prompt is shown; while true, eye actions are measured and passed to
     * the base class.
     */
    private var isDemoCloseEyesTesting = false
    /**
     * Set once a long enough closure passes, and cleared by the first driver-lost action so the
     * good-job step is scheduled only once.
     */
    private var isDemoMoveOutTesting = false
    /**
     * True once a closed-eye action arrived during the close-eyes step; a closure that is too
     * short clears it again.
     */
    private var isUserClosedEyesForDemo = false
    /**
     * Epoch milliseconds of the first closed-eye action of the current closure, or 0 when no
     * closure is being timed.
     */
    private var timeOnCloseEyes: Long = 0
    /**
     * Both handlers post to the main looper, so their callbacks run on the main thread and can set
     * stateLiveData directly.
     */
    private var moveOutHandler = Handler(Looper.getMainLooper())
    private val alertDrivingHandler = Handler(Looper.getMainLooper())

    init {
        // Only the loader shows; demo mode starts when the welcome sound ends
        stateLiveData.value = MonitoringViewState(false, true, false, false, false, false, false, false)
    }

    /**
     * Starts the demo chain: the welcome sound's completion comes back as
     * WelcomeSoundPlayingCompletedAction.
     */
    override fun onObserve() {
        super.onObserve()
        postEvent(PlayWelcomeSoundEvent)
    }

    /**
     * Drops every pending delayed step on both handlers, so none of them posts events after the
     * view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        moveOutHandler.removeCallbacksAndMessages(null)
        alertDrivingHandler.removeCallbacksAndMessages(null)
    }

    override fun onViewAction(action: MonitoringViewAction) {
        // The base class handles the action first; the demo-specific branches below then add their
        // own steps.
        super.onViewAction(action)

        when (action) {
            is WelcomeSoundPlayingCompletedAction -> handleWelcomeSoundPlayingCompletedAction()
            is CloseEyesSoundPlayingCompletedAction -> handleCloseEyesSoundPlayingCompletedAction()
            is MoveOutSoundPlayingCompletedAction -> handleMoveOutSoundPlayingCompletedAction()
            is GoodJobSoundStartedAction -> handleGoodJobSoundStartedAction()
            is SubscriptionDialogDismissedAction -> handleSubscriptionDialogDismissedAction()
            is ActivityPausedAction -> postEvent(StopPlayingDemoSoundsEvent)
            is SkipClickedAction -> handleSkipClickedAction()
            else -> Unit
        }
    }

    override fun handleDriverLostAction() {
        // Only the first driver loss in the move-out step counts, because the flag is cleared
        // right away. 2.5 s later, if the demo is still on, the snack is hidden and the good-job
        // sound plays.
        if (isDemoMoveOutTesting) {
            super.handleDriverLostAction()
            isDemoMoveOutTesting = false
            moveOutHandler.postDelayed({
                viewModelScope.launch {
                    withContext(Dispatchers.Main) {
                        if (stateLiveData.value?.isDemoMode == false) return@withContext

                        postEvent(HideSnackEvent)
                        postEvent(PlayGoodJobEvent)
                    }
                }
            }, DELAY_FINISH_MOVE_OUT_DEMO)
        }
    }

    override fun handleEyesClosedAction() {
        // A null state does not stop this; only an explicit false does, and then no timestamp is
        // taken.
        if (stateLiveData.value?.isDemoMode == false) return

        // The timestamp is only taken when it is still 0, so it marks the first closed-eye action
        // of a closure. Repeated closed-eye actions during one closure don't move it; opening the
        // eyes resets it.
        if (timeOnCloseEyes == 0L) {
            timeOnCloseEyes = System.currentTimeMillis()
        }

        if (isDemoCloseEyesTesting) {
            super.handleEyesClosedAction()
            isUserClosedEyesForDemo = true
        }
    }

    override fun handleEyesOpenAction() {
        val currentTime = System.currentTimeMillis()

        if (isDemoCloseEyesTesting) {
            // The closure must last more than 900 ms. Closed at 1,000 and opened at 1,950 gives
            // 950 and counts, while opened at 1,900 gives exactly 900 and does not.
            val isLongClose = currentTime - timeOnCloseEyes > 900

            // Moves the demo from the close-eyes step to the move-out step and prompts the user to
            // leave the camera.
            if (isUserClosedEyesForDemo && isLongClose) {
                isUserClosedEyesForDemo = true
                isDemoCloseEyesTesting = false
                isDemoMoveOutTesting = true

                viewModelScope.launch {
                    withContext(Dispatchers.Main) {
                        postEvent(HideSnackEvent)
                        postEvent(PlayMoveOutSoundEvent)
                    }
                }
            } else {
                // A close that was too short doesn't count; the next one is measured on its own.
                isUserClosedEyesForDemo = false
            }

            // The base class sees open-eye actions only during the close-eyes step, matching the
            // closed-eye side.
            super.handleEyesOpenAction()
        }
        // Reset on every open-eye action, so the next closed-eye action starts a new measurement.
        timeOnCloseEyes = 0
    }


    private fun handleWelcomeSoundPlayingCompletedAction() {
        // Turns the first state field on and asks the user to close their eyes; the sound's
        // completion then arms the close-eyes step.
        stateLiveData.change { copy(true) }
        postEvent(PlayCloseEyesSoundEvent)
    }

    private fun handleCloseEyesSoundPlayingCompletedAction() {
        if (stateLiveData.value?.isDemoMode == false) return

        isDemoCloseEyesTesting = true

        postEvent(ShowSnackEvent(R.string.close_eyes))
    }

    private fun handleMoveOutSoundPlayingCompletedAction() {
        if (stateLiveData.value?.isDemoMode == false) return

        // The snack is shown only while the move-out step is still waiting for the driver to
        // leave.
        if (isDemoMoveOutTesting) {
            postEvent(ShowSnackEvent(R.string.move_out_of_camera))
        }
    }

    private fun handleGoodJobSoundStartedAction() {
        if (stateLiveData.value?.isDemoMode == false) return

        // Schedules the end of the demo: a yellow alert at 4 s, a red alert at 7 s and, at 11 s,
        // hiding the alert and opening monitoring. Each callback rechecks isDemoMode because Skip
        // does not remove these callbacks.
        alertDrivingHandler.postDelayed({
            if (stateLiveData.value?.isDemoMode == false) return@postDelayed

            postEvent(
                ShowTopAlertEvent(
                    R.string.alert_driving_2_hours,
                    R.color.alert_yellow
                )
            )
        }, DELAY_SHOW_2_HOURS_ALERT)

        alertDrivingHandler.postDelayed({
            if (stateLiveData.value?.isDemoMode == false) return@postDelayed

            postEvent(
                ShowTopAlertEvent(
                    R.string.alert_driving_8_hours,
                    R.color.alert_red
                )
            )
        }, DELAY_SHOW_8_HOURS_ALERT)

        alertDrivingHandler.postDelayed({
            if (stateLiveData.value?.isDemoMode == false) return@postDelayed

            postEvent(HideTopAlertEvent)

            // Switches the first state field off before handing over to the monitoring screen.
            stateLiveData.change {
                copy(
                    false
                )
            }

            postEvent(OpenMonitoringEvent)
        }, DELAY_HIDE_ALERT)
    }

    private fun handleSubscriptionDialogDismissedAction() {
        // Replays the close-eyes step 10 s after the dialog closes, unless the demo has ended
        // meanwhile. The flag is reset so a fresh closure is required.
        alertDrivingHandler.postDelayed({
            if (stateLiveData.value?.isDemoMode == false) return@postDelayed

            stateLiveData.change { copy(true) }
            isUserClosedEyesForDemo = false
            postEvent(PlayCloseEyesSoundEvent)
        }, 10_000)
    }

    /**
     * Ends the demo at once. The state field is switched off and all step flags are cleared, so
     * later eye or driver-lost actions no longer reach the base handlers. Every sound, alert and
     * snack is stopped or hidden. Pending handler callbacks stay queued and are left to their own
     * isDemoMode checks.
     */
    private fun handleSkipClickedAction() {
        stateLiveData.change {
            copy(
                false
            )
        }

        isDemoMoveOutTesting = false
        isDemoCloseEyesTesting = false
        isUserClosedEyesForDemo = false

        postEvent(StopPlayingDemoSoundsEvent)
        postEvent(StopPlayingAllSoundsEvent)
        postEvent(HideTopAlertEvent)
        postEvent(HideSnackEvent)
        postEvent(OpenMonitoringEvent)
    }
}
