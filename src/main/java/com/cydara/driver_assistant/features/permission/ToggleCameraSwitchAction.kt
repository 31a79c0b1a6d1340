/*
 * View action that carries the camera switch's new checked value.
 */
package com.cydara.driver_assistant.features.permission

data class ToggleCameraSwitchAction(val isChecked: Boolean) : PermissionViewAction()
