/*
 * Generic base activity that joins a view binding to a view model. onCreate inflates the binding
 * and sets it as content, then takes the view model from the subclass and routes its state and
 * event LiveData into handleState and handleEvent. It then configures Firebase Remote Config and
 * calls setupView and the view model's onObserve, in that order. User input goes back through
 * postAction to onViewAction, and onStart signs in anonymously whenever Firebase has no current
 * user.
 */
package com.cydara.driver_assistant.base

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.cydara.driver_assistant.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlin.reflect.KClass

abstract class BaseMVVMActivity<
    VB : ViewBinding,
    VM : BaseViewModel<VS, VE, VA>,
    VS : ViewState,
    VE : ViewEvent,
    VA : ViewAction>

    : AppCompatActivity() {

    companion object {

        const val TAG = "BaseMVVMActivity"
    }

    /**
     * Stays null until onCreate stores the inflated binding, so reading binding before then throws
     * an IllegalStateException.
     */
    private var viewBinding: VB? = null
    protected val binding: VB
        get() = viewBinding
            ?: error("ViewBinding is not initialized")

    /**
     * Is true only between onResume and onPause, and subclasses can read it but not change it.
     */
    protected var isActive: Boolean = false
        private set

    /**
     * Assigned in onCreate, so postAction and castViewModel throw if called before that.
     */
    private lateinit var viewModel: VM

    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var auth: FirebaseAuth
    lateinit var remoteConfig: FirebaseRemoteConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createViewBinding(LayoutInflater.from(this))
            .also {
                setContentView(it.root)
                // The binding is stored before the observers are registered, so handleState can
                // already use binding.
                viewBinding = it
            }
        viewModel = getViewModel()
                .also {
                    // The activity is the lifecycle owner, so LiveData delivers values only while
                    // the activity is started and drops the observers on destroy.
                    it.stateData.observe(this, Observer { state -> handleState(state) })
                    it.eventData.observe(this, Observer { event -> handleEvent(event) })
                }

        firebaseAnalytics = Firebase.analytics
        auth = Firebase.auth
        remoteConfig = Firebase.remoteConfig
        remoteConfig.setConfigSettingsAsync(
            remoteConfigSettings {
                // With an interval of 3600 seconds, a fetch within an hour of the last one reuses
                // the cached values.
                minimumFetchIntervalInSeconds = 3600
            }
        )
        // These XML defaults apply to every key until a fetch activates server values.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    // The result is true when newly fetched values were activated, and false when
                    // the active values were already current.
                    val updated = task.result
                    Log.d("MainActivity", "Config params updated: $updated")
                }
            }

        // Runs after the observers are in place, so state emitted from onObserve reaches a view
        // that is already set up.
        setupView()
        viewModel.onObserve()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every onStart, but does nothing once a user exists, including an anonymous user
        // from an earlier start.
        if (auth.currentUser == null) {
            auth.signInAnonymously()
                .addOnCompleteListener(this) { task ->
                    if (task.isSuccessful) {
                        // Sign in success
                        Log.d(TAG, "signInAnonymously:success")
                        val user = auth.currentUser
                        if (user!!.email == null) {
                            Log.d(TAG, "Email is null")
                        } else {
                            Log.d(TAG, "Email is:" + user.email)
                        }
                    } else {
                        // If sign in fails, display a message to the user.
                        Log.w(TAG, "signInAnonymously:failure", task.exception)
                        // A failed sign-in is only logged and shown as a toast, and the next
                        // onStart tries again.
                        Toast.makeText(baseContext, "Authentication failed.", Toast.LENGTH_SHORT).show()
                    }
                }
        }
    }

    override fun onResume() {
        super.onResume()
        isActive = true
    }

    override fun onPause() {
        super.onPause()
        isActive = false
    }

    /**
     * Returns the view model typed as T when it is an instance of kClass, or null otherwise, so
     * callers can reach subclass members without knowing VM.
     */
    fun <T : Any> castViewModel(kClass: KClass<T>): T? {
        return if (kClass.isInstance(viewModel)) {
            @Suppress("UNCHECKED_CAST")
            viewModel as T
        } else {
            null
        }
    }

    /**
     * Reified form, so callers write castViewModel<SomeType>() without passing a KClass.
     */
    inline fun <reified T : Any> castViewModel(): T? = castViewModel(T::class)

    protected abstract fun createViewBinding(inflater: LayoutInflater): VB
    protected abstract fun getViewModel(): VM
    protected abstract fun handleState(state: VS)
    protected abstract fun handleEvent(event: VE)
    protected abstract fun setupView()

    /**
     * Subclasses send view actions to the view model only through this method.
     */
    protected fun postAction(action: VA) {
        viewModel.onViewAction(action)
    }

    /**
     * The same screenName fills both SCREEN_NAME and SCREEN_CLASS of the SCREEN_VIEW event.
     */
    fun logScreen(screenName: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenName)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    /**
     * Returns true only when checkSelfPermission reports PERMISSION_GRANTED.
     */
    open fun checkPermissionsGranted(permission: String): Boolean {
        // Check if the given permission has been granted
        return if (ContextCompat.checkSelfPermission(this, permission)
            == PackageManager.PERMISSION_GRANTED
        ) {
            true // разрешение есть
        } else false // разрешения нет
    }

    protected fun showToast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    protected fun showToast(@StringRes textRes: Int) {
        showToast(getString(textRes))
    }
}
