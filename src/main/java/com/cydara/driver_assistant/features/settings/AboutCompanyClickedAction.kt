/*
 * Singleton action that SettingsActivity posts when btnAboutApp is clicked.
 */
package com.cydara.driver_assistant.features.settings

object AboutCompanyClickedAction : SettingsViewAction()
