/*
 * Shows a full-height bottom sheet that explains a room's tags, driven by the detail view model's
 * state. injectDependencies must run before initObservers, because the observer reads the lateinit
 * view model. initObservers watches the detail property of amenitiesState. Each loading, success
 * or error value rebuilds the whole list as a spinner, the tag rows, or an error row whose retry
 * button sends RetryErrorEvent back to the view model.
 */
package ir.cyvimex.roomdetail.tagdescription

import androidx.lifecycle.lifecycleScope
import delegate.viewBinding
import app.common.result.AppOptions as AppOptionsProvider
import bh.Resource as ViewResource
import viewmodel.DetailViewModel
import app.core.appComponent as appComponentOf
import dagger.Lazy
import dagger.internal.DoubleCheck
import ir.cyvimex.roomdetail.databinding.RoomDetailBodyBinding
import eh.onEachProperty
import viewmodel.AmenitiesEvent
import viewmodel.DetailState as AmenitiesState
import app.ui2.ProgressViewModel as ProgressModel_
import app.ui2.SpaceViewModel as SpaceModel_
import ir.cyvimex.app.R
import detailinject.DetailComponent as DaggerRoomDetailComponent
import detailinject.DetailModule as RoomDetailModule
import kotlinx.coroutines.flow.launchIn
import nl.TagDescriptionModel_
import ol.PrimeFeatureModel_
import ol.TagTitleModel_
import pr.StateErrorModel_
import base.BaseBottomSheet
import utils.dpToPx
import java.util.Objects

class TagDescriptionDialog : BaseBottomSheet(R.layout.app_bar_handle, R.layout.room_detail_body) {
    private val bodyBinding by viewBinding { RoomDetailBodyBinding.bind(requireBodyView()) }

    lateinit var viewModelLazy: Lazy<DetailViewModel>
    lateinit var appOptionsProvider: AppOptionsProvider
    /**
     * Every read goes through the DoubleCheck lazy, so it resolves to the one cached instance
     * rather than creating a new view model.
     */
    val viewModel: DetailViewModel
        get() = viewModelLazy.get()

    override fun injectDependencies() {
        val appComponent = appComponentOf(requireContext())
        Objects.requireNonNull(appComponent)
        val component = DaggerRoomDetailComponent(RoomDetailModule(this), appComponent)
        viewModelLazy = DoubleCheck.lazy(component.viewModelProvider)
        val optionsProvider = component.appComponent.getAuthStore()
        Objects.requireNonNull(optionsProvider, "Cannot return null from a non-@Nullable component method")
        appOptionsProvider = optionsProvider
    }

    /**
     * Overrides the base sheet's height choice so this sheet opens at full height.
     */
    override fun shouldUseFullHeight(): Boolean = true

    override fun initObservers() {
        // onEachProperty is given the detail property of the state, and the when below handles
        // each Resource variant it delivers.
        viewModel.amenitiesState
            .onEachProperty(AmenitiesState::detail) { resource ->
                when (resource) {
                    is ViewResource.Loading -> {
                        // Replaces whatever rows were shown with a single progress row.
                        bodyBinding.eivState.withModels {
                            val progress = ProgressModel_()
                            progress.id("progress")
                            add(progress)
                        }
                    }

                    is ViewResource.Success -> {
                        bodyBinding.eivState.withModels {
                            // For tags [prime with a description, instant with a blank
                            // description], the rows are: title 0, description 0 tinted lavender,
                            // prime-space, the prime features, title 1, then bottom-space.
                            resource.value.tags.forEachIndexed { i, tag ->
                                val id = i.toLong()
                                val titleModel = TagTitleModel_()
                                titleModel.id(id)
                                titleModel.title(tag.title)
                                add(titleModel)
                                // A null, empty or whitespace-only description adds no description
                                // row, leaving only the title.
                                if (!tag.description.isNullOrBlank()) {
                                    val descriptionModel = TagDescriptionModel_()
                                    descriptionModel.id("description", id)
                                    descriptionModel.description(tag.description)
                                    // Badge color depends on the tag type
                                    val type = tag.type
                                    // Prime tags get a lavender tint and instant tags an amber
                                    // one; any other type leaves tintColor uncalled.
                                    if (type == "cyvimex-prime") {
                                        descriptionModel.tintColor(R.color.otg_lavender)
                                    } else if (type == "instant") {
                                        descriptionModel.tintColor(R.color.otg_amber)
                                    }
                                    add(descriptionModel)
                                }
                                // A prime tag is followed by an 8dp spacer and then every entry of
                                // primeFeatures, each keyed by its index in that list.
                                if (tag.type == "cyvimex-prime") {
                                    val primeSpace = SpaceModel_()
                                    primeSpace.id("prime-space")
                                    primeSpace.setHeight(8.dpToPx)
                                    add(primeSpace)
                                    resource.value.primeFeatures.forEachIndexed { index, feature ->
                                        val featureModel = PrimeFeatureModel_()
                                        featureModel.id("prime-feature", index.toLong())
                                        featureModel.title(feature.title)
                                        featureModel.description(feature.description)
                                        add(featureModel)
                                    }
                                }
                            }
                            // One 16dp spacer closes the list after all tags, even when there are
                            // no tags.
                            val bottomSpace = SpaceModel_()
                            bottomSpace.id("bottom-space")
                            bottomSpace.setHeight(16.dpToPx)
                            add(bottomSpace)
                        }
                    }

                    is ViewResource.Error -> {
                        bodyBinding.eivState.withModels {
                            val errorModel = StateErrorModel_()
                            errorModel.id("error")
                            errorModel.isAutoHeight(true)
                            // Shows the resource's error text with a retry button. Tapping it only
                            // sends RetryErrorEvent; any reload that follows is up to the view
                            // model.
                            errorModel.errorTitle(resource.error())
                            errorModel.buttonTitle(R.string.retry_button_text)
                            errorModel.onButtonClick {
                                viewModel.sendEvent(AmenitiesEvent.RetryErrorEvent)
                            }
                            add(errorModel)
                        }
                    }

                    // Idle never calls withModels, so the rows shown last stay on screen.
                    ViewResource.Idle -> {}
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
