// Stand-in for Firebase Remote Config: no server here, so fetching never brings new values.
package com.google.firebase.remoteconfig

import androidx.annotation.XmlRes
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfigSettings internal constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds = 12 * 3600L

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

class FirebaseRemoteConfig internal constructor() {
    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    @XmlRes
    private var defaultsResId = 0

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(@XmlRes resourceId: Int): Task<Void?> {
        // The id is only stored and its XML is never parsed, whereas the library loads those
        // defaults as the active values.
        defaultsResId = resourceId
        return Tasks.forResult(null)
    }

    /** Completes with whether fetched values were activated: none ever are without a server. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)
}
