/*
 * DemoMonitoringViewEvent holding a string resource id, compared by value as a data class.
 */
package com.cydara.driver_assistant.features.monitoring

import androidx.annotation.StringRes

data class ShowToastEvent(@StringRes val text: Int) : DemoMonitoringViewEvent()
