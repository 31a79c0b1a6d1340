/*
 * Writes debug-level messages to Logcat. testLog fixes one tag so developer test output can be
 * filtered in one place.
 */
package com.cydara.driver_assistant.util.extensions

import android.util.Log

fun log(tag: String, text: String, ex: Throwable? = null) {
    if (ex == null) {
        Log.d(tag, text)
    } else {
        Log.d(tag, text, ex)
    }
}

@Suppress("SpellCheckingInspection")
private const val TEST_TAG = "DEVELOPER_TEST"

fun testLog(text: String, ex: Throwable? = null) {
    if (ex == null) {
        log(TEST_TAG, text)
    } else {
        log(TEST_TAG, text, ex)
    }
}

/**
 * A null receiver logs the text "null".
 */
fun String?.testLog() = testLog(toString())
