/*
 * Posted from eyesOpen; stops all alert sounds and marks the eyes open.
 */
package com.cydara.driver_assistant.features.monitoring

object EyesOpenAction : MonitoringViewAction()
