/*
 * Base class for dialog fragments that pair a ViewBinding with a BaseViewModel. onCreateView
 * inflates the binding. onViewCreated then gets the view model from the subclass, observes its
 * state and event LiveData for the view's lifetime, runs setupView and calls onObserve. Subclasses
 * render state and events through handleState and handleEvent, and send input back through
 * postAction. onDestroyView drops the binding, so binding is only readable between those two
 * callbacks.
 */
package com.cydara.driver_assistant.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.cydara.driver_assistant.util.extensions.lifecycleActivity
import com.cydara.driver_assistant.util.unsafeLazy
import kotlin.reflect.KClass

abstract class BaseDialogFragment<VB : ViewBinding, VM : BaseViewModel<VS, VE, VA>, VS : ViewState, VE : ViewEvent, VA : ViewAction> : DialogFragment() {
    /**
     * Throws IllegalStateException before onCreateView or after onDestroyView.
     */
    protected val binding: VB
        get() = viewBinding ?: throw IllegalStateException("ViewBinding is not initialized")
    /**
     * Becomes true in onDestroyView.
     */
    protected var isDestroyed: Boolean = false

    //<editor-fold desc="ViewBinding">
    private var viewBinding: VB? = null

    protected abstract fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initBackPressedListener()

        viewBinding = createViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is only assigned here. Calling postAction or castViewModel before
        // onViewCreated hits an uninitialized lateinit.
        viewModel = getViewModel()
            .apply {
                stateData.observe(viewLifecycleOwner) { handleState(it) }
                eventData.observe(viewLifecycleOwner) { handleEvent(it) }
            }
        setupView()

        // Runs after the observers and setupView, so anything the view model posts here is already
        // received.
        viewModel.onObserve()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only the first.
        viewModel.onViewActive()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isDestroyed = true
        viewBinding = null
    }
    //</editor-fold>

    //<editor-fold desc="BackPress">
    protected fun initBackPressedListener() {}
    //</editor-fold>

    //<editor-fold desc="Setup View">
    protected abstract fun setupView()
    //</editor-fold>

    //<editor-fold desc="ViewModel">
    protected abstract fun getViewModel(): VM
    private lateinit var viewModel: VM
    //</editor-fold>

    //<editor-fold desc="ViewAction">
    protected fun postAction(action: VA) {
        viewModel.onViewAction(action)
    }

    protected abstract fun handleState(state: VS)
    protected abstract fun handleEvent(event: VE)
    //</editor-fold>

    //<editor-fold desc="Bundle Args">
    override fun setArguments(args: Bundle?) {
        if (args != null) {
            // Keeps the original keys at the top level and also nests the whole bundle under
            // BUNDLE_ARGS. For example, args {id=5} become {id=5, bundleArgs={id=5}}.
            val wrapper = Bundle(args)
            wrapper.putBundle(BUNDLE_ARGS, args)
            super.setArguments(wrapper)
        } else {
            super.setArguments(null)
        }
    }
    //</editor-fold>

    //<editor-fold desc="Cast ViewModel">
    fun <T : Any> castViewModel(type: KClass<T>): T? {
        // Returns null on a type mismatch instead of throwing, so callers can try several hosts.
        return if (type.isInstance(viewModel)) {
            viewModel as T
        } else null
    }

    inline fun <reified T : Any> castViewModel(): T? {
        return castViewModel(T::class)
    }

    /**
     * Resolved once, on first access. A parent BaseDialogFragment is checked first, then a
     * BaseMVVMActivity; the result is null if neither holds a view model of type T.
     */
    protected inline fun <reified T : Any> castSharedViewModel() = unsafeLazy {
        (parentFragment as? BaseDialogFragment<*, *, *, *, *>)?.castViewModel<T>()
            ?: (lifecycleActivity as? BaseMVVMActivity<*, *, *, *, *>)?.castViewModel<T>()
    }
    //</editor-fold>

    protected fun showToast(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    protected fun showToast(@StringRes textRes: Int) {
        showToast(getString(textRes))
    }

}
