/*
 * Carries no data, so the settings screen has no state fields.
 */
package com.cydara.driver_assistant.features.settings

import com.cydara.driver_assistant.base.ViewState

class SettingsViewState : ViewState
