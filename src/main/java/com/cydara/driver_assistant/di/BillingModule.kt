/*
 * Dagger module that binds BillingManager, building it from the application-wide Context so no
 * activity context is handed to it.
 */
package com.cydara.driver_assistant.di

import android.content.Context
import com.cydara.driver_assistant.model.billing.BillingManager
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
class BillingModule {

    /**
     * Unscoped, so each injection gets its own BillingManager over the application context.
     */
    @Provides
    fun provideBillingManager(@ApplicationContext context: Context): BillingManager {
        return BillingManager(context)
    }
}
