/*
 * Shows a phone-entry screen from one layout that has a username field, a version label, a login
 * button and a guest-login button. onCreate builds the AuthComponent and keeps a memoized
 * AuthViewModel. It also null-checks and stores the SessionStore and the object held in
 * buildConfigProvider, all before the base onCreate. onViewCreated shows the keyboard, fills the
 * version label, sends the two buttons to login() and loginAsGuest(), and attaches a text watcher,
 * editor-action listener and state observer, each given this fragment.
 */
package ir.cyvimex.authentication.checkphone

import android.os.Bundle
import android.view.View
import app.viewbinding.viewBinding
import ir.cyvimex.authentication.showKeyboard
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import viewmodel.AuthViewModel
import ir.cyvimex.app.R
import jh.CheckPhoneEditorActionListener
import jh.CheckPhoneStateObserver
import jh.CheckPhoneTextWatcher
import ir.cyvimex.authentication.databinding.AuthenticationCheckPhoneBodyBinding
import app.common.result.ErrorDetails
import app.repository2.SessionStore
import app.di.AuthModule
import app.di.DaggerAuthComponent
import app.core.appComponent as findAppComponent
import base.BaseLayoutFragment

class CheckPhoneFragment : BaseLayoutFragment(R.layout.authentication_check_phone_body) {
	lateinit var viewModelProvider: Lazy<AuthViewModel>
	lateinit var sessionStore: SessionStore
	lateinit var buildConfigProvider: ErrorDetails

	val binding: AuthenticationCheckPhoneBodyBinding by viewBinding(this, AuthenticationCheckPhoneBodyBinding::bind)

	val viewModel: AuthViewModel
		get() = viewModelProvider.get()

	override fun onCreate(savedInstanceState: Bundle?) {
		val appComponent = findAppComponent(requireContext())
		val component = DaggerAuthComponent(AuthModule(this), appComponent)
		viewModelProvider = DoubleCheck.lazy(component.authViewModelProvider)
		// Both dependencies come from the app-level component reached through the auth component.
		// Each is null-checked before its lateinit field is set.
		val componentAppComponent = component.appComponent
		val sessionStore = componentAppComponent.getSessionStore()
		Preconditions.checkNotNullFromComponent(sessionStore)
		this.sessionStore = sessionStore
		val buildConfigProvider = componentAppComponent.getBuildConfigProvider()
		Preconditions.checkNotNullFromComponent(buildConfigProvider)
		this.buildConfigProvider = buildConfigProvider
		// The base onCreate runs only after all three lateinit fields hold values.
		super.onCreate(savedInstanceState)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		showKeyboard(activity, binding.etUsername)
		// The label shows whatever text getMessage() returns from the object stored in
		// buildConfigProvider.
		binding.versionView.setVersionName(buildConfigProvider.getMessage())
		binding.btnLogin.apply {
			setOnClickListener {
				viewModel.login()
			}
		}
		binding.btnGhostLogin.apply {
			setOnClickListener {
				// The guest path calls a separate view model method and takes nothing from the
				// username field.
				viewModel.loginAsGuest()
			}
		}
		binding.etUsername.addTextChangedListener(CheckPhoneTextWatcher(this))
		binding.etUsername.setOnEditorActionListener(CheckPhoneEditorActionListener(this))
		// The observer is tied to the view lifecycle, so it detaches when the view is destroyed.
		viewModel.state.observe(viewLifecycleOwner, CheckPhoneStateObserver(this))
	}
}
