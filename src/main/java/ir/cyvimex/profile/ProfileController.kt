/*
 * Builds the profile screen as an Epoxy list from a ProfileState, rebuilding every row on each new
 * state and sending every tap to the ProfileEventHandler. Rows follow a fixed order: a spacer,
 * then the user header or a login placeholder, then account rows shown only when logged in. After
 * those come support, terms that depend on the selected role, about, log out and, at the bottom,
 * the app version. Each row needs an id that is unique within one build, which is why dividers
 * reuse "divider" with different numbers.
 */
package ir.cyvimex.profile

import ir.cyvimex.app.R
import app.common.dpToPxInt
import app.common.result.Money
import app.common.result.Result2
import app.model.UserType
import app.profile.ProfileHeaderModel
import app.profile.ProfileHeaderPlaceholderModel
import app.profile.ui.ProfileEventHandler
import app.profile.ui.ProfileState
import app.ui2.DividerViewModel
import app.ui2.SpaceViewModel
import app.version.VersionViewModel
import com.airbnb.epoxy.TypedEpoxyController
import format.PriceFormatter
import ui.views.ProfileItemViewModel

class ProfileController(private val listener: ProfileEventHandler) :
    TypedEpoxyController<ProfileState>() {

    override fun buildModels(state: ProfileState) {
        SpaceViewModel().apply {
            // A 1-pixel spacer that is always the first model, whatever the login state.
            id("to-keep-top")
            setHeight(1)
        }.addTo(this)
        if (state.isLoggedIn) {
            val profile = state.userInfo
            // When logged in, the header appears only once userInfo is Ok; while it is loading or
            // has failed, no header is drawn and the list goes straight on to the next spacer.
            if (profile is Result2.Ok) {
                val info = profile.data
                ProfileHeaderModel().apply {
                    id("top_profile")
                    // First and last names are joined by a single space.
                    fullName("${info.firstName} ${info.lastName}")
                    avatarUrl(info.avatarUrl)
                    status("خوش آمدید")
                    bio(info.bio)
                }.addTo(this)
            }
        } else {
            ProfileHeaderPlaceholderModel().apply {
                id("header-placeholder")
                // Logged-out users get this placeholder, whose login button calls onEnterClick.
                loginOnClick { this@ProfileController.listener.onEnterClick() }
            }.addTo(this)
        }
        SpaceViewModel().apply {
            id("space", 1)
            setHeight(dpToPxInt(16))
        }.addTo(this)
        DividerViewModel().apply {
            id("divider-full")
            sideMargin(0)
        }.addTo(this)
        // Read once and used for both the role-switch row and the terms row below.
        val mode = state.selectedRole
        if (state.isLoggedIn) {
            ProfileItemViewModel().apply {
                id("item_wallet")
                onClick2 { _, _, _, _ ->
                    this@ProfileController.listener.onWalletClick()
                }
                setIcon(R.drawable.vd_wallet)
                setTitleRes(R.string.wallet)
            }.addTo(this)
            val credit = state.creditBalance
            if (credit != null) {
                // The credit row and its divider are added only for a balance above zero, so a
                // null, zero or negative balance shows no row. The amount is formatted, then
                // localized, and passed with the unit text as arguments to creditBalanceToman.
                if (credit > Money(0)) {
                    DividerViewModel().apply {
                        // Uses -1 so its id cannot collide with the other numbered dividers.
                        id("divider", -1)
                    }.addTo(this)
                    ProfileItemViewModel().apply {
                        id("item_credit")
                        title(
                            R.string.creditBalanceToman,
                            PriceFormatter.localize(PriceFormatter.format(credit.value)),
                            "تومان"
                        )
                        setIcon(R.drawable.vd_wallet_add_black)
                        hideIndicator(true)
                    }.addTo(this)
                }
            }
            DividerViewModel().apply {
                id("divider", 1)
            }.addTo(this)
            // A Guest sees the become-host row in the primary-variant colour, and tapping it calls
            // onSwitchToHostClick. A Host sees the guest-mode row in colorTextHigh, which calls
            // onBackClick. Both rows hide their indicator.
            when (mode) {
                UserType.Guest -> {
                    ProfileItemViewModel().apply {
                        id("item_switch_to_host")
                        setTitleRes(R.string.becomeHost)
                        hideIndicator(true)
                        setIcon(R.drawable.vd_lamp)
                        colorId(R.color.colorPrimaryVariant)
                        onClick2 { _, _, _, _ ->
                            this@ProfileController.listener.onSwitchToHostClick()
                        }
                    }.addTo(this)
                }

                UserType.Host -> {
                    ProfileItemViewModel().apply {
                        id("item_switch_to_guest")
                        setTitleRes(R.string.enterGuestMode)
                        hideIndicator(true)
                        setIcon(R.drawable.vd_lamp)
                        colorId(R.color.colorTextHigh)
                        onClick2 { _, _, _, _ ->
                            this@ProfileController.listener.onBackClick()
                        }
                    }.addTo(this)
                }
            }
            DividerViewModel().apply {
                id("divider", 2)
            }.addTo(this)
            ProfileItemViewModel().apply {
                id("notification-center")
                setTitleRes(R.string.notification_center)
                setIcon(R.drawable.vd_notification)
                // The badge follows hasNewNotification on each rebuild.
                showBadge(state.hasNewNotification)
                onClick2 { _, _, _, _ ->
                    this@ProfileController.listener.onNotificationClick()
                }
            }.addTo(this)
        }
        DividerViewModel().apply {
            id("divider", 4)
        }.addTo(this)
        ProfileItemViewModel().apply {
            id("item_support")
            onClick2 { _, _, _, _ -> this@ProfileController.listener.onHelpClick() }
            setIcon(R.drawable.vd_help)
            setTitleRes(R.string.support)
        }.addTo(this)
        // The online-support row, wired to onEditClick, is added only when activeAlphaFeatures is
        // true.
        if (state.activeAlphaFeatures) {
            DividerViewModel().apply {
                id("divider", 5)
            }.addTo(this)
            ProfileItemViewModel().apply {
                id("item_online_support")
                onClick2 { _, _, _, _ -> this@ProfileController.listener.onEditClick() }
                setIcon(R.drawable.vd_call)
                setTitleRes(R.string.onlineSupport)
            }.addTo(this)
        }
        DividerViewModel().apply {
            id("divider", 6)
        }.addTo(this)
        // Guests get the general terms row, which calls onTermsClick, and hosts get the host terms
        // row, which calls onHostTermsClick; both share the same icon.
        when (mode) {
            UserType.Guest -> {
                ProfileItemViewModel().apply {
                    id("item_terms_and_condition")
                    onClick2 { _, _, _, _ ->
                        this@ProfileController.listener.onTermsClick()
                    }
                    setIcon(R.drawable.vd_terms_and_conditions)
                    setTitleRes(R.string.termsAndCondition)
                }.addTo(this)
            }
            UserType.Host -> {
                ProfileItemViewModel().apply {
                    id("item_host_terms_and_condition")
                    onClick2 { _, _, _, _ ->
                        this@ProfileController.listener.onHostTermsClick()
                    }
                    setIcon(R.drawable.vd_terms_and_conditions)
                    setTitleRes(R.string.hostTermsAndCondition)
                }.addTo(this)
            }
        }
        DividerViewModel().apply {
            id("divider", 7)
        }.addTo(this)
        ProfileItemViewModel().apply {
            id("item_about_us")
            // The about-us row forwards its tap to onSettingsClick.
            onClick2 { _, _, _, _ ->
                this@ProfileController.listener.onSettingsClick()
            }
            setIcon(R.drawable.vd_about_us)
            setTitleRes(R.string.about_us)
        }.addTo(this)
        // The exit row, in red_45 and wired to onVersionClick, appears only for logged-in users;
        // for logged-out users the list goes from about-us straight to the spacer.
        if (state.isLoggedIn) {
            DividerViewModel().apply {
                id("divider", 8)
            }.addTo(this)
            ProfileItemViewModel().apply {
                id("item_log_out")
                onClick2 { _, _, _, _ ->
                    this@ProfileController.listener.onVersionClick()
                }
                setIcon(R.drawable.vd_exit)
                colorId(R.color.red_45)
                setTitleRes(R.string.exit)
                hideIndicator(true)
            }.addTo(this)
        }
        SpaceViewModel().apply {
            id("space", 2)
            setHeight(dpToPxInt(16))
        }.addTo(this)
        // Always the last model, showing state.versionName.
        VersionViewModel().apply {
            id("app_version")
            versionName(state.versionName)
        }.addTo(this)
    }

    /**
     * onHeaderClick is static, so it takes the controller as a parameter. The view argument is
     * unused, and the call goes to the private listener's onHeaderClick.
     */
    companion object {
        /** The header's click (app/chat/conversation/ToolbarProfileClickListener's other kind). */
        @JvmStatic
        fun onHeaderClick(controller: ProfileController, view: android.view.View) = controller.listener.onHeaderClick()
    }
}
