/*
 * Stateless MonitoringViewEvent singleton; receivers can match it by identity alone.
 */
package com.cydara.driver_assistant.features.monitoring

object PlayDrivingMoreThan2HoursAlertEvent : MonitoringViewEvent()
