/*
 * The sealed root of the inputs the monitoring screen sends to its view model.
 */
package com.cydara.driver_assistant.features.monitoring

import com.cydara.driver_assistant.base.ViewAction

sealed class MonitoringViewAction : ViewAction
