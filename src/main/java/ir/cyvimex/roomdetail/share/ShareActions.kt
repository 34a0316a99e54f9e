package ir.cyvimex.roomdetail.share

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.Fragment
import ir.cyvimex.app.R

/**
 * Written (they stand nowhere): the share sheet's four ways to hand on a room's link: WhatsApp's and
 * Telegram's share links, the clipboard, and the system's share chooser. An app that is missing
 * falls back to the chooser.
 */
fun Fragment.shareWithWhatsapp(link: String) =
    openOrShare(Uri.parse("https://wa.me/?text=" + Uri.encode(link)), link)

fun Fragment.shareWithTelegram(link: String) =
    openOrShare(Uri.parse("https://t.me/share/url?url=" + Uri.encode(link)), link)

fun Fragment.shareViaClipboard(link: String) {
    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.room_detail_share_via_link), link))
    Toast.makeText(requireContext(), R.string.room_detail_share_link_copied, Toast.LENGTH_SHORT).show()
}

fun Fragment.shareToOther(link: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
    startActivity(Intent.createChooser(send, getString(R.string.room_detail_share_via_other)))
}

private fun Fragment.openOrShare(uri: Uri, link: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    } catch (e: ActivityNotFoundException) {
        shareToOther(link)
    }
}
