/*
 * Carries one permission name and whether it is granted right now.
 */
package com.cydara.driver_assistant.features.permission

data class PermissionGrantedResultAction(val permission: String, val isGranted: Boolean) : PermissionViewAction()
