/*
 * Dagger module that provides TimeTrackingManager without a scope, so every injection receives a
 * newly built instance.
 */
package com.cydara.driver_assistant.di

import com.cydara.driver_assistant.model.time_tracking.TimeTrackingManager
import dagger.Module
import dagger.Provides

@Module
class TimeTrackingModule {

    @Provides
    fun provideTimeTrackingManager(): TimeTrackingManager {
        return TimeTrackingManager()
    }
}
