/*
 * An event with no payload, in the demo group of monitoring events.
 */
package com.cydara.driver_assistant.features.monitoring

object OpenMonitoringEvent : DemoMonitoringViewEvent()
