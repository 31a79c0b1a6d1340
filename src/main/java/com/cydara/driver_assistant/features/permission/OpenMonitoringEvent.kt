/*
 * Event that finishes this screen and then opens the monitoring screen.
 */
package com.cydara.driver_assistant.features.permission

object OpenMonitoringEvent : PermissionViewEvent()
