package com.cydara.driver_assistant.features.monitoring

/**
 * Milliseconds, matching DELAY_HIDE_TOP_ALERT, where 60000 is one minute.
 */
private const val DELAY_START_PIP = 100L

private const val DELAY_HIDE_TOP_ALERT = 60000L // 1 minute

private const val DELAY_PLAY_ALERT_SOUND = 900L
