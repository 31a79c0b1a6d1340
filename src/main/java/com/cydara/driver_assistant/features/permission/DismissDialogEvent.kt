/*
 * Event that tells the activity to dismiss the geo permission dialog.
 */
package com.cydara.driver_assistant.features.permission

object DismissDialogEvent : PermissionViewEvent()
