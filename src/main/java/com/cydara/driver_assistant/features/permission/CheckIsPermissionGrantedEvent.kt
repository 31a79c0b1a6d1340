/*
 * Event that asks the activity to check one permission and report the result back.
 */
package com.cydara.driver_assistant.features.permission

data class CheckIsPermissionGrantedEvent(val permission: String) : PermissionViewEvent()
