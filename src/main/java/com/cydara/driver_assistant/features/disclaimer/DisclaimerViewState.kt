/*
 * Empty state type, since the disclaimer screen renders nothing from state.
 */
package com.cydara.driver_assistant.features.disclaimer

import com.cydara.driver_assistant.base.ViewState

class DisclaimerViewState : ViewState
