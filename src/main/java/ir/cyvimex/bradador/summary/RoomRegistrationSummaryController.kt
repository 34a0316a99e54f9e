/*
 * Builds the room registration summary screen from a registration-state result and an optional
 * list of edit steps. The state part shows a general hint when idle, a progress row between two
 * spacers while loading, a hint chosen by the room's status once loaded, or an error placeholder
 * with a retry action. Edit-step rows are appended after whatever the state produced, even while
 * loading, on failure or when the state is null. The controller listens to its own edit-step rows
 * and forwards the clicked step to the registration listener for navigation.
 */
package ir.cyvimex.bradador.summary

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.Typed2EpoxyController
import app.common.result.toMessage
import core.Resource
import app.common.dpToPxInt
import ir.cyvimex.bradador.domain.entity.InfoContent
import ir.cyvimex.bradador.domain.entity.RoomRegistrationState
import ir.cyvimex.bradador.editstep.EditStepItem
import ir.cyvimex.bradador.editstep.EditStepListener
import ir.cyvimex.bradador.editstep.EditStepModel
import ir.cyvimex.bradador.hint.RoomHintModel
import summary.RoomRegistrationListener
import app.ui2.ProgressViewModel as ProgressModel
import ir.cyvimex.widget.ProgressView
import app.ui2.SpaceViewModel as SpaceModel
import placeholder.PlaceholderModel

class RoomRegistrationSummaryController(private val listener: RoomRegistrationListener) :
    Typed2EpoxyController<Resource<RoomRegistrationState>, List<EditStepItem>?>(),
    EditStepListener {

    override fun buildModels(data: Resource<RoomRegistrationState>?, editSteps: List<EditStepItem>?) {
        when (data) {
            Resource.Idle -> defaultHint()

            // With no state yet, no state models are added, but the edit steps below are still
            // appended.
            null -> Unit

            is Resource.Loading -> {
                val topSpace = SpaceModel()
                // The spacers take numeric ids 1 and 2, distinct from each other and from the
                // string ids used elsewhere; each is 32 dp converted to pixels.
                topSpace.id(1L)
                topSpace.setHeight(dpToPxInt(32))
                add(topSpace)

                val progress: EpoxyModel<ProgressView> = ProgressModel()
                progress.id("loading-room-info")
                add(progress)

                val bottomSpace = SpaceModel()
                bottomSpace.id(2L)
                bottomSpace.setHeight(dpToPxInt(32))
                add(bottomSpace)
            }

            is Resource.Success -> {
                val state = data.data
                // Status ordinal 4 shows the general hint, the others show the room details
                when (state.status.ordinal) {
                    // Any ordinal not in these two branches adds no hint at all.
                    0, 1, 2, 3, 5, 6 -> {
                        roomHint(data)
                    }
                    4 -> {
                        defaultHint()
                    }
                }
            }

            is Resource.Failure -> {
                val placeholder = PlaceholderModel()
                placeholder.id("error-in-room-info")
                placeholder.actionTitle(2131888776)
                placeholder.action { _, _, _, _ -> listener.onRetryClicked() }
                // Without this call the retry action is not shown even though it is set.
                placeholder.showAction()
                placeholder.subtitle(data.error.toMessage())
                add(placeholder)
            }
        }

        // Each step becomes the model id, so a step listed twice gives duplicate ids.
        editSteps?.forEach {
            val editStep = EditStepModel()
            editStep.id(it.step)
            editStep.model(it)
            editStep.listener(this@RoomRegistrationSummaryController)
            add(editStep)
        }
    }

    override fun onEditStepClicked(model: EditStepItem) = listener.navigateToDestination(model.step)

    /**
     * The fixed id is shared by the idle case and status ordinal 4, so both produce the same hint
     * model.
     */
    private fun defaultHint() {
        val hint = RoomHintModel()
        hint.id("room-registration-hint")
        hint.defaultHeader()
        hint.markChanged()
        hint.title.setValue(2131887993, null)
        hint.defaultInfo()
        add(hint)
    }

    /**
     * Uses a different id from the default hint, so switching status replaces that model instead
     * of updating it.
     */
    private fun roomHint(data: Resource.Success<RoomRegistrationState>) {
        val hint = RoomHintModel()
        hint.id("room-registration-info")
        hint.header(data.data.room.name)
        hint.markChanged()
        hint.title.setValue(2131888001, null)
        hint.info(
            data.data.info?.items?.getOrNull(0).let {
                when (it) {
                    is InfoContent.Item.InfoTextItem -> it.text
                    else -> null
                }
            }
        )
        add(hint)
    }
}
