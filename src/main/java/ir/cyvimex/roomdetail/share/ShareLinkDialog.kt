/*
 * Shows a bottom sheet with four ways to share a room's public web link: WhatsApp, Telegram,
 * copying to the clipboard, and other apps. injectDependencies builds the detail component and
 * fills both lateinit fields. buildShareOptions reads both fields, so it must run after injection
 * or Kotlin throws UninitializedPropertyAccessException. The link is built once per
 * buildShareOptions call, and every option's click handler captures it and passes it to the
 * matching share helper.
 */
package ir.cyvimex.roomdetail.share

import delegate.viewBinding
import app.common.result.AppOptions as AppOptionsProvider
import viewmodel.DetailViewModel
import app.core.appComponent as appComponentOf
import dagger.Lazy
import dagger.internal.DoubleCheck
import ir.cyvimex.roomdetail.databinding.RoomDetailBodyBinding
import ui.spaceModel
import ir.cyvimex.app.R
import detailinject.DetailComponent as DaggerRoomDetailComponent
import detailinject.DetailModule as RoomDetailModule
import ml.ShareOptionModel_
import base.BaseBottomSheet
import utils.dpToPx
import java.util.Objects

class ShareLinkDialog : BaseBottomSheet(R.layout.app_bar_handle, R.layout.room_detail_body) {

    private val bodyBinding by viewBinding { RoomDetailBodyBinding.bind(requireBodyView()) }

    lateinit var viewModelLazy: Lazy<DetailViewModel>
    lateinit var appOptionsProvider: AppOptionsProvider

    override fun injectDependencies() {
        val appComponent = appComponentOf(requireContext())
        // Fails fast with a NullPointerException if the context yields no app component, before
        // the detail component is built on it.
        Objects.requireNonNull(appComponent)
        val component = DaggerRoomDetailComponent(RoomDetailModule(this), appComponent)
        // DoubleCheck.lazy keeps the first instance the provider creates, so every later get()
        // returns that same view model.
        viewModelLazy = DoubleCheck.lazy(component.viewModelProvider)
        val optionsProvider = component.appComponent.getAuthStore()
        // Throws with this message if getAuthStore returns null, so appOptionsProvider is never
        // left holding null.
        Objects.requireNonNull(optionsProvider, "Cannot return null from a non-@Nullable component method")
        appOptionsProvider = optionsProvider
    }

    override fun buildShareOptions() {
        // Public web link of the room shown in this dialog
        val link = "${appOptionsProvider.webBaseUrl()}room/${viewModelLazy.get().roomId}"

        // Each option has a fixed, distinct id so the list can tell the rows apart when it is
        // rebuilt.
        bodyBinding.eivState.withModels {
            val whatsapp = ShareOptionModel_()
            whatsapp.id("via-whatsapp")
            whatsapp.icon(R.drawable.ic_whatsapp)
            whatsapp.title(R.string.room_detail_share_via_whatsapp)
            whatsapp.onClick {
                shareWithWhatsapp(link)
            }
            add(whatsapp)

            val telegram = ShareOptionModel_()
            telegram.id("via-telegram")
            telegram.icon(R.drawable.ic_telegram)
            telegram.title(R.string.room_detail_share_via_telegram)
            telegram.onClick {
                shareWithTelegram(link)
            }
            add(telegram)

            val copy = ShareOptionModel_()
            copy.id("copy")
            copy.icon(R.drawable.ic_copy_link)
            copy.title(R.string.room_detail_share_via_link)
            copy.onClick {
                shareViaClipboard(link)
            }
            add(copy)

            val other = ShareOptionModel_()
            other.id("other")
            other.icon(R.drawable.ic_other_options)
            other.title(R.string.room_detail_share_via_other)
            other.onClick {
                shareToOther(link)
            }
            add(other)

            // Adds 16dp of empty space, converted to pixels, below the last option.
            spaceModel { id("space"); height(16.dpToPx) }
        }
    }

}
