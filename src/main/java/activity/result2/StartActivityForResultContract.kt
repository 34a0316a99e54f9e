/*
 * Passes the caller's Intent through unchanged as the launch Intent and wraps the returned result
 * code and data Intent in an ActivityResult.
 */
package activity.result2

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

class StartActivityForResultContract : ActivityResultContract<Intent, ActivityResult>() {

	override fun createIntent(context: Context, input: Intent): Intent {
		return input
	}

	override fun parseResult(intent: Intent?, resultCode: Int): ActivityResult {
		return ActivityResult(resultCode, intent)
	}
}
