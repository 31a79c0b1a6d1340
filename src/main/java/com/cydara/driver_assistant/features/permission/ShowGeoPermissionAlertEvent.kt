/*
 * Singleton permission view event that carries no data.
 */
package com.cydara.driver_assistant.features.permission

object ShowGeoPermissionAlertEvent : PermissionViewEvent()
