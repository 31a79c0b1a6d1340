/*
 * Opens the demo monitoring screen without finishing the start screen.
 */
package com.cydara.driver_assistant.features.start

object OpenDemoMonitoringScreenEvent : StartViewEvent()
