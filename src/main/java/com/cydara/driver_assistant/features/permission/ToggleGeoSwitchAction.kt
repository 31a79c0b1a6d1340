/*
 * View action that carries the geo switch's new checked value.
 */
package com.cydara.driver_assistant.features.permission

data class ToggleGeoSwitchAction(val isChecked: Boolean) : PermissionViewAction()
