/*
 * Fieldless MonitoringViewAction; being an object, only one instance ever exists.
 */
package com.cydara.driver_assistant.features.monitoring

object SkipClickedAction : MonitoringViewAction()
