/*
 * A MonitoringViewAction that carries one Boolean, isPurchased; two actions with the same flag are
 * equal.
 */
package com.cydara.driver_assistant.features.monitoring

data class WasSubscriptionPurchasedDuringSessionChanged(val isPurchased: Boolean) : MonitoringViewAction()
