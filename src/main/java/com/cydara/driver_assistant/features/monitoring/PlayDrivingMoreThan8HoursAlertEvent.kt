/*
 * Single-instance MonitoringViewEvent without fields, so every emission is identical.
 */
package com.cydara.driver_assistant.features.monitoring

object PlayDrivingMoreThan8HoursAlertEvent : MonitoringViewEvent()
