/*
 * Three mutable flags: the geo switch, the camera switch, and whether the start-monitoring button
 * is enabled.
 */
package com.cydara.driver_assistant.features.permission

import com.cydara.driver_assistant.base.ViewState

data class PermissionViewState(
    var isGeoSwitchChecked: Boolean,
    var isCameraSwitchChecked: Boolean,
    var isStartMonitoringButtonEnabled: Boolean
) : ViewState
