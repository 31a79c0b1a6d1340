/*
 * Posted from faceFound; stops the driver-lost sound and marks the face present.
 */
package com.cydara.driver_assistant.features.monitoring

object DriverFoundAction : MonitoringViewAction()
