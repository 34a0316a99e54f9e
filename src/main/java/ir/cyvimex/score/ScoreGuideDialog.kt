/*
 * Shows the score guide as a full-screen dialog: a toolbar whose back icon closes it, above a list
 * that pairs a title row with a description row for each of seven score categories. The base class
 * receives the app bar layout and the body layout, and each gets its own binding here. setupViews
 * uses both bindings to wire the toolbar, point the app bar at the body, and fill the list in a
 * fixed order.
 */
package ir.cyvimex.score

import base.BaseDialogFragment

import app.viewbinding.viewBinding

import decoration.ScoreGuideItemDecoration

import extensions.bindScrollTarget

import ir.cyvimex.app.R

import ir.cyvimex.score.databinding.ScoreAppBarBinding
import ir.cyvimex.score.databinding.ScoreGuideDialogBinding

import models.SectionTextModel
import models.SectionTitleModel

class ScoreGuideDialog : BaseDialogFragment(R.layout.score_app_bar, R.layout.score_guide_dialog) {
    /**
     * Binding for the app bar layout, built on the view the base class returns from appBarView();
     * setupViews takes the app bar and the toolbar from it.
     */
    private val appbarBinding by viewBinding {
        ScoreAppBarBinding.bind(appBarView())
    }
    /**
     * Binding for the body layout, built on bodyView(); its root becomes the app bar's scroll
     * target and its recyclerView holds every guide row.
     */
    private val bodyBinding by viewBinding {
        ScoreGuideDialogBinding.bind(bodyView())
    }

    override val isFullScreen: Boolean = true

    override fun setupViews() {
        appbarBinding.appBar.bindScrollTarget(bodyBinding.root)
        appbarBinding.toolbar.apply {
            setTitle(R.string.otg__score_guide_title)
            setNavigationIcon(R.drawable.otg_ic_back)
            // The back icon only dismisses the dialog; no result is passed back to the caller.
            setNavigationOnClickListener { dismiss() }
        }
        // Rows appear in the order they are added, so each title sits directly above its own
        // description.
        bodyBinding.recyclerView.apply {
            addItemDecoration(ScoreGuideItemDecoration())
            // One title and one description row per score category
            withModels {
                // Titles use plain ids 1 to 7 and texts use id("text", n), so a title and its text
                // share the number n but still get distinct ids; a new category needs the next
                // free number in both models.
                add(SectionTitleModel().apply {
                    id(1L)
                    title(R.string.otg__score_guide_section_upper)
                })
                add(SectionTextModel().apply {
                    id("text", 1L)
                    text(R.string.otg__score_guide_desc_upper)
                })
                add(SectionTitleModel().apply {
                    id(2L)
                    title(R.string.otg__score_guide_section_accuracy)
                })
                add(SectionTextModel().apply {
                    id("text", 2L)
                    text(R.string.otg__score_guide_desc_accuracy)
                })
                add(SectionTitleModel().apply {
                    id(3L)
                    title(R.string.otg__score_guide_section_communication)
                })
                add(SectionTextModel().apply {
                    id("text", 3L)
                    text(R.string.otg__score_guide_desc_communication)
                })
                add(SectionTitleModel().apply {
                    id(4L)
                    title(R.string.otg__score_guide_section_cleanliness)
                })
                add(SectionTextModel().apply {
                    id("text", 4L)
                    text(R.string.otg__score_guide_desc_cleanliness)
                })
                add(SectionTitleModel().apply {
                    id(5L)
                    title(R.string.otg__score_guide_section_location)
                })
                add(SectionTextModel().apply {
                    id("text", 5L)
                    text(R.string.otg__score_guide_desc_location)
                })
                add(SectionTitleModel().apply {
                    id(6L)
                    title(R.string.otg__score_guide_section_check_in)
                })
                add(SectionTextModel().apply {
                    id("text", 6L)
                    text(R.string.otg__score_guide_desc_check_in)
                })
                add(SectionTitleModel().apply {
                    id(7L)
                    title(R.string.otg__score_guide_section_value)
                })
                add(SectionTextModel().apply {
                    id("text", 7L)
                    text(R.string.otg__score_guide_desc_value)
                })
            }
        }
    }
}
