/*
 * Marks the legal text as approved when continue is clicked, then asks the screen to open the
 * permission screen.
 */
package com.cydara.driver_assistant.features.legal

import com.cydara.driver_assistant.app.Config
import com.cydara.driver_assistant.base.BaseViewModel
import com.cydara.driver_assistant.util.Preference

class LegalViewModel : BaseViewModel<LegalViewState, LegalViewEvent, LegalViewAction>() {

    /**
     * Read and written through Preference under Config.PREF_LEGAL_APPROVED, with a default of
     * false.
     */
    private var isLegalApproved: Boolean by Preference(Config.PREF_LEGAL_APPROVED, false)

    override fun onViewAction(action: LegalViewAction) {
        // The base handler runs before the dispatch below.
        super.onViewAction(action)

        when (action) {
            is ContinueButtonClickedAction -> handleContinueButtonClickedAction()
        }
    }

    private fun handleContinueButtonClickedAction() {
        isLegalApproved = true
        postEvent(OpenPermissionScreenEvent)
    }

}
