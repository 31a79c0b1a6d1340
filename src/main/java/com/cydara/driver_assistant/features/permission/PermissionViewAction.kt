/*
 * Sealed root of the actions the permission screen posts to its view model.
 */
package com.cydara.driver_assistant.features.permission

import com.cydara.driver_assistant.base.ViewAction

sealed class PermissionViewAction : ViewAction
