/*
 * Generic base view model that publishes view state through LiveData and one-off events through
 * EventLiveData, and takes view actions in onViewAction. An optional SavedStateHandle supplies
 * navigation arguments.
 */
package com.cydara.driver_assistant.base

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy
import com.cydara.driver_assistant.app.App
import com.cydara.driver_assistant.util.EventLiveData

abstract class BaseViewModel<
    VS : ViewState,
    VE : ViewEvent,
    VA : ViewAction>
    (
    private val savedStateHandle: SavedStateHandle? = null,
) : ViewModel() {

    /**
     * Public and mutable, while stateData exposes the same object as read-only LiveData.
     */
    val stateLiveData = MutableLiveData<VS>()
    val stateData: LiveData<VS>
        get() = stateLiveData

    protected val eventLiveData = EventLiveData<VE>()
    val eventData: LiveData<VE>
        get() = eventLiveData

    fun postEvent(event: VE) {
        eventLiveData.value = event
    }

    /**
     * Is null when no handle was passed or when the handle holds no entry under BUNDLE_ARGS.
     */
    val arguments: Bundle?
        get() = savedStateHandle?.get(BUNDLE_ARGS)

    inline fun <reified Args : NavArgs> navArgs(): NavArgsLazy<Args> {
        return NavArgsLazy(Args::class) {
            // Is evaluated only on first access of the lazy value, so missing arguments fail there
            // and not at declaration.
            arguments ?: error("ViewModel $this has null arguments")
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    open fun onViewAction(action: VA) = Unit
    open fun onViewActive() = Unit
    open fun onObserve() = Unit

    open fun checkPermissionsGranted(permission: String): Boolean {
        // Check if the permission has been granted
        return ContextCompat.checkSelfPermission(App.context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Checks fine location and then camera, and returns false at the first permission that is not
     * granted.
     */
    fun isAllPermissionsGranted(): Boolean {
        for (s in arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)) {
            if (!checkPermissionsGranted(s)) return false
        }
        return true // все разрешено
    }
}
