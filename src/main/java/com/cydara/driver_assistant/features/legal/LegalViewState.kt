/*
 * Empty state, because the legal screen renders nothing from state.
 */
package com.cydara.driver_assistant.features.legal

import com.cydara.driver_assistant.base.ViewState

class LegalViewState : ViewState
