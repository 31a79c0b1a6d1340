/*
 * Posted from eyesClosed; schedules the drowsiness alert if the eyes stay closed.
 */
package com.cydara.driver_assistant.features.monitoring

object EyesClosedAction : MonitoringViewAction()
