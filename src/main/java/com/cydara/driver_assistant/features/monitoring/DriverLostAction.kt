/*
 * Posted from faceLost; may schedule the driver-lost sound when driving fast enough.
 */
package com.cydara.driver_assistant.features.monitoring

object DriverLostAction : MonitoringViewAction()
