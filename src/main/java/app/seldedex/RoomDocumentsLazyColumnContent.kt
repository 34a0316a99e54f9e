/*
 * Implements LazyColumn's content function as a class, so the screen passes an object instead of a
 * lambda. Each invoke reads `uiState.value` for the options, the ownership type and the image
 * lists. It emits the ownership radio group, then the image sections chosen by comparing
 * ownershipType.value with 1L, 2L and 3L, then the terms item. Every section goes through
 * ImageUploadSection.addImageSection. Each section gets an identifier, a title, an optional
 * description, a hint, its list, an add action and a remove action. Add actions record the
 * section's type in `selectedType` and expand `documentsState`. Remove actions send DocumentAction
 * values to `onEvent`.
 */
package app.seldedex

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.LazyListScope
import app.R
import app.termscheckbox.ImageUploadSection
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import room.media.DocumentType

/**
 * Builds the document upload list. Sections depend on the selected ownership type, and
 * RoomDocumentsItem always comes last.
 */
class RoomDocumentsLazyColumnContent(
    private val context: Context,
    private val uiState: State<RoomDocumentsState>,
    private val onEvent: RoomDocumentsViewModel,
    private val scope: CoroutineScope,
    private val selectedType: MutableState<DocumentType?>,
    private val documentsState: SwipeableState,
    private val onFinish: () -> Unit
) : (LazyListScope) -> Unit {
    /**
     * uiState.value is read when this runs, so the list reflects the state at that moment.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        // Strings come from `context.getString`, because this builder runs outside composition,
        // where `stringResource` cannot be called.
        val ownerTypeSectionTitle = context.getString(R.string.select_owner_type)
        // The ownership radio group is always the first entry, whatever type is selected.
        lazyListScope.ownershipTypeGroup(
            ownerTypeSectionTitle, uiState.value.ownershipOptions,
            onOptionSelected = OwnershipTypeSelectedHandler(onEvent)
        )

        // 1: owner, 2: owner's agent, 3: renter
        when (uiState.value.ownershipType.value) {
            // Owner: their national card plus the ownership document.
            1L -> {
                // The title and the following argument both use the national_card string. The
                // third section argument is null here, as it is for every national card section.
                val nationalCardSectionTitle = context.getString(R.string.national_card)
                val nationalCardSectionDescription =
                    context.getString(R.string.national_card)
                // The string passed after the scope is this section's identifier. Case 2 reuses
                // the same identifier and the same roomOwnerNationalCards list.
                with(ImageUploadSection) { lazyListScope.addImageSection(
                    "RoomOwnerNationalCard",
                    nationalCardSectionTitle,
                    null,
                    nationalCardSectionDescription,
                    uiState.value.roomOwnerNationalCards,
                    OnNationalCardClick(scope, documentsState, selectedType),
                    RoomOwnerCardMediaSelected(onEvent)
                ) }
                // The title and the hint share the ownership_document string; only the description
                // differs.
                val ownershipSectionTitle = context.getString(R.string.ownership_document)
                val ownershipSectionDescription = context.getString(R.string.ownership_document_description)
                val ownershipSectionHint = context.getString(R.string.ownership_document)
                // This section's add action is SelectOwnershipDocumentAction, which takes
                // `selectedType` before `documentsState`, the reverse of DocumentSectionClick's
                // order. Its remove action is the generic handler with OwnershipDocument.
                with(ImageUploadSection) { lazyListScope.addImageSection(
                    "OwnershipDocument",
                    ownershipSectionTitle,
                    ownershipSectionDescription,
                    ownershipSectionHint,
                    uiState.value.ownershipDocuments,
                    SelectOwnershipDocumentAction(scope, selectedType, documentsState),
                    DocumentMediaSelected(onEvent, DocumentType.OwnershipDocument)
                ) }
            }
            // Owner's agent: the agent's national card, the room owner's national card and the
            // ownership document.
            2L -> {
                // The agent's card uses the same national_card text as the owner's card in case 1.
                // It is told apart by its identifier and its ownerAgentNationalCards list.
                val agentNationalCardSectionTitle =
                    context.getString(R.string.national_card)
                val agentNationalCardSectionDescription =
                    context.getString(R.string.national_card)
                // This section uses the generic handlers typed OwnerAgentNationalCard, so a tap
                // stores that type before the sheet opens.
                with(ImageUploadSection) { lazyListScope.addImageSection(
                    "OwnerAgentNationalCard",
                    agentNationalCardSectionTitle,
                    null,
                    agentNationalCardSectionDescription,
                    uiState.value.ownerAgentNationalCards,
                    DocumentSectionClick(scope, documentsState, selectedType, DocumentType.OwnerAgentNationalCard),
                    DocumentMediaSelected(onEvent, DocumentType.OwnerAgentNationalCard)
                ) }
                // In this case the owner's card is titled with room_owner_national_card instead of
                // national_card. Its list and handlers match case 1.
                val nationalCardSectionTitle = context.getString(R.string.room_owner_national_card)
                val nationalCardSectionHint = context.getString(R.string.room_owner_national_card)
                // Only one branch runs per invoke, so the owner card's identifier appears once in
                // any built list.
                with(ImageUploadSection) { lazyListScope.addImageSection(
                    "RoomOwnerNationalCard",
                    nationalCardSectionTitle,
                    null,
                    nationalCardSectionHint,
                    uiState.value.roomOwnerNationalCards,
                    OnNationalCardClick(scope, documentsState, selectedType),
                    RoomOwnerCardMediaSelected(onEvent)
                ) }
                // Same strings as the ownership section in case 1.
                val ownershipSectionTitle = context.getString(R.string.ownership_document)
                val ownershipSectionDescription = context.getString(R.string.ownership_document_description)
                val ownershipSectionHint = context.getString(R.string.ownership_document)
                // This call matches case 1's ownership section argument for argument.
                with(ImageUploadSection) { lazyListScope.addImageSection(
                    "OwnershipDocument",
                    ownershipSectionTitle,
                    ownershipSectionDescription,
                    ownershipSectionHint,
                    uiState.value.ownershipDocuments,
                    SelectOwnershipDocumentAction(scope, selectedType, documentsState),
                    DocumentMediaSelected(onEvent, DocumentType.OwnershipDocument)
                ) }
            }
            // Renter: their national card plus the rental document.
            3L -> {
                // The renter's card takes national_card for both its title and its hint.
                val tenantNationalCardSectionTitle = context.getString(R.string.national_card)
                val tenantNationalCardSectionHint = context.getString(R.string.national_card)
                // This section uses the generic handlers typed RoomRenterNationalCard and the
                // roomRenterNationalCards list.
                with(ImageUploadSection) { lazyListScope.addImageSection(
                    "RoomRenterNationalCard",
                    tenantNationalCardSectionTitle,
                    null,
                    tenantNationalCardSectionHint,
                    uiState.value.roomRenterNationalCards,
                    DocumentSectionClick(scope, documentsState, selectedType, DocumentType.RoomRenterNationalCard),
                    DocumentMediaSelected(onEvent, DocumentType.RoomRenterNationalCard)
                ) }
                // The rental document has its own has_document strings, with a separate
                // description string.
                val hasDocumentSectionTitle = context.getString(R.string.has_document)
                val hasDocumentSectionDescription = context.getString(R.string.has_document_description)
                val hasDocumentSectionHint = context.getString(R.string.has_document)
                // This section uses the generic handlers typed RentalDocument and the
                // rentalDocuments list.
                with(ImageUploadSection) { lazyListScope.addImageSection(
                    "RentalDocument",
                    hasDocumentSectionTitle,
                    hasDocumentSectionDescription,
                    hasDocumentSectionHint,
                    uiState.value.rentalDocuments,
                    DocumentSectionClick(scope, documentsState, selectedType, DocumentType.RentalDocument),
                    DocumentMediaSelected(onEvent, DocumentType.RentalDocument)
                ) }
            }
        }
        // Added after every branch, including ownership types other than 1, 2 and 3, which get no
        // upload sections. showDocumentTerms scrolls to the last index, which is this item.
        lazyListScope.item {
            // The item gets the State holder rather than a value. The checkbox therefore reads
            // isAgreeCondition when it composes, not when this builder ran. `onFinish` becomes the
            // terms link's action.
            RoomDocumentsItem(
                viewModel = onEvent,
                callback = onFinish,
                documentState = uiState
            )
        }
    }
}
