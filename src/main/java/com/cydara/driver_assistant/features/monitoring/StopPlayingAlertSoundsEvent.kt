/*
 * Shared MonitoringViewEvent instance carrying no data of its own.
 */
package com.cydara.driver_assistant.features.monitoring

object StopPlayingAlertSoundsEvent : MonitoringViewEvent()
