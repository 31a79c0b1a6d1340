/*
 * Carries a GPS fix; a null location is stored as zero coordinates and zero speed.
 */
package com.cydara.driver_assistant.features.monitoring

import android.location.Location

data class LocationChangedAction(val location: Location?) : MonitoringViewAction()
