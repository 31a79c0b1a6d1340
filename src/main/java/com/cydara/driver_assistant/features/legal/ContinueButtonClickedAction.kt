/*
 * Singleton action sent when the legal screen's continue button is clicked.
 */
package com.cydara.driver_assistant.features.legal

object ContinueButtonClickedAction : LegalViewAction()
