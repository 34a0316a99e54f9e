/*
 * Builds the about-us screen: an app bar with a title and back arrow above a list of two clickable
 * rows separated by dividers. The base class is given the app bar layout and the body layout, and
 * the two bindings read their views through requireAppbarView and requireBodyView. onPreCreate
 * fills appOptionsProvider from the app component, and the model block in onBindViews reads it, so
 * onPreCreate must run before the list is built.
 */
package ir.cyvimex.profile.aboutus

import app.ui.ViewStubBaseFragment
import app.core.appComponent
import app.roomlist.bindAppBarRecycler
import app.config.SentryArticleEnricher
import app.common.result.AppOptions as AppOptionsProvider
import ir.cyvimex.profile.R
import ir.cyvimex.profile.databinding.ProfileAppBarBinding
import ir.cyvimex.profile.databinding.ProfileBodyBinding
import ui.views.ProfileItemViewModel as ProfileItemViewModel_
import app.aboutus.AboutUsClickListener
import app.aboutus.AboutUsItemCallback
import app.viewbinding.viewBinding
import app.ui2.DividerViewModel as DividerViewModel_
import javax.inject.Inject

class AboutUsFragment : ViewStubBaseFragment(R.layout.profile_app_bar, R.layout.profile_body) {
    val appbarBinding by viewBinding { ProfileAppBarBinding.bind(requireAppbarView()) }
    private val bodyBinding by viewBinding { ProfileBodyBinding.bind(requireBodyView()) }

    @Inject
    lateinit var appOptionsProvider: AppOptionsProvider

    override fun onBindViews() {
        // Links the app bar to the body's list.
        bindAppBarRecycler(appbarBinding.appbar, bodyBinding.recyclerView)
        appbarBinding.toolbar.setTitle(R.string.about_us)
        appbarBinding.toolbar.setNavigationIcon(R.drawable.back_arrow)
        appbarBinding.toolbar.setNavigationOnClickListener(AboutUsClickListener(this))
        // Each row and divider gets its own id; the dividers share the "divider" name and are told
        // apart by the index 0, 1 or 2.
        bodyBinding.recyclerView.withModels {
            ProfileItemViewModel_()
                .id("item_about_cyvimex")
                .also { it.setTitleRes(R.string.about_app) }
                .also { it.setIcon(R.drawable.info) }
                .also { it.onClick2(SentryArticleEnricher(this@AboutUsFragment)) }
                .also { add(it) }
            // Dividers 0 and 1 are added one after the other, with only the provider read between
            // them.
            DividerViewModel_().id("divider", 0).also { add(it) }
            // Only checks that the options provider has been injected.
            appOptionsProvider
            DividerViewModel_().id("divider", 1).also { add(it) }
            ProfileItemViewModel_()
                .id("item_report")
                .also { it.setTitleRes(R.string.report) }
                .also { it.setIcon(R.drawable.notes) }
                .also { it.onClick2(AboutUsItemCallback(this@AboutUsFragment)) }
                .also { add(it) }
            DividerViewModel_()
                .id("divider", 2)
                .also { add(it) }
            // Only checks that the options provider has been injected.
            appOptionsProvider
        }
    }

    override fun onPreCreate() {
        appOptionsProvider = appComponent(requireContext()).getAuthStore()
    }
}
