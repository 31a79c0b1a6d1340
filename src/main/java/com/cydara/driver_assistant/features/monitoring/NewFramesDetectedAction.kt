/*
 * Carries a batch of detected frames; the view model stores it and checks the long-drive alerts.
 */
package com.cydara.driver_assistant.features.monitoring

import com.cydara.driver_assistant.model.entity.api.Frame

import java.util.ArrayList

data class NewFramesDetectedAction(val frames: ArrayList<Frame>) : MonitoringViewAction()
