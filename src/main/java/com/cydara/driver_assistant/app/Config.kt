/*
 * Preference key names for the legal-approval and first-launch flags.
 */
package com.cydara.driver_assistant.app

object Config {
    const val PREF_LEGAL_APPROVED = "PREFERENCE_LEGAL_APPROVED"
    const val PREF_IS_FIRST_APP_LAUNCH = "PREFERENCE_IS_FIRST_APP_LAUNCH"
}
