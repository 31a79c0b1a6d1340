/*
 * Abstract monitoring activity base that fixes the MVVM types to ActivityMainBinding and
 * MonitoringViewModel. It leaves the state, event and view hooks empty and leaves
 * isSettingsChanged for subclasses to implement.
 */
package com.cydara.driver_assistant.base.monitoring

import android.view.LayoutInflater
import androidx.activity.viewModels
import com.cydara.driver_assistant.base.BaseMVVMActivity
import com.cydara.driver_assistant.databinding.ActivityMainBinding
import com.cydara.driver_assistant.features.monitoring.MonitoringViewAction
import com.cydara.driver_assistant.features.monitoring.MonitoringViewEvent
import com.cydara.driver_assistant.features.monitoring.MonitoringViewModel
import com.cydara.driver_assistant.features.monitoring.MonitoringViewState

abstract class BaseMediapipeActivity :
    BaseMVVMActivity<ActivityMainBinding, MonitoringViewModel, MonitoringViewState, MonitoringViewEvent, MonitoringViewAction>() {


    companion object {
        const val TAG = "BaseActivity"
        /**
         * Frame-age limit, in the same units as packet timestamps, used to prune the rolling frame
         * window.
         */
        const val TIME_LIMIT = 20000000L
    }

    protected var isPIPMode = false


    /**
     * Inflated with no parent and no attachment; the base class decides where the root view goes.
     */
    override fun createViewBinding(inflater: LayoutInflater): ActivityMainBinding =
        ActivityMainBinding.inflate(inflater, null, false)

    abstract fun isSettingsChanged(): Boolean

    override fun getViewModel(): MonitoringViewModel {
        // Reads the activity-scoped viewModels delegate, so repeated calls return the same
        // MonitoringViewModel instance.
        return viewModels<MonitoringViewModel>().value
    }


    override fun handleState(state: MonitoringViewState) {

    }

    override fun handleEvent(event: MonitoringViewEvent) {
    }

    override fun setupView() {

    }
}
