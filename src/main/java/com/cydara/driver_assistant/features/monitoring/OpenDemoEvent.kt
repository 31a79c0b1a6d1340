/*
 * Sent after the demo click; MonitoringActivity then opens DemoMonitoringActivity.
 */
package com.cydara.driver_assistant.features.monitoring

object OpenDemoEvent : MonitoringViewEvent()
