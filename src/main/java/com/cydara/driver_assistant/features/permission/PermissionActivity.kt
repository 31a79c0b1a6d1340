/*
 * Shows the permission screen and sends its switch, button and dialog input to PermissionViewModel
 * as actions, then applies the state and events the view model returns. Those events make the
 * activity check or request a permission, show or dismiss the geo dialog, or open monitoring.
 * Grant results from a check or from the system callback both come back as
 * PermissionGrantedResultAction.
 */
package com.cydara.driver_assistant.features.permission

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import com.cydara.driver_assistant.R
import com.cydara.driver_assistant.databinding.FragmentPermissionBinding
import com.cydara.driver_assistant.features.monitoring.MonitoringActivity
import com.cydara.driver_assistant.features.monitoring.demo.DemoMonitoringActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PermissionActivity : Hilt_PermissionActivity() {

    /**
     * Kept so that DismissDialogEvent and onDestroy can close the dialog. It stays null until the
     * geo alert is first shown.
     */
    private var geoPermissionDialog: AlertDialog? = null

    override fun getViewModel(): PermissionViewModel = viewModels<PermissionViewModel>().value

    override fun createViewBinding(inflater: LayoutInflater): FragmentPermissionBinding =
        FragmentPermissionBinding.inflate(inflater)

    override fun setupView() {
        binding.switchPermissionGeo.setOnCheckedChangeListener { _, isChecked ->
            postAction(ToggleGeoSwitchAction(isChecked))
        }

        binding.switchPermissionCamera.setOnCheckedChangeListener { _, isChecked ->
            postAction(ToggleCameraSwitchAction(isChecked))
        }

        binding.startMonitoring.setOnClickListener {
            postAction(StartMonitoringButtonClickedAction)
        }
    }

    override fun onResume() {
        super.onResume()
        logScreen(this::class.java.simpleName)
    }

    override fun onDestroy() {
        // Dismissing before super.onDestroy stops the dialog window from outliving the activity.
        geoPermissionDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Writing isChecked here fires the listeners set in setupView whenever the value changes. So a
     * state that flips a switch also posts a toggle action back to the view model.
     */
    override fun handleState(state: PermissionViewState) = binding.run {
        switchPermissionGeo.isChecked = state.isGeoSwitchChecked
        switchPermissionCamera.isChecked = state.isCameraSwitchChecked
        startMonitoring.isEnabled = state.isStartMonitoringButtonEnabled
    }

    override fun handleEvent(event: PermissionViewEvent) {
        when (event) {
            is OpenMonitoringEvent -> {
                // finish runs first, but the activity is still a usable context for the start call
                // that follows.
                finish()
                MonitoringActivity.open(this)
            }
            is OpenDemoMonitoringEvent -> {
                DemoMonitoringActivity.open(this)
            }
            is CheckIsPermissionGrantedEvent -> {
                handleCheckIsPermissionGrantedEvent(event)
            }
            is RequestPermissionEvent -> {
                handleRequestPermissionEvent(event)
            }
            is ShowGeoPermissionAlertEvent -> {
                handleShowGeoPermissionAlert()
            }
            is DismissDialogEvent -> geoPermissionDialog?.dismiss()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults is not read; instead, each returned permission is checked again. An empty
        // array, such as from a cancelled request, posts nothing.
        if (requestCode == REQUEST_PERMISSION_CODE) {
            permissions.forEach {
                postAction(PermissionGrantedResultAction(permission = it, isGranted = checkPermissionsGranted(it)))
            }
        }
    }

    private fun handleCheckIsPermissionGrantedEvent(event: CheckIsPermissionGrantedEvent) {
        val result = checkPermissionsGranted(event.permission)
        postAction(PermissionGrantedResultAction(permission = event.permission, isGranted = result))
    }

    /**
     * Each request asks for one permission only, so each switch asks only for its own.
     */
    private fun handleRequestPermissionEvent(event: RequestPermissionEvent) =
        requestPermissions(arrayOf(event.permission), REQUEST_PERMISSION_CODE)

    private fun handleShowGeoPermissionAlert() {
        val dialogLayout = layoutInflater.inflate(R.layout.el_dialog_geo_permission, null, false)
        // Because of the ?. call, a layout without this button still gives a working dialog, just
        // without the enable handler.
        dialogLayout.findViewById<AppCompatButton>(R.id.btn_dialog_geo_permission_enable)?.setOnClickListener {
            postAction(AlertGeoEnableClickedAction)
        }
        geoPermissionDialog = AlertDialog.Builder(this).run {
            setView(dialogLayout)
            // Any dismissal unchecks the geo switch, including the one reached through
            // AlertGeoEnableClickedAction. If the switch was on, this posts
            // ToggleGeoSwitchAction(false), which re-checks the grant and resets the switch from
            // the result.
            setOnDismissListener {
                binding.switchPermissionGeo.isChecked = false
            }
            show()
        }
    }

    companion object {
        /**
         * Marks this screen's requests so onRequestPermissionsResult can recognise them.
         */
        private const val REQUEST_PERMISSION_CODE = 42

        fun open(context: Context) =
            context.startActivity(Intent(context, PermissionActivity::class.java))
    }
}
