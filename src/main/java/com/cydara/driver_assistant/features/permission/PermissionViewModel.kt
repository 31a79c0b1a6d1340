/*
 * Holds the permission screen's state and picks which event to send back for each action the
 * activity posts. Two flags record the last reported grant for location and camera. Each
 * PermissionGrantedResultAction updates one flag and rebuilds the state from both, so the start
 * button is enabled only when both are granted. Turning a switch on requests its permission;
 * turning it off only starts a new check.
 */
package com.cydara.driver_assistant.features.permission

import android.Manifest
import com.cydara.driver_assistant.base.BaseViewModel
import com.cydara.driver_assistant.util.extensions.change

class PermissionViewModel : BaseViewModel<PermissionViewState, PermissionViewEvent, PermissionViewAction>() {

    /**
     * Both flags stay false until the first check result arrives.
     */
    private var isGeoPermissionGranted = false
    private var isCameraPermissionGranted = false

    init {
        // Starts with both switches off and the button disabled, before any check has run.
        stateLiveData.value = PermissionViewState(
            isGeoSwitchChecked = false,
            isCameraSwitchChecked = false,
            isStartMonitoringButtonEnabled = false
        )
    }

    override fun onObserve() {
        // The geo alert is posted before the two grant checks, and each check returns as a
        // PermissionGrantedResultAction.
        postEvent(ShowGeoPermissionAlertEvent)
        postEvent(CheckIsPermissionGrantedEvent(GEO_PERMISSION))
        postEvent(CheckIsPermissionGrantedEvent(CAMERA_PERMISSION))
    }

    override fun onViewAction(action: PermissionViewAction) {
        when (action) {
            is ToggleGeoSwitchAction -> {
                handleToggleGeoSwitchAction(action)
            }
            is ToggleCameraSwitchAction -> {
                handleToggleCameraSwitchAction(action)
            }
            is StartMonitoringButtonClickedAction -> {
                handleStartMonitoringButtonClickedAction()
            }
            is PermissionGrantedResultAction -> {
                handlePermissionGrantedResultAction(action)
            }
            is AlertGeoEnableClickedAction -> {
                handleAlertGeoEnableClickedAction()
            }
        }
    }

    private fun handleStartMonitoringButtonClickedAction() = postEvent(OpenMonitoringEvent)

    /**
     * A permission string that matches neither constant changes no flag but still re-renders. For
     * example, geo true with camera false gives a disabled button; a later camera true enables it.
     */
    private fun handlePermissionGrantedResultAction(action: PermissionGrantedResultAction) = when (action.permission) {
        GEO_PERMISSION -> {
            this.isGeoPermissionGranted = action.isGranted
            setupUIOnPermissionChanged()
        }
        CAMERA_PERMISSION -> {
            this.isCameraPermissionGranted = action.isGranted
            setupUIOnPermissionChanged()
        }
        else -> {
            setupUIOnPermissionChanged()
        }
    }

    private fun handleToggleGeoSwitchAction(action: ToggleGeoSwitchAction) =
        postEvent(if (action.isChecked) RequestPermissionEvent(GEO_PERMISSION) else CheckIsPermissionGrantedEvent(GEO_PERMISSION))

    private fun handleToggleCameraSwitchAction(action: ToggleCameraSwitchAction) =
        postEvent(if (action.isChecked) RequestPermissionEvent(CAMERA_PERMISSION) else CheckIsPermissionGrantedEvent(CAMERA_PERMISSION))

    /**
     * The activity's dismiss listener then unchecks the geo switch.
     */
    private fun handleAlertGeoEnableClickedAction() = postEvent(DismissDialogEvent)

    private fun setupUIOnPermissionChanged() {
        stateLiveData.change {
            copy(
                isGeoSwitchChecked = isGeoPermissionGranted,
                isCameraSwitchChecked = isCameraPermissionGranted,
                isStartMonitoringButtonEnabled = isGeoPermissionGranted && isCameraPermissionGranted
            )
        }
    }

    companion object {
        private const val GEO_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION
        private const val CAMERA_PERMISSION = Manifest.permission.CAMERA
    }
}
