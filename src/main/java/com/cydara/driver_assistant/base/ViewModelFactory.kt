/*
 * Saved-state factory that hands each view model the SavedStateHandle, prefilled from defaultArgs,
 * and leaves construction to the supplied lambda.
 */
package com.cydara.driver_assistant.base

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class ViewModelFactory<VM : ViewModel>(
    savedStateRegistryOwner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val viewModelFactory: (SavedStateHandle) -> VM
) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, defaultArgs) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // key and modelClass are ignored and the cast is unchecked, so the lambda must build the
        // requested class.
        val viewModel = viewModelFactory.invoke(handle)
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
