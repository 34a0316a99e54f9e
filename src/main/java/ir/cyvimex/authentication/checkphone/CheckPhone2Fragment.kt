/*
 * Shows a phone-entry screen built from three layouts: an app bar, a body holding one OtgEditText,
 * and an action button. onCreate builds the AuthComponent, keeps a memoized AuthViewModel, and
 * null-checks and stores the SessionStore, all before the base onCreate. onViewCreated then wires
 * the toolbar, sends button clicks to login(), focuses the username field with the keyboard, and
 * attaches the text watcher, editor-action listener and state observer. Each of those three
 * receives this fragment itself.
 */
package ir.cyvimex.authentication.checkphone

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.viewbinding.viewBinding
import ir.cyvimex.authentication.showKeyboard
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import viewmodel.AuthViewModel
import ir.cyvimex.app.R
import ir.cyvimex.widget.OtgEditText
import jh.CheckPhone2EditorActionListener
import jh.CheckPhone2StateObserver
import jh.CheckPhone2TextWatcher
import ir.cyvimex.authentication.databinding.AuthenticationActionBinding
import ir.cyvimex.authentication.databinding.AuthenticationAppBarBinding
import ir.cyvimex.authentication.databinding.AuthenticationCheckPhone2BodyBinding
import app.repository2.SessionStore
import app.di.AuthModule
import app.di.DaggerAuthComponent
import app.core.appComponent as findAppComponent
import base.BaseBindingFragment

class CheckPhone2Fragment :
	BaseBindingFragment(
		R.layout.authentication_app_bar,
		R.layout.authentication_check_phone2_body,
		R.layout.authentication_action,
	) {
	lateinit var viewModelProvider: Lazy<AuthViewModel>
	lateinit var sessionStore: SessionStore

	private val appbarBinding: AuthenticationAppBarBinding by viewBinding(this) {
		AuthenticationAppBarBinding.bind(appBarView())
	}
	/**
	 * This binding is assembled by hand. The body root must be a LinearLayout and must contain
	 * et_username. Otherwise the first access fails, either on the cast or with a
	 * NullPointerException naming the missing resource.
	 */
	val binding: AuthenticationCheckPhone2BodyBinding by viewBinding(this) {
		val bodyView = bodyView()
		val etUsername =
			ViewBindings.findChildViewById<OtgEditText>(bodyView, R.id.et_username)
				?: throw NullPointerException(
					"Missing required view with ID: " + bodyView.resources.getResourceName(R.id.et_username),
				)
		AuthenticationCheckPhone2BodyBinding(bodyView as LinearLayout, etUsername)
	}
	val actionBinding: AuthenticationActionBinding by viewBinding(this) {
		AuthenticationActionBinding.bind(actionView())
	}

	/**
	 * Every read goes through the same Lazy, so all uses in this fragment share one view model
	 * instance.
	 */
	val viewModel: AuthViewModel
		get() = viewModelProvider.get()

	override fun onCreate(savedInstanceState: Bundle?) {
		val appComponent = findAppComponent(requireContext())
		val component = DaggerAuthComponent(AuthModule(this), appComponent)
		viewModelProvider = DoubleCheck.lazy(component.authViewModelProvider)
		val sessionStore = component.appComponent.getSessionStore()
		// If the component returns null this throws, before the lateinit field is ever assigned.
		Preconditions.checkNotNullFromComponent(sessionStore)
		this.sessionStore = sessionStore
		super.onCreate(savedInstanceState)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		appbarBinding.toolbar.apply {
			setTitle(R.string.check_phone_title)
			setNavigationIcon(R.drawable.ic_back)
			// Back navigation finishes the whole host activity rather than popping a back stack.
			setNavigationOnClickListener { requireActivity().finish() }
		}
		actionBinding.btnAction.apply {
			setText(R.string.start)
			setOnClickListener {
				// login() is called with no arguments, so the button passes nothing from the text
				// field directly.
				viewModel.login()
			}
		}
		showKeyboard(activity, binding.etUsername)
		binding.etUsername.addTextChangedListener(CheckPhone2TextWatcher(this))
		binding.etUsername.setOnEditorActionListener(CheckPhone2EditorActionListener(this))
		// Observing with viewLifecycleOwner removes the observer when the view is destroyed. A
		// recreated view therefore gets exactly one fresh observer.
		viewModel.state.observe(viewLifecycleOwner, CheckPhone2StateObserver(this))
	}
}
