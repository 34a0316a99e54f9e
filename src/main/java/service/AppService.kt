package service

import android.content.Context
import android.content.Intent
import android.net.Uri
import ir.cyvimex.app.R

/** Written (it stands nowhere): opens the app's pages that live on its site, in the browser. */
class AppService(private val context: Context) {
    /** The guidelines that a new account accepts. */
    fun openGuidelines(from: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.auth_guidelines_url)))
        from.startActivity(intent)
    }
}
