package ui.views

import com.airbnb.epoxy.ModelCollector

/** The host's card row, as the public profile's `profileModel { }` block sets it up. */
class ProfileModelBuilder(val model: PublicProfileViewModel) {
    fun id(id: CharSequence) { model.id(id) }
    fun model(model: PublicProfileStateModel) { this.model.model(model) }
}

/** Adds a PublicProfileViewModel, set up by [block], to the models being built. */
inline fun ModelCollector.profileModel(block: ProfileModelBuilder.() -> Unit) {
    add(ProfileModelBuilder(PublicProfileViewModel()).apply(block).model)
}

/** A section title row, as the public profile's `publicHeaderModel { }` blocks set it up. */
class PublicHeaderModelBuilder(val model: PublicProfileHeaderViewModel) {
    fun id(id: CharSequence) { model.id(id) }
    fun titleRes(stringRes: Int) { model.title(stringRes) }
    fun number(number: Int) { model.number(number) }
}

/** Adds a PublicProfileHeaderViewModel, set up by [block], to the models being built. */
inline fun ModelCollector.publicHeaderModel(block: PublicHeaderModelBuilder.() -> Unit) {
    add(PublicHeaderModelBuilder(PublicProfileHeaderViewModel()).apply(block).model)
}

/** A "show more" row, as the public profile's `showMoreModel { }` blocks set it up. */
class ShowMoreModelBuilder(val model: ShowMoreViewModel) {
    fun id(id: CharSequence) { model.id(id) }
    fun titleRes(stringRes: Int) { model.title(stringRes) }
    fun onClick(onClick: () -> Unit) { model.onClick(onClick) }
}

/** Adds a ShowMoreViewModel, set up by [block], to the models being built. */
inline fun ModelCollector.showMoreModel(block: ShowMoreModelBuilder.() -> Unit) {
    add(ShowMoreModelBuilder(ShowMoreViewModel()).apply(block).model)
}
