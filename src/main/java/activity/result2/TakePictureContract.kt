/*
 * Builds an image-capture Intent that tells the camera to write to the given Uri.
 */
package activity.result2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

class TakePictureContract : ActivityResultContract<Uri, Boolean>() {
	override fun createIntent(context: Context, input: Uri): Intent {
		return Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, input)
	}

	/**
	 * Always returns null, so there is never a ready-made answer.
	 */
	override fun getSynchronousResult(context: Context, input: Uri): SynchronousResult<Boolean>? = null

	override fun parseResult(intent: Intent?, resultCode: Int): Boolean {
		// Only the result code decides success; the returned intent is ignored.
		return resultCode == Activity.RESULT_OK
	}
}
