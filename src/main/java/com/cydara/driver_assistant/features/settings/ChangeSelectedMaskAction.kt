/*
 * Settings action that carries the chosen MaskStyle as its only value.
 */
package com.cydara.driver_assistant.features.settings

import com.cydara.driver_assistant.model.entity.data.MaskStyle

data class ChangeSelectedMaskAction(val maskStyle: MaskStyle) : SettingsViewAction()
