/*
 * Runs the splash screen: builds its view model and configuration objects from the app component,
 * shows the version name, then renders every SplashUiState the view model emits. Each state
 * toggles the progress bar and hands its event fields to consumeWith, leading to an update dialog,
 * an error snackbar with retry, or navigation. On Android 13 and later, navigation first checks
 * the notification permission; if it is missing, a rationale dialog either requests it or opens
 * the app's settings, and the screen navigates in both cases. Each destination maps to its own
 * deep link and nav options.
 */
package ir.cyvimex.splash

import activity.result2.PermissionResultCallback
import alert.AlertDialogFragment
import alert.AlertParams
import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import app.booking.ui3.SwitchLambda
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.binding4.DelegatingProvider
import app.core.appComponent
import app.di.provider2.SwitchingProvider
import app.roomlist.collectLatestLifecycleFlow
import app.ui.BaseFragment
import app.viewbinding.viewBinding
import com.google.android.material.snackbar.Snackbar
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import app.common.result.AppOptions
import app.common.result.AppError as Error
import app.common.result.ErrorDetails
import app.common.result.toMessage
import ir.cyvimex.domain.entity.UpdateEntity
import ir.cyvimex.splash.databinding.SplashBodyBinding
import encoding.ParcelEncoder
import navigation2.buildNavOptions
import navigation2.navigateToUri
import startup.AuthPoint
import startup.GuestPoint
import startup.HostPoint
import startup.PermissionRationaleDialog
import startup.RetryClick
import startup.SplashViewModelProvider
import startup.UpdateNowAction
import timber.log.Timber
import video.ActionLambda

