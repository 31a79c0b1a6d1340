/*
 * True only when the whole string matches the platform's EMAIL_ADDRESS pattern.
 */
package com.cydara.driver_assistant.util

import android.util.Patterns

object ValidUtils {
    fun isValidEmail(email: String) = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
