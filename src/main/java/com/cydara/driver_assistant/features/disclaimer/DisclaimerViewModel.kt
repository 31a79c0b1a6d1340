/*
 * Decides where the continue button leads. It opens the legal screen until legal approval is
 * stored, then the permission screen while isAllPermissionsGranted reports false, and otherwise
 * the monitoring screen.
 */
package com.cydara.driver_assistant.features.disclaimer

import com.cydara.driver_assistant.app.Config
import com.cydara.driver_assistant.base.BaseViewModel
import com.cydara.driver_assistant.util.Preference

class DisclaimerViewModel :
    BaseViewModel<DisclaimerViewState, DisclaimerViewEvent, DisclaimerViewAction>() {

    /**
     * Delegated to a Preference keyed by Config.PREF_LEGAL_APPROVED, with false as its default
     * value.
     */
    private var isLegalApproved by Preference(Config.PREF_LEGAL_APPROVED, false)

    override fun onViewAction(action: DisclaimerViewAction) {
        when (action) {
            is ContinueButtonClickedAction -> openNextScreen()
        }
    }

    private fun openNextScreen() {
        if (isLegalApproved) {
            if (!isAllPermissionsGranted()) {
                postEvent(OpenPermissionScreenEvent)
            } else {
                postEvent(OpenMonitoringScreenEvent)
            }
        } else {
            postEvent(OpenLegalScreenEvent)
        }
    }
}
