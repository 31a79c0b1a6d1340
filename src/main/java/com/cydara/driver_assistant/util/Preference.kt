/*
 * A property delegate over one key of the default SharedPreferences that picks the typed getter
 * from the default's runtime type and the putter from the new value's.
 */
package com.cydara.driver_assistant.util

import androidx.preference.PreferenceManager
import com.cydara.driver_assistant.app.App
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property stored under key in the default shared preferences; Boolean, Long and String only.
 */
class Preference<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {

    /**
     * A getter, so the preferences are looked up from App.context on every access.
     */
    private val preferences
        get() = PreferenceManager.getDefaultSharedPreferences(App.context)

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = with(preferences) {
        // An Int default such as 0 matches no branch and throws on the first read; so does a null
        // default.
        when (default) {
            is Boolean -> getBoolean(key, default)
            is Long -> getLong(key, default)
            is String -> getString(key, default)
            else -> throw IllegalArgumentException("Unsupported preference type")
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = with(preferences.edit()) {
        when (value) {
            is Boolean -> putBoolean(key, value)
            is Long -> putLong(key, value)
            is String -> putString(key, value)
            else -> throw IllegalArgumentException("Unsupported preference type")
        }.apply()
    }
}
