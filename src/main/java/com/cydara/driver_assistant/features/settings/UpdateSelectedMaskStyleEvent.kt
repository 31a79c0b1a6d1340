/*
 * Posted after the chosen mask key is saved, carrying that style.
 */
package com.cydara.driver_assistant.features.settings

import com.cydara.driver_assistant.model.entity.data.MaskStyle

data class UpdateSelectedMaskStyleEvent(val maskStyle: MaskStyle) : SettingsViewEvent()
