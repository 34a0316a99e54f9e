package activity.result2

import android.content.Context
import android.content.Intent
import activity.result.a_2

class StartActivityForResultContract : ActivityResultContract<Intent, a_2>() {

	override fun createIntent(context: Context, input: Intent): Intent {
		// The caller's intent is launched unchanged.
		return input
	}

	override fun parseResult(intent: Intent?, resultCode: Int): a_2 {
		return a_2(intent, resultCode)
	}
}