class SplashFragment :
    BaseFragment(R.layout.splash_body) {

    /**
     * binding reads through this delegate, so it is only touched once the view exists, in
     * onViewCreated and in the state collector.
     */
    private val bindingDelegate =
        viewBinding(SplashBodyBinding::bind)
    private val binding by bindingDelegate

    /**
     * Set in onCreate; reading any of these lateinit fields earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: SplashViewModel

    lateinit var buildConfigProvider: ErrorDetails

    lateinit var appConfigProvider: AppOptions

    /**
     * Registered as a field initializer, which happens before the fragment is created, as the
     * Activity Result API requires.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        PermissionResultCallback()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Wires the splash dependencies from the app component
        val appComponent = requireContext().appComponent()
        // The factory below hands this provider to SplashViewModelFactoryProvider.
        val viewModelProvider = SplashViewModelProvider(
            SwitchingProvider(appComponent, 1),
            DelegatingProvider(appComponent),
            provider.SwitchingProvider(appComponent, 1)
        )
        // DoubleCheck memoizes within this wrapper only; a new wrapper is built on every onCreate.
        viewModelFactory =
            DoubleCheck.provider<ViewModelProvider.Factory>(SplashViewModelFactoryProvider(viewModelProvider)).get()
        val buildConfig = appComponent.getLocalStore()
        // Throws if the component returns null, so the lateinit field never holds null.
        Preconditions.checkNotNullFromComponent(buildConfig)
        buildConfigProvider = buildConfig
        val appConfig = appComponent.getAuthStore()
        Preconditions.checkNotNullFromComponent(appConfig)
        appConfigProvider = appConfig
        // Returns the SplashViewModel already kept for this fragment, for example after a
        // rotation; the factory is used only when none exists yet.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[SplashViewModel::class.java]
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The version label shows the text from buildConfigProvider.getMessage().
        binding.versionView.setVersionName(buildConfigProvider.getMessage())
        initObserver()
    }

    private fun initObserver() {
        collectLatestLifecycleFlow(
            viewModel.uiStateFlow,
        ) { states ->
            with(binding) {
                // isLoading true makes the bar VISIBLE; false removes it from layout with GONE.
                progressBar.visibility = if (states.isLoading) View.VISIBLE else View.GONE
                states.updateDialog?.consumeWith(::showUpdateDialog)

                states.updateError?.consumeWith(::handleUpdateError)

                states.destination?.consumeWith { destination ->
                    try {
                        // Below API 33 (TIRAMISU), POST_NOTIFICATIONS is not a runtime permission,
                        // so the screen navigates directly.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.POST_NOTIFICATIONS
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            openDestination(destination)
                            Timber.i("Permission Post Notification Granted")
                        } else {
                            // Both dialog lambdas end in openDestination, so the user leaves the
                            // splash whichever one the dialog invokes.
                            val permissionRationaleDialog = PermissionRationaleDialog()
                            // shouldShowRequestPermissionRationale is true after an earlier
                            // denial; that case opens the settings page, otherwise the system
                            // prompt is launched. Navigation starts right away and does not wait
                            // for the result.
                            permissionRationaleDialog.callback = {
                                if (shouldShowRequestPermissionRationale(
                                        Manifest.permission.POST_NOTIFICATIONS
                                    )
                                ) {
                                    val context = requireContext()
                                    try {
                                        val intent = Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                        )
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        // A "package" URI with this app's name makes the settings
                                        // screen open this app's details page.
                                        val uri =
                                            Uri.fromParts("package", context.packageName, null)
                                        intent.data = uri
                                        context.startActivity(intent)
                                    } catch (e: ActivityNotFoundException) {
                                        Timber.e(e)
                                    }
                                } else {
                                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                                }
                                openDestination(destination)
                            }
                            permissionRationaleDialog.params = {
                                openDestination(destination)
                            }
                            permissionRationaleDialog.show(parentFragmentManager, null)
                        }
                    } catch (ex: Exception) {
                        Timber.d(ex.message)
                    }
                }
            }

        }
    }

    /**
     * Update now is always offered. The secondary button is exit when forceUpdate is set (this
     * wins even if optionalUpdate is also true), later when only optionalUpdate is set, and absent
     * when neither is set. Because cancelable is false, the dialog can only be left through a
     * button.
     */
    private fun showUpdateDialog(update: UpdateEntity) {
        val rightButton = AlertParams.AlertAction(
            title = getString(R.string.update_now),
            click = UpdateNowAction(this, update)
        )
        val leftButton =
            if (update.forceUpdate) AlertParams.AlertAction(
                title = getString(R.string.exit),
                click = ActionLambda(3, this)
            ) else if (update.optionalUpdate) AlertParams.AlertAction(
                title = getString(R.string.later),
                click = SwitchLambda(2, this)
            ) else null
        val alertDialogFragment = AlertDialogFragment.newInstance(
            AlertParams(
                update.title,
                message = update.message,
                primaryAction = rightButton,
                secondaryAction = leftButton,
                cancelable = false
            )
        )
        alertDialogFragment.show(parentFragmentManager, "UpdateDialog")
    }

    private fun handleUpdateError(error: Error) {
        // LENGTH_INDEFINITE keeps the snackbar up until it is dismissed or retry is tapped.
        Snackbar.make(binding.root, error.toMessage(requireContext()), Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.retry, RetryClick(this))
            .show()
    }

    /**
     * Guest and Host navigate to deep links taken from string resources; Auth navigates to the
     * register link with an encoded parcel attached.
     */
    fun openDestination(
        destination: SplashUiState.SplashDestination
    ) {
        when (destination) {
            SplashUiState.SplashDestination.Guest -> findNavController().navigateToUri(
                uri = getString(R.string.deep_link_guest).toUri(),
                navOptions = buildNavOptions(GuestPoint.point)
            )
            SplashUiState.SplashDestination.Host -> findNavController().navigateToUri(
                uri = getString(R.string.deep_link_host).toUri(),
                navOptions = buildNavOptions(HostPoint.point)
            )
            SplashUiState.SplashDestination.Auth -> {
                val scope = findNavController()
                val uriString = requireContext().getString(R.string.deep_link_register)
                // The parcel holds a single int, 0, before it is encoded into the URI.
                val parcel = Parcel.obtain()
                parcel.writeInt(0)
                scope.navigateToUri(
                    // The parcel goes along as the extraData query parameter
                    uri = ParcelEncoder.encodeToUri(
                        parcel,
                        10,
                        "encodeToString(...)",
                        uriString,
                        "extraData"
                    ),
                    navOptions = buildNavOptions(AuthPoint.login)
                )

            }
        }
    }



}
