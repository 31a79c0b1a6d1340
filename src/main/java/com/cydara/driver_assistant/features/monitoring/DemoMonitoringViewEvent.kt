/*
 * A sealed subgroup of MonitoringViewEvent that HideSnackEvent and OpenMonitoringEvent extend.
 */
package com.cydara.driver_assistant.features.monitoring

sealed class DemoMonitoringViewEvent : MonitoringViewEvent()
