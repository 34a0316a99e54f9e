/*
 * Turns a floor list that may be loading, loaded or failed into Epoxy rows. Loading gives one
 * progress row. An empty success or a failure gives a placeholder with a retry button. A non-empty
 * success gives, for each floor, a clickable row followed by a divider. Taps go to the nullable
 * listener, so with no listener they do nothing. Idle and any other state add no models.
 */
package ir.cyvimex.bradador.floorpicker

import com.airbnb.epoxy.TypedEpoxyController
import core.ErrorMessages
import core.Resource
import entity.FloorEntity
import placeholder.PlaceholderModel
import roomtype.RoomTypeItemModel
import widgets.DividerModel
import widgets.ProgressModel

class FloorController(
    private val listener: FloorListener?,
) : TypedEpoxyController<Resource<List<FloorEntity>>>() {
    /**
     * Epoxy calls this after setData and diffs the models it adds against the previous build, so
     * ids must stay stable and unique within one build.
     */
    override fun buildModels(data: Resource<List<FloorEntity>>?) {
        when (data) {
            is Resource.Loading -> {
                add(
                    ProgressModel().apply {
                        // The fixed ids "progress", "empty" and "error" differ from each other and
                        // from the per-floor ids, so models from different states never clash.
                        id("progress")
                    },
                )
            }

            is Resource.Success -> {
                if (data.value.isEmpty()) {
                    add(
                        PlaceholderModel().apply {
                            id("empty")
                            icon(com.cyvimex.bradador.R.drawable.ic_home_library)
                            buttonText(com.cyvimex.repository.repositoryP.R.string.general_retry)
                            buttonClickListener { _, _, _, _ ->
                                listener?.onRetry()
                            }
                        },
                    )
                } else {
                    // Each floor adds two models whose ids are keyed by the floor's id. For
                    // example, floors 3 and 5 give floor/3, divider/3, floor/5 and divider/5. Two
                    // floors with the same id would produce the same model ids.
                    data.value.forEach { floor ->
                        add(
                            RoomTypeItemModel()
                                .apply {
                                    id("floor", floor.id)
                                    // The entity is bound to the model, and the click handler
                                    // reads it back from the model instead of capturing the loop
                                    // variable.
                                    data(floor)
                                    title(floor.title)
                                    clickListener { model, parentView, clickedView, position ->
                                        // The model keeps its bound item untyped
                                        listener?.onFloorSelected(model.data as FloorEntity)
                                    }
                                },
                        )
                        add(
                            DividerModel()
                                .apply {
                                    id("divider", floor.id)
                                },
                        )
                    }
                }
            }

            is Resource.Failure -> {
                add(
                    PlaceholderModel().apply {
                        id("error")
                        // Unlike the empty case, this placeholder shows text built from the
                        // failure's error and sets no icon.
                        text(ErrorMessages.messageOf(data.error))
                        buttonText(com.cyvimex.repository.repositoryP.R.string.general_retry)
                        buttonClickListener { _, _, _, _ -> listener?.onRetry() }
                    },
                )
            }

            // Idle leaves the list with no rows.
            Resource.Idle -> {}

            else -> {}
        }
    }

    interface FloorListener {
        fun onFloorSelected(floor: FloorEntity)
        fun onRetry()
    }
}
