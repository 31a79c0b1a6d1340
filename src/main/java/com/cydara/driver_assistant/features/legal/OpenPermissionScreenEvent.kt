/*
 * Singleton event that tells the legal screen to open the permission screen.
 */
package com.cydara.driver_assistant.features.legal

object OpenPermissionScreenEvent : LegalViewEvent()
