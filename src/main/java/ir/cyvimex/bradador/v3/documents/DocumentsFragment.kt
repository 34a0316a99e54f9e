/*
 * Runs the documents step of room registration, where four kinds of document (Host, Owner,
 * Ownership, Agreement) are picked, previewed and uploaded. Each kind has its own activity-result
 * launcher that sends the first picked Uri to viewModel.upload with the matching DocumentType. The
 * collected state turns errors into toasts and an upload-complete event into an optional
 * completion message plus navigation to the next destination. An open-document event shows a
 * MediaPickerDialog for the chosen source. onMediaDetailChanged writes the returned Uri as a local
 * source into the ViewModel's mutable state and raises showMessage. showErrorSheet displays where
 * a document comes from.
 */
package ir.cyvimex.bradador.v3.documents

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.core.appComponent
import base.BaseFragment
import registrationdi.RoomRegistrationComponent
import registrationdi.RoomRegistrationModule
import registrationdi.ViewModelFactory
import entity.HostRoomInfoEntity
import toasts.showMessage
import toasts.toast
import ir.cyvimex.app.R
import ir.cyvimex.bradador.v3.documents.DocumentsState.DocumentType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import viewutils.setSize
import media.CropSpec
import media.MediaDetailCallback
import media.MediaPickerContract
import media.MediaPickerDialog
import navutil.NavigationUtils
import sheet.ErrorSheet
import text.Text
import theme.ModalContainer
import wizard.WizardHelper

class DocumentsFragment : BaseFragment(), MediaDetailCallback {

    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: DocumentsViewModel

    lateinit var wizardHelper: WizardHelper

    /**
     * Launchers are registered in property initializers because registerForActivityResult must be
     * called before the fragment is started. A null or empty result uploads nothing, and only the
     * first Uri is used. The other three launchers follow the same pattern, each with its own
     * DocumentType.
     */
    val hostDocumentPicker = registerForActivityResult(MediaPickerContract(false)) { result ->
        result?.firstOrNull()?.also { uri ->
            viewModel.upload(uri, DocumentType.Host)
        }
    }
    val ownerDocumentPicker = registerForActivityResult(MediaPickerContract(false)) { result ->
        result?.firstOrNull()?.also { uri ->
            viewModel.upload(uri, DocumentType.Owner)
        }
    }
    val ownershipDocumentPicker =
        registerForActivityResult(MediaPickerContract(false)) { result ->
            result?.firstOrNull()?.also { uri ->
                viewModel.upload(uri, DocumentType.Ownership)
            }
        }
    val agreementDocumentPicker =
        registerForActivityResult(MediaPickerContract(false)) { result ->
            result?.firstOrNull()?.also { uri ->
                viewModel.upload(uri, DocumentType.Agreement)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = requireContext().appComponent()
        val component = RoomRegistrationComponent(RoomRegistrationModule(this), appComponent)
        viewModelFactory = component.viewModelFactory()
        wizardHelper = component.wizardHelper()
        // The ViewModel is scoped to this fragment, so uploads in progress and mutable state
        // survive configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[DocumentsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(layoutInflater.context).also {
            it.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, matching the
            // fragment's view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ModalContainer {
                    DocumentsContent(this@DocumentsFragment)
                }
            }
        }
        viewModel.state.onEach { state ->
            state.error?.consume(this::toast)
            // The completion message appears only when showMessage is true, which
            // onMediaDetailChanged sets. Navigation to the next destination happens either way.
            state.uploadComplete?.consume {
                if (state.showMessage) {
                    val message =
                        getString(R.string.message_step_completed, getString(R.string.label_documents))
                    showMessage(message)
                }
                // Navigation goes through NavigationUtils.navigateSafely with an action that
                // carries no arguments.
                NavigationUtils.navigateSafely(
                    findNavController(),
                    ActionOnlyNavDirections(R.id.action_documentsFragment_to_macFragment)
                )
            }
            // The event is destructured into a source and a type. A Local source already holds a
            // Uri, while a Remote source's url string is converted with toUri. The type is passed
            // to the dialog along with a square crop spec, and the dialog is shown on the parent
            // fragment manager with no tag.
            state.openDocument?.consume { (source, type) ->
                MediaPickerDialog.newInstance(
                    when (source) {
                        is HostRoomInfoEntity.Document.Source.Local -> source.uri
                        is HostRoomInfoEntity.Document.Source.Remote -> source.url.toUri()
                    },
                    type,
                    CropSpec(CropSpec.Ratio.Square, 2000, 2000)
                ).show(parentFragmentManager, null)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onMediaDetailChanged(uri: Uri, tag: Parcelable?) {
        // The cast throws if the tag is null or not a DocumentType. After the cast, tag is
        // smart-cast, which lets the when below cover every DocumentType with no else branch.
        tag as DocumentType
        val source = HostRoomInfoEntity.Document.Source.Local(uri)
        // Stores the picked document locally and marks the state as changed
        viewModel.mutableState.also { stateFlow ->
            when (tag) {
                // Each branch copies the current state and replaces only one field, so picking an
                // Owner file changes ownerDocument and leaves the other three documents as they
                // were.
                DocumentType.Host ->
                    stateFlow.value = stateFlow.value.copy(hostDocument = source, showMessage = true)
                DocumentType.Owner ->
                    stateFlow.value = stateFlow.value.copy(ownerDocument = source, showMessage = true)
                DocumentType.Ownership ->
                    stateFlow.value = stateFlow.value.copy(ownershipDocument = source, showMessage = true)
                DocumentType.Agreement ->
                    stateFlow.value = stateFlow.value.copy(agreementDocument = source, showMessage = true)
            }
        }
    }

    fun showErrorSheet(
        source: HostRoomInfoEntity.Document.Source?,
        topic: String
    ) {
        // With no source there is nothing to show, so no sheet is opened.
        if (source == null) return
        // The sheet's body text is the local Uri string or the remote url, and topic becomes its
        // title.
        val text = when (source) {
            is HostRoomInfoEntity.Document.Source.Local -> source.uri.toString()
            is HostRoomInfoEntity.Document.Source.Remote -> source.url
        }
        ErrorSheet.newInstance(Text.of(text), title = topic).show(parentFragmentManager, null)
    }
}
