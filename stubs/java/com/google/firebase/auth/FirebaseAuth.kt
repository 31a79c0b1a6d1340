// Stand-in for Firebase Auth: anonymous sign-in makes a local user, no server.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseUser internal constructor() {
    /** Anonymous users have no email. */
    val email: String? = null
}

class AuthResult internal constructor(val user: FirebaseUser)

class FirebaseAuth internal constructor() {
    var currentUser: FirebaseUser? = null
        private set

    fun signInAnonymously(): Task<AuthResult> {
        val user = currentUser ?: FirebaseUser().also { currentUser = it }
        return Tasks.forResult(AuthResult(user))
    }
}
