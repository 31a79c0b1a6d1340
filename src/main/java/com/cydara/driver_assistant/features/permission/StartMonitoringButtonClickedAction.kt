/*
 * Singleton permission view action that carries no data.
 */
package com.cydara.driver_assistant.features.permission

object StartMonitoringButtonClickedAction : PermissionViewAction()
