/*
 * Event that opens the demo monitoring screen and leaves this one open.
 */
package com.cydara.driver_assistant.features.permission

object OpenDemoMonitoringEvent : PermissionViewEvent()
