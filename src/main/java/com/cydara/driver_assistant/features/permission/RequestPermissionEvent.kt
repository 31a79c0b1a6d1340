/*
 * View event that carries the single permission string to request.
 */
package com.cydara.driver_assistant.features.permission

data class RequestPermissionEvent(val permission: String) : PermissionViewEvent()
