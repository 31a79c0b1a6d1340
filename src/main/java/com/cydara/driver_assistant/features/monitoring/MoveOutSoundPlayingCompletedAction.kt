/*
 * A monitoring action with no payload, in the sealed monitoring action set.
 */
package com.cydara.driver_assistant.features.monitoring

object MoveOutSoundPlayingCompletedAction : MonitoringViewAction()
