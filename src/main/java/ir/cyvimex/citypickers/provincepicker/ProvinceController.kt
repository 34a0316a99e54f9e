/*
 * Turns the province-loading state into Epoxy list rows. It shows a spinner while loading, a
 * clickable title row plus a divider for each province once loaded, and a placeholder with a retry
 * action when the list is empty or loading failed. Clicks and retries go to the optional
 * ProvinceListener, which the picker fragment supplies, and a null listener leaves every row
 * inert.
 */
package ir.cyvimex.citypickers.provincepicker

import com.airbnb.epoxy.TypedEpoxyController
import ir.cyvimex.app.R
import app.model.ProvinceEntity
import ui.epoxy.models.SimpleItemViewModel
import app.ui2.DividerViewModel
import app.ui2.ProgressViewModel
import app.compose2.PlaceholderViewModel
import app.common.result.Result2
import app.common.result.toMessage

class ProvinceController(private val listener: ProvinceListener?) :
    TypedEpoxyController<Result2<List<ProvinceEntity>>>() {

    override fun buildModels(data: Result2<List<ProvinceEntity>>) {
        when (data) {
            is Result2.Loading -> {
                add(ProgressViewModel().id("progress"))
            }
            is Result2.Ok -> {
                if (data.data.isNotEmpty()) {
                    for (p in data.data) {
                        add(SimpleItemViewModel().apply {
                            // Each id joins a prefix with provinceId, so row and divider ids don't
                            // collide, but every provinceId must be distinct within the list.
                            id("province", p.provinceId)
                            title(p.title)
                            uniqueObject(p)
                            // The province is read back from the model's uniqueObject and cast to
                            // ProvinceEntity, not taken from the loop variable.
                            clickListener { model, _, _, _ ->
                                listener?.onProvinceSelected(model.uniqueObject as ProvinceEntity)
                            }
                        })
                        add(DividerViewModel().id("divider", p.provinceId))
                    }
                } else {
                    add(PlaceholderViewModel().apply {
                        id("empty")
                        title(R.string.msg_no_province)
                        actionText(R.string.action_retry)
                        actionClick { _, _, _, _ -> listener?.onRetry() }
                    })
                }
            }
            is Result2.Error -> {
                add(PlaceholderViewModel().apply {
                    id("error")
                    title(data.error.toMessage())
                    actionText(R.string.action_retry)
                    actionClick { _, _, _, _ -> listener?.onRetry() }
                })
            }
            // Empty adds no models, so the list is shown blank.
            Result2.Empty -> {}
        }
    }

    interface ProvinceListener {
        fun onProvinceSelected(p: ProvinceEntity)
        fun onRetry()
    }
}
