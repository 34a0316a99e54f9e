/*
 * Requests several permissions through an Intent carrying their names, or answers at once from the
 * current grant state. getSynchronousResult checks each permission, and parseResult pairs the
 * returned names with their grant codes.
 */
package activity.result2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import java.io.Serializable

class RequestMultiplePermissionsContract : ActivityResultContract<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>() {

	override fun createIntent(context: Context, input: Array<String>): Intent {
		return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
			.putExtra(
				"androidx.activity.result.contract.extra.PERMISSIONS",
				input,
			)
	}

	override fun getSynchronousResult(
		context: Context,
		input: Array<String>,
	): SynchronousResult<Map<String, @JvmSuppressWildcards Boolean>>? {
		// An empty permission array yields an empty map at once, without checking anything.
		if (input.isEmpty()) return SynchronousResult(emptyMap<String, Boolean>() as Serializable)
		// LinkedHashMap keeps the permissions in input order.
		val builder = LinkedHashMap<String, Boolean>()
		for (permission in input) {
			// A single ungranted permission makes the whole method return null, so a map is built
			// only when every permission is granted, for example {CAMERA=true, LOCATION=true}.
			if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return null
			builder[permission] = true
		}
		return SynchronousResult(builder)
	}

	override fun parseResult(intent: Intent?, resultCode: Int): Map<String, @JvmSuppressWildcards Boolean> {
		// A non-OK result code, a missing intent or either missing extra all give an empty map
		// rather than an error.
		if (resultCode != Activity.RESULT_OK || intent == null) return emptyMap()
		val permissions: Array<String>? = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
		val grantResults: IntArray? = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
		if (grantResults == null || permissions == null) return emptyMap()

		val grantResult = ArrayList<Boolean>(grantResults.size).apply {
			grantResults.forEach { add(it == PackageManager.PERMISSION_GRANTED) }
		}

		// Names and results are paired by position, so [A, B] with [GRANTED, DENIED] gives
		// {A=true, B=false}; zip stops at the shorter array, and a repeated name keeps its last
		// value.
		return permissions.toList().zip(grantResult).toMap()
	}
}
