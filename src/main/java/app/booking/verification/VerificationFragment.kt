/*
 * Shows verification and identity details in a bottom sheet backed by a Compose UI. onCreate
 * injects a lazily created BookingViewModel through a Dagger component, and onCreateView returns a
 * full-size ComposeView. onViewCreated then sets content that collects the view model's uiState
 * and picks one screen from verificationResult: a loading indicator, an error with retry, identity
 * details, or nothing below the top bar. Injection must finish in onCreate before onViewCreated
 * reads viewModelLazy.
 */
package app.booking.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.verification.di.DaggerVerificationComponent
import app.booking.verification.di.VerificationModule
import app.booking.verification.ui.IdentityInfo
import app.common.result.Result2 as Result
import app.core.appComponent
import app.theme.AppTheme
import app.ui.BottomSheetFragment
import app.ui2.BottomSheetIndicator
import app.ui2.ErrorWithRetry
import app.ui.error.errorMessage
import app.ui2.TopBarWithActions
import dagger.Lazy
import ir.cyvimex.booking.BookingViewModel
import javax.inject.Inject

class VerificationFragment : BottomSheetFragment() {
    /**
     * dagger.Lazy delays creating the view model until the first get(), and later get() calls on
     * it return that same instance.
     */
    @Inject
    lateinit var viewModelLazy: Lazy<BookingViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because reading the lateinit viewModelLazy before
        // injection throws.
        DaggerVerificationComponent.factory()
            .create(appComponent(requireContext()), VerificationModule(this))
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // The composition is disposed when the fragment's view lifecycle is destroyed, not when
        // the view is detached.
        view.setContent {
            AppTheme {
                // The first get() happens here during composition, so the view model is built when
                // the UI first composes.
                val viewModel = viewModelLazy.get()
                // Every new uiState value recomposes the top bar title and the branch chosen
                // below.
                val uiState by viewModel.uiState.collectAsState()
                Column {
                    TopBarWithActions(
                        title = { Text(text = uiState.title) },
                        actions = {
                            IconButton(onClick = ::dismiss) {
                                Icon(Icons.Default.Close, contentDescription = null)
                            }
                        },
                    )
                    // Result here is the Result2 type imported under an alias, not
                    // app.common.result.Result, which the previews use.
                    when (val verificationResult = uiState.verificationResult) {
                        is Result.Loading -> {
                            Box(Modifier.fillMaxSize()) {
                                BottomSheetIndicator(Modifier.align(Alignment.Center))
                            }
                        }
                        is Result.Error -> {
                            // Retry goes through the same Lazy, so it reaches the same view model
                            // instance that feeds uiState.
                            ErrorWithRetry(
                                text = errorMessage(verificationResult.error),
                                hint = stringResource(2131887658),
                                onAction = { viewModelLazy.get().retry() },
                                modifier = Modifier.fillMaxSize(),
                            )
                        }
                        is Result.Ok -> {
                            // Medium content alpha draws the divider fainter than full-strength
                            // content.
                            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                                Divider()
                            }
                            Spacer(Modifier.height(12.dp))
                            // The Ok branch reads uiState.identity rather than a value carried by
                            // the Ok result, so identity may still be null here.
                            val identity = uiState.identity
                            // Fields of a missing identity are shown as empty text.
                            IdentityInfo(
                                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                                identity?.firstName ?: "",
                                identity?.lastName ?: "",
                                identity?.nationalCode ?: "",
                                identity?.fatherName ?: "",
                                identity?.birthDateText ?: "",
                                identity?.birthPlace ?: "",
                            )
                        }
                        // Empty draws nothing, leaving only the top bar visible.
                        Result.Empty -> Unit
                    }
                }
            }
        }
    }
}
