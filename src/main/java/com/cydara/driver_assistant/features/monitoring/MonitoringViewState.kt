/*
 * The visibility flags that handleState applies, plus isDemoMode, which the view model reads to
 * relax its alert checks.
 */
package com.cydara.driver_assistant.features.monitoring

import com.cydara.driver_assistant.base.ViewState

data class MonitoringViewState(
    var isDemoMode: Boolean,
    var isLoaderVisible: Boolean,
    var isSettingsVisible: Boolean,
    var isViewDemoVisible: Boolean,
    var isStartMonitoringButtonVisible: Boolean,
    var isStopMonitoringButtonVisible: Boolean,
    var isOpenPiPVisible: Boolean,
    var isBannerVisible: Boolean
) : ViewState
