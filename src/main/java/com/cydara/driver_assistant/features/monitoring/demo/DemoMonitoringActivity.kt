/*
 * Runs a guided demo of the monitoring screen, layered on the shared monitoring activity. Events
 * from the demo view model start one of four bundled sound clips, show or hide a persistent
 * snackbar, or open the real monitoring screen. Completion listeners on three of the clips, the
 * skip button and dialog dismissal send actions back through postAction, so what follows each clip
 * is decided by the view model's handling of those actions. The four MediaPlayer fields and the
 * snackbar are assigned in setupSoundPlayers and setupView and are released in onDestroy.
 */
package com.cydara.driver_assistant.features.monitoring.demo

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import androidx.activity.viewModels
import com.cydara.driver_assistant.R
import com.cydara.driver_assistant.features.monitoring.CloseEyesSoundPlayingCompletedAction
import com.cydara.driver_assistant.features.monitoring.GoodJobSoundStartedAction
import com.cydara.driver_assistant.features.monitoring.HideSnackEvent
import com.cydara.driver_assistant.features.monitoring.MonitoringActivity
import com.cydara.driver_assistant.features.monitoring.MonitoringViewEvent
import com.cydara.driver_assistant.features.monitoring.MonitoringViewModel
import com.cydara.driver_assistant.features.monitoring.MonitoringViewState
import com.cydara.driver_assistant.features.monitoring.MoveOutSoundPlayingCompletedAction
import com.cydara.driver_assistant.features.monitoring.OpenMonitoringEvent
import com.cydara.driver_assistant.features.monitoring.PlayCloseEyesSoundEvent
import com.cydara.driver_assistant.features.monitoring.PlayGoodJobEvent
import com.cydara.driver_assistant.features.monitoring.PlayMoveOutSoundEvent
import com.cydara.driver_assistant.features.monitoring.PlayWelcomeSoundEvent
import com.cydara.driver_assistant.features.monitoring.ShowSnackEvent
import com.cydara.driver_assistant.features.monitoring.ShowToastEvent
import com.cydara.driver_assistant.features.monitoring.SkipClickedAction
import com.cydara.driver_assistant.features.monitoring.StopPlayingDemoSoundsEvent
import com.cydara.driver_assistant.features.monitoring.SubscriptionDialogDismissedAction
import com.cydara.driver_assistant.features.monitoring.WelcomeSoundPlayingCompletedAction
import com.cydara.driver_assistant.util.extensions.setGone
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DemoMonitoringActivity : Hilt_DemoMonitoringActivity(),
    DialogInterface.OnDismissListener {

    /**
     * TAG is not referenced elsewhere in this class.
     */
    companion object {
        const val TAG = "DemoMonitoringActivity"

        /**
         * Starts the activity with a plain intent that carries no extras or flags.
         */
        fun open(context: Context) {
            context.startActivity(Intent(context, DemoMonitoringActivity::class.java))
        }
    }

    // SOUND PLAYERS
    private lateinit var welcomeSoundPlayer: MediaPlayer
    /**
     * Each player is bound to one raw clip in setupSoundPlayers and reused for the life of the
     * activity.
     */
    private lateinit var closeEyesSoundPlayer: MediaPlayer
    private lateinit var goodJobSoundPlayer: MediaPlayer
    private lateinit var moveOutSoundPlayer: MediaPlayer

    // SNACK
    private lateinit var snack: Snackbar

    /**
     * The viewModels delegate creates the demo view model scoped to this activity, and it is
     * returned as the base MonitoringViewModel type.
     */
    override fun getViewModel(): MonitoringViewModel =
        viewModels<DemoMonitoringViewModel>().value

    override fun setupView() {
        super.setupView()
        // Both helpers read the view binding, so they run after super.setupView().
        setupSnack()
        setupSkipButton()
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen again on each resume, not only on first creation.
        logScreen(this::class.java.simpleName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // release frees the native player resources, so no player may be started after this point.
        welcomeSoundPlayer.release()
        closeEyesSoundPlayer.release()
        moveOutSoundPlayer.release()
        goodJobSoundPlayer.release()
    }

    override fun handleState(state: MonitoringViewState) {
        super.handleState(state)
        // Visibility of the skip control is driven by the state's demo-mode flag on each state
        // update.
        binding.tvDemoSkip.setGone(state.isDemoMode)
    }

    override fun handleEvent(event: MonitoringViewEvent) {
        // The base handler runs first; events with no demo meaning here fall through to the else
        // branch and are ignored.
        super.handleEvent(event)
        when (event) {
            is PlayWelcomeSoundEvent -> welcomeSoundPlayer.start()
            is PlayCloseEyesSoundEvent -> closeEyesSoundPlayer.start()
            is ShowSnackEvent -> handleShowSnackEvent(event)
            is HideSnackEvent -> snack.dismiss()
            is PlayMoveOutSoundEvent -> moveOutSoundPlayer.start()
            is PlayGoodJobEvent -> handlePlayGoodJobEvent()
            is ShowToastEvent -> showToast(event.text)
            is StopPlayingDemoSoundsEvent -> handleStopPlayingDemoSounds()
            is OpenMonitoringEvent -> MonitoringActivity.open(this)
            else -> Unit
        }
    }

    private fun handleShowSnackEvent(event: ShowSnackEvent) {
        // The same snackbar instance is reused, so a new ShowSnackEvent replaces the text rather
        // than stacking another bar.
        snack.setText(event.text).apply {
            show()
        }
    }

    private fun handlePlayGoodJobEvent() {
        goodJobSoundPlayer.start()
        // The good-job clip has no completion listener; the view model is told only when this clip
        // starts.
        postAction(GoodJobSoundStartedAction)
    }

    private fun handleStopPlayingDemoSounds() {
        // pause followed by seekTo(0) rewinds each player, so a later start() replays its clip
        // from the beginning instead of resuming mid-clip.
        welcomeSoundPlayer.apply {
            pause()
            seekTo(0)
        }
        closeEyesSoundPlayer.apply {
            pause()
            seekTo(0)
        }
        moveOutSoundPlayer.apply {
            pause()
            seekTo(0)
        }
        goodJobSoundPlayer.apply {
            pause()
            seekTo(0)
        }
    }

    override fun setupSoundPlayers() {
        super.setupSoundPlayers()
        // Each completion listener reports the clip's end as an action.
        welcomeSoundPlayer = MediaPlayer.create(this, R.raw.first_welcome_driver_assistant).apply {
            setOnCompletionListener {
                postAction(WelcomeSoundPlayingCompletedAction)
            }
        }
        closeEyesSoundPlayer = MediaPlayer.create(this, R.raw.second_please_close_eyes).apply {
            setOnCompletionListener {
                postAction(CloseEyesSoundPlayingCompletedAction)
            }
        }
        moveOutSoundPlayer = MediaPlayer.create(this, R.raw.third_please_move_from_view).apply {
            setOnCompletionListener {
                postAction(MoveOutSoundPlayingCompletedAction)
            }
        }
        // Created without a completion listener; its only report is GoodJobSoundStartedAction in
        // handlePlayGoodJobEvent.
        goodJobSoundPlayer = MediaPlayer.create(this, R.raw.fourth_good_job)
    }

    private fun setupSnack() {
        // LENGTH_INDEFINITE keeps the bar on screen until a HideSnackEvent dismisses it;
        // close_eyes is only the text it starts with.
        snack = Snackbar.make(binding.clMonitoringContainer, R.string.close_eyes, Snackbar.LENGTH_INDEFINITE)
    }

    private fun setupSkipButton() {
        binding.tvDemoSkip.setOnClickListener {
            postAction(SkipClickedAction)
        }
    }

    /**
     * The activity acts as the dismiss listener for a dialog; any dismissal it receives is
     * reported as the subscription dialog closing.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        postAction(SubscriptionDialogDismissedAction)
    }

}
