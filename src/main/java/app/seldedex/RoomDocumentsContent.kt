/*
 * Lays the documents step out with three constraint references. The list sits above the bottom
 * bar, the bar is pinned to the parent's bottom, and the guide button is end-aligned just above
 * the bar. The list's content is a RoomDocumentsLazyColumnContent rebuilt each recomposition, and
 * it reads `uiState` when LazyColumn invokes it. User actions reach the view model as
 * DocumentAction values through small handler classes. Sheets open by launching `expand()` on
 * their SwipeableState in `scope`. `documentTypeState` is shared with the sections: a section
 * click writes the tapped DocumentType there before the photo source sheet opens.
 */
package app.seldedex

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.R
import app.buttons.ActionButton
import app.common.result.Result2
import app.itemmodels.RadioButtonDataModel
import app.roomlist.GenericSnackbarHostState
import app.termscheckbox.TermsCheckbox
import app.ui2.BottomActionBar
import app.ui2.SwipeableState
import app.upload.model.UploadItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.media.DocumentType

/**
 * The documents step inside the screen's constraint layout: the list of ownership types and the
 * document sections of the selected type (built by [RoomDocumentsLazyColumnContent]), the bottom bar
 * (next checks the terms, previous goes back) and the button that opens the guide sheet.
 */
@Composable
fun ConstraintLayoutScope.RoomDocumentsContent(
    uiState: State<RoomDocumentsState>,
    onBack: () -> Unit,
    scope: CoroutineScope,
    context: Context,
    navigator: () -> Unit,
    listState: LazyListState,
    viewModel: RoomDocumentsViewModel,
    documentTypeSheetState: SwipeableState,
    generalSheetState: SwipeableState,
    documentTypeState: MutableState<DocumentType?>,
    snackbarHostState: GenericSnackbarHostState<Result2<String>>,
) {
    // Each reference from createRefs must be given to exactly one constrainAs below.
    val (list, bottomBar, button) = createRefs()
    // The constraint block is remembered per `bottomBar` reference, so recomposition reuses the
    // same object. The list's content is passed as an object rather than a lambda, and `onFinish`
    // is the `navigator` callback.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .constrainAs(list, remember(bottomBar) { SpreadConstraintBlock(bottomBar) }),
        state = listState,
        contentPadding = PaddingValues(vertical = 10.dp),
        content = RoomDocumentsLazyColumnContent(
            context = context,
            uiState = uiState,
            onEvent = viewModel,
            scope = scope,
            selectedType = documentTypeState,
            documentsState = documentTypeSheetState,
            onFinish = navigator,
        ),
    )
    // The primary action ("next") and the secondary action ("previous") are wired below. The
    // loading flag is fixed to false.
    BottomActionBar(
        modifier = Modifier
            .fillMaxWidth()
            .constrainAs(bottomBar) { bottom.linkTo(parent.bottom) },
        title = stringResource(R.string.next),
        subtitle = stringResource(R.string.previous),
        isLoading = false,
        onPrimaryClick = remember(scope, viewModel, uiState, listState, snackbarHostState) {
            // This handler is rebuilt only when one of its five keys changes. It is given
            // `listState` and `snackbarHostState` in addition to the view model and state.
            OnDocumentsSubmitClick(scope, viewModel, uiState, listState, snackbarHostState)
        },
        onSecondaryClick = remember(onBack) { InvokeCallback(onBack) },
    )
    // The click lambda is remembered per scope and sheet state; it only expands the guide sheet.
    ActionButton(
        modifier = Modifier
            .padding(16.dp)
            .constrainAs(button) {
                // The button is anchored to the layout's end edge.
                end.linkTo(parent.end)
                // Its bottom sits on the bar's top edge, so it floats above the bar instead of
                // overlapping it.
                bottom.linkTo(bottomBar.top)
            },
        onClick = remember(scope, generalSheetState) { { scope.launch { generalSheetState.expand() } } },
    )
}

/** The last item of the list: the terms checkbox (it flips the agreement) and the terms link. */
@Composable
fun RoomDocumentsItem(viewModel: RoomDocumentsViewModel, callback: () -> Unit, documentState: State<RoomDocumentsState>) {
    // The checkbox's new value is not passed on. The row shows whatever isAgreeCondition becomes
    // after the view model handles Submit. The terms link runs `callback`.
    TermsCheckbox.TermsCheckboxRow(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        checked = documentState.value.isAgreeCondition,
        onConditionChecked = { viewModel.onEvent(DocumentAction.Submit) },
        onVisitConditionsClicked = callback,
    )
}

/** The ownership types, one radio row each; a click picks the row's type. */
internal fun LazyListScope.ownershipTypeGroup(
    title: String,
    options: List<RadioButtonDataModel>,
    onOptionSelected: (RadioButtonDataModel) -> Unit,
) {
    // The title item has no key. Each option's key embeds its id, and keys must be unique within
    // the lazy list, so two options with the same id would fail.
    item { Text(text = title, modifier = Modifier.padding(vertical = 4.dp)) }
    // Options appear in list order.
    options.forEach { option ->
        item(key = "OwnershipType:${option.id}") {
            // Both the whole row and the RadioButton call the same handler, so tapping either one
            // selects the option.
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onOptionSelected(option) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The selected mark comes only from option.isChecked. A click does not change it
                // locally; it waits for new options from the state.
                RadioButton(selected = option.isChecked, onClick = { onOptionSelected(option) })
                Text(text = option.text)
            }
        }
    }
}

/** Picks the ownership type of the clicked option. */
internal class OwnershipTypeSelectedHandler(private val viewModel: RoomDocumentsViewModel) : (RadioButtonDataModel) -> Unit {
    /**
     * `option.id` is sent as the ownership type value.
     */
    override fun invoke(option: RadioButtonDataModel) {
        // This is the value the list builder later matches against 1, 2 and 3 to choose which
        // sections to show.
        viewModel.onEvent(DocumentAction.UpdateOwnershipType(option.id))
    }
}

/** A document section's add action: selects [type] and opens the photo source sheet. */
internal class DocumentSectionClick(
    private val scope: CoroutineScope,
    private val sheetState: SwipeableState,
    private val selectedType: MutableState<DocumentType?>,
    private val type: DocumentType,
) : () -> Unit {
    /**
     * Runs when a section's add action is tapped.
     */
    override fun invoke() {
        // The type is written synchronously, before the coroutine starts, so it is already set
        // when the sheet opens.
        selectedType.value = type
        // The expand animation runs in `scope` and does not block the click.
        scope.launch { sheetState.expand() }
    }
}

/** A document section's image action: removes the image of [type] at its index. */
internal class DocumentMediaSelected(
    private val viewModel: RoomDocumentsViewModel,
    private val type: DocumentType,
) : (UploadItem, Int) -> Unit {
    /**
     * `type` is fixed when the handler is built for its section; only `media` and `index` come
     * from the section's tap.
     */
    override fun invoke(media: UploadItem, index: Int) {
        // The index is the position within that type's list.
        viewModel.onEvent(DocumentAction.RemoveImage(docType = type, media = media, index = index))
    }
}
