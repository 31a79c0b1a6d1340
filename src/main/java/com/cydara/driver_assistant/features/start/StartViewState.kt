/*
 * Empty view state, because the start screen keeps no rendered state.
 */
package com.cydara.driver_assistant.features.start

import com.cydara.driver_assistant.base.ViewState

class StartViewState : ViewState
