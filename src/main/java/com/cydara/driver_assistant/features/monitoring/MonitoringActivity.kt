package com.cydara.driver_assistant.features.monitoring

/**
 * A Long, as Android animation durations are, so 250 means milliseconds.
 */
private const val BUTTON_SHOW_HIDE_ANIM_DURATION = 250L
