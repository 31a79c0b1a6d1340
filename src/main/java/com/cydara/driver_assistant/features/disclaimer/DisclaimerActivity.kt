/*
 * Disclaimer screen whose only input is the continue button. The tap becomes
 * ContinueButtonClickedAction for DisclaimerViewModel, which answers with one navigation event
 * that names the next screen. The activity then finishes itself and opens that screen.
 */
package com.cydara.driver_assistant.features.disclaimer

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.cydara.driver_assistant.databinding.ActivityDisclaimerBinding
import com.cydara.driver_assistant.features.legal.LegalActivity
import com.cydara.driver_assistant.features.monitoring.MonitoringActivity
import com.cydara.driver_assistant.features.permission.PermissionActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DisclaimerActivity :
    Hilt_DisclaimerActivity() {

    companion object {
        private const val TAG = "DisclaimerActivity"
        fun open(context: Context) {
            context.startActivity(Intent(context, DisclaimerActivity::class.java))
        }
    }

    /**
     * A new lazy is created on each call, but the view model itself is kept per activity, so every
     * call gets the same instance.
     */
    override fun getViewModel(): DisclaimerViewModel {
        return viewModels<DisclaimerViewModel>().value
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityDisclaimerBinding {
        return ActivityDisclaimerBinding.inflate(inflater, null, false)
    }

    override fun setupView() {
        binding.continueButton.setOnClickListener {
            postAction(ContinueButtonClickedAction)
        }
    }

    /**
     * Handles the navigation events that DisclaimerViewModel posts.
     */
    override fun handleEvent(event: DisclaimerViewEvent) {
        when (event) {
            is OpenPermissionScreenEvent -> {
                // Finishing before opening the next screen removes the disclaimer from the back
                // stack, so Back never returns here. The activity stays usable as a context until
                // it is destroyed.
                finish()
                PermissionActivity.open(this)
            }
            is OpenLegalScreenEvent -> {
                finish()
                LegalActivity.open(this)
            }
            is OpenMonitoringScreenEvent -> {
                finish()
                MonitoringActivity.open(this)
            }
        }
    }

    /**
     * The state is accepted but nothing is rendered from it.
     */
    override fun handleState(state: DisclaimerViewState) = Unit
}
