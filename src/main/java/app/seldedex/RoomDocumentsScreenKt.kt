/*
 * Builds the room-documents step of a room registration flow: it collects the view model's state,
 * sets up a multi-image gallery picker and a camera launcher, and lays out the content, a snackbar
 * overlay and two bottom sheets. Both launchers send images to the view model tagged with the type
 * held in documentTypeState. Actions such as SelectOwnershipDocumentAction set that type before
 * the document-type sheet expands, and the sheet clears it when it collapses, so results only
 * reach the view model while a type is selected. Two effects feed room detail data to the view
 * model and turn its one-off events into navigation or snackbars.
 */
package app.seldedex

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.common.result.Result2
import app.roomlist.GenericSnackbarHost
import app.roomlist.GenericSnackbarHostState
import app.roomlist.SnackbarData
import app.bradador.NewRoomRegistrationState
import app.bradador.RoomRegistrationEvent
import app.ui2.BottomSheet
import app.ui2.SwipeableAnchor
import app.ui2.rememberBottomSheetState
import room.media.DocumentType
import java.io.File

@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun RoomDocumentsScreen(
    sharedState: NewRoomRegistrationState,
    viewModel: RoomDocumentsViewModel,
    navigateBack : ()-> Unit,
    navigateToNextStep: () -> Unit,
    navigateToHostTermsOfServices: () -> Unit
) {
    // The State object, not its value, is passed down, so reads happen inside the content and only
    // that part recomposes; collection pauses while the lifecycle is below STARTED.
    val uiState = viewModel.state.collectAsStateWithLifecycle()
    val snackbarHostState = remember {
        // Typed with Result2<String> so one host shows both success (Ok) and error messages; the
        // unchecked cast in the snackbar content relies on this type.
        GenericSnackbarHostState<Result2<String>>()
    }
    val context = LocalContext.current
    // used for opening sheets, dialogs and popups from a coroutine
    val scope = rememberCoroutineScope()
    // With skipHalfExpanded the sheet only moves between collapsed and expanded.
    val generalSheetState = rememberBottomSheetState(
        initialValue = SwipeableAnchor.CollapsedAnchor(),
        skipHalfExpanded = true
    )
    val listState = rememberLazyListState()

    val documentTypeState = remember {
        mutableStateOf<DocumentType?>(null)
    }

    // onChange returns true, so every anchor change is accepted; it is used only to reset the
    // selected type on collapse.
    val documentTypeSheetState = rememberBottomSheetState(
        initialValue = SwipeableAnchor.CollapsedAnchor(),
        skipHalfExpanded = true,
        onChange = {
            if(it is SwipeableAnchor.CollapsedAnchor){
                // clear the selected document type once the sheet collapses
                documentTypeState.value = null
            }
            true
        }
    )

    // GetMultipleContents hands back an empty list when the user cancels, and that empty list is
    // still forwarded if a type is selected.
    val pickMultipleMediaLauncher = rememberLauncherForActivityResult(
        contract =  ActivityResultContracts.GetMultipleContents(),
        onResult = { uris: List<@JvmSuppressWildcards Uri> ->
            documentTypeState.value?.let {
                // When no type is selected, for example after the sheet collapsed, the picked URIs
                // are dropped.
                viewModel.onEvent(DocumentAction.AddDocumentImage(it , uris))
            }
        }
    )

    // Camera File
    val imageFile = remember {
        // Remembered so the file and its content URI stay fixed across recompositions; every
        // capture writes into this same file, so a new photo overwrites the previous one.
        File.createTempFile( /* prefix = */ "capture_" + System.currentTimeMillis(),
            /* suffix = */ ".jpg", /* directory = */ context.externalCacheDir)
    }
    // Content Uri
    val uri = remember {
        // point to the androidManifest authorities provider attribute
        FileProvider.getUriForFile( /* context = */ context,
            /* authority = */ "${context.packageName}.provider",
            /* file = */ imageFile)
    }
    // TakePicture writes the photo to the URI it is launched with, which the sheet content
    // receives as uri, and reports only a Boolean.
    val cameraLauncher  = rememberLauncherForActivityResult (
        contract = ActivityResultContracts.TakePicture(),
        onResult = { isSuccess ->
            if (isSuccess && documentTypeState.value !=null) {
                // The view model receives the same content URI on every capture, not the image
                // data itself.
                viewModel.onEvent(DocumentAction.AddDocumentImage(documentTypeState.value!! , listOf(uri)))
            }else{
                // Also reached when the capture succeeded but the type was cleared meanwhile, so
                // that photo is ignored.
                println("User cancelled the camera")
            }
        }
    )
    // check whether the device has an app that can take pictures
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    // resolveActivity returns null when there isn't a supported camera
    val hasCamera = intent.resolveActivity(context.packageManager) != null

    // only load the room detail once it has data
    LaunchedEffect(key1 = sharedState.roomDetail) {
        // The value is read once when the effect launches; without data, nothing is processed
        // until the key changes.
        sharedState.roomDetail.asOk()?.data?.let {
            // Runs only when roomDetail yields Ok data; otherwise it waits for the next change of
            // roomDetail.
            viewModel.onEvent(DocumentAction.ProcessRoomDetailAttributes(it))
        }
    }

    // The constant key starts this collector once and keeps it running for as long as the screen
    // is composed; leaving composition cancels it.
    LaunchedEffect(key1 = true) {
        viewModel.effectFlow.collect { value ->
            when(value){
                is RoomRegistrationEvent.NavigateToNextStep -> {
                    navigateToNextStep()
                }
                is RoomRegistrationEvent.Success -> {
                    // A missing message shows as an empty string.
                    snackbarHostState.showSnackbarShort(
                        Result2.Ok(value.message?.asString(context) ?: "")
                    )
                }
                is RoomRegistrationEvent.ShowError -> {
                    snackbarHostState.showSnackbarShort(Result2.Error(value.error))
                }

                else -> Unit
            }
        }
    }
    // Children drawn later appear above earlier ones, so the snackbar and both sheets overlay the
    // content.
    BoxWithConstraints {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // The content receives the sheet states and documentTypeState so its actions can
            // select a type and open a sheet.
            RoomDocumentsContent(
                uiState = uiState,
                onBack = navigateBack,
                scope = scope,
                context = context,
                navigator = navigateToHostTermsOfServices,
                listState = listState,
                viewModel = viewModel,
                documentTypeSheetState = documentTypeSheetState,
                generalSheetState = generalSheetState,
                documentTypeState = documentTypeState,
                snackbarHostState = snackbarHostState
            )
        }

        // snackbar overlay
        GenericSnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.TopCenter),
            onDismiss = {
                snackbarHostState.currentSnackbarData?.dismiss()
            },
            content = { data ->
                @Suppress("UNCHECKED_CAST")
                RoomDocumentsSnackbarContent(snackbarHostState)(data as SnackbarData<Result2<String>>)
            }
        )

        // The camera option receives hasCamera, the launcher and the shared URI together, since
        // the launch must target the same URI the result handler forwards.
        BottomSheet(
            sheetState = documentTypeSheetState,
            content = {
                RoomDocumentsBottomSheetContent(
                    pickerLauncher = pickMultipleMediaLauncher,
                    scope = scope,
                    sheetState = documentTypeSheetState,
                    hasCamera = hasCamera,
                    cameraLauncher = cameraLauncher,
                    uri = uri,
                    context = context,
                )
            }
        )

        // This sheet gets only the scope and its own state, so it does not touch the selected
        // type.
        BottomSheet(
            sheetState = generalSheetState,
            content = {
                GeneralBottomSheetContent(
                    scope = scope,
                    sheetState = generalSheetState,
                )
            }
        )
    }
}
