/*
 * A demo-group event with no payload, extending DemoMonitoringViewEvent.
 */
package com.cydara.driver_assistant.features.monitoring

object HideSnackEvent : DemoMonitoringViewEvent()
