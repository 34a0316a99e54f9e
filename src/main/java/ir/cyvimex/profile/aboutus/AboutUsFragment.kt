package ir.cyvimex.profile.aboutus

import app.ui.ViewStubBaseFragment
import core.appComponent
import extensions.bindAppBarRecycler
import app.config.SentryArticleEnricher
import ir.cyvimex.common.AppOptionsProvider
import ir.cyvimex.profile.DaggerProfileComponent
import ir.cyvimex.profile.R
import ir.cyvimex.profile.databinding.ProfileAppBarBinding
import ir.cyvimex.profile.databinding.ProfileBodyBinding
import item.ProfileItemViewModel_
import app.aboutus.AboutUsClickListener
import app.aboutus.AboutUsItemCallback
import viewbinding.viewBinding
import widget.DividerViewModel_
import javax.inject.Inject

/**
 * Body list is rebuilt from models in onBindViews, and appOptionsProvider is injected before it is
 * read there.
 */
class AboutUsFragment : ViewStubBaseFragment(R.layout.profile_app_bar, R.layout.profile_body) {
    val appbarBinding by viewBinding { ProfileAppBarBinding.bind(requireAppbarView()) }
    private val bodyBinding by viewBinding { ProfileBodyBinding.bind(requireBodyView()) }

    @Inject
    lateinit var appOptionsProvider: AppOptionsProvider

    override fun onBindViews() {
        // The app bar is tied to the body list, so both bindings must resolve before the items are
        // built.
        appbarBinding.root.bindAppBarRecycler(bodyBinding.root)
        appbarBinding.toolbar.setTitle(R.string.about_us)
        appbarBinding.toolbar.setNavigationIcon(R.drawable.back_arrow)
        appbarBinding.toolbar.setNavigationOnClickListener(AboutUsClickListener(this))
        bodyBinding.root.withModels {
            ProfileItemViewModel_()
                .id("item_about_cyvimex")
                .also { it.setTitleRes(R.string.about_app) }
                .also { it.setIcon(R.drawable.info) }
                .also { it.onClick(SentryArticleEnricher(this@AboutUsFragment)) }
                .also { add(it) }
            // Dividers share the "divider" key and differ only by index, so each index must stay
            // distinct within one build.
            DividerViewModel_().id("divider", 0).also { add(it) }
            // Only checks that the options provider has been injected.
            appOptionsProvider
            DividerViewModel_().id("divider", 1).also { add(it) }
            ProfileItemViewModel_()
                .id("item_report")
                .also { it.setTitleRes(R.string.report) }
                .also { it.setIcon(R.drawable.notes) }
                .also { it.onClick(AboutUsItemCallback(this@AboutUsFragment)) }
                .also { add(it) }
            DividerViewModel_()
                .id("divider", 2)
                .also { add(it) }
            // Only checks that the options provider has been injected.
            appOptionsProvider
        }
    }

    /**
     * The profile component is built from the app component, and this fills appOptionsProvider;
     * reading it before this throws.
     */
    override fun injectDependencies() {
        DaggerProfileComponent.factory().create(appComponent(requireContext())).inject(this)
    }
}
