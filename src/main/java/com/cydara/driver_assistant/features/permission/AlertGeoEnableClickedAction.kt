/*
 * Action posted when the enable button in the geo alert dialog is clicked.
 */
package com.cydara.driver_assistant.features.permission

object AlertGeoEnableClickedAction : PermissionViewAction()
