/*
 * Sealed root of the events the view model sends to the activity.
 */
package com.cydara.driver_assistant.features.permission

import com.cydara.driver_assistant.base.ViewEvent

sealed class PermissionViewEvent : ViewEvent
