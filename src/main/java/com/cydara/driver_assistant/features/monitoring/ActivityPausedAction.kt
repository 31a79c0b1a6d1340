/*
 * Posted from onPause; the view model then stops every alert sound.
 */
package com.cydara.driver_assistant.features.monitoring

object ActivityPausedAction : MonitoringViewAction()
