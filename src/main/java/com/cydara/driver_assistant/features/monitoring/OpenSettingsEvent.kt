/*
 * Sent after the settings click; MonitoringActivity then opens SettingsActivity.
 */
package com.cydara.driver_assistant.features.monitoring

object OpenSettingsEvent : MonitoringViewEvent()
