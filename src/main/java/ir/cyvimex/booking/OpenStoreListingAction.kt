/*
 * Opens the app's listing in the feedback store the user chose, then collapses the sheet. Feedback
 * is marked handled first. The store picks a deep-link URI, a web listing URL and the store app's
 * package, all built from this app's package name. An ACTION_VIEW intent is tied to that store
 * package. If no activity can take it, a plain view intent for the web listing is started instead.
 * The collapse is launched last on scope, after whichever activity was started.
 */
package ir.cyvimex.booking

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.feedback.FeedbackStore
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OpenStoreListingAction(
    private val scope: CoroutineScope,
    private val sheetState: SwipeableState,
    private val fragment: BookingFlowFragment
) : (FeedbackStore) -> Unit {
    override fun invoke(store: FeedbackStore) {
        fragment.viewModel.markFeedbackHandled()
        val context = fragment.requireContext()
        // If context is null here, the package name falls back to a single space, which is then
        // built into both addresses.
        val packageName = fragment.context?.packageName ?: " "
        // Each branch yields the triple in the order deep-link URI, web link, store package, which
        // the destructuring relies on.
        val (uri, link, storePackage) = when (store) {
            FeedbackStore.Bazaar -> Triple(
                "bazaar://details?id=$packageName",
                "https://cafebazaar.ir/app/$packageName",
                "com.farsitel.bazaar"
            )

            FeedbackStore.Myket -> Triple(
                "myket://details?id=$packageName",
                "https://myket.ir/app/$packageName",
                "ir.myket"
            )

            FeedbackStore.Play -> Triple(
                "market://details?id=$packageName",
                "https://play.google.com/store/apps/details?id=$packageName",
                "com.android.vending"
            )
        }
        // setPackage restricts the intent to the chosen store app, so when that app is absent
        // startActivity throws ActivityNotFoundException and the catch runs.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setData(Uri.parse(uri))
            setPackage(storePackage)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Store app not installed: open the web listing instead.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }
        // The collapse starts only after one of the startActivity calls has returned.
        scope.launch {
            BookingDelayedRetryCoroutine(sheetState)
        }
    }
}
