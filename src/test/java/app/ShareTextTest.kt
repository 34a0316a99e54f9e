/*
 * Checks that IntentHelper.shareText starts a chooser wrapping a plain-text send intent. The
 * chooser carries the title and text from ShareData and leaves out a blank subject.
 */
package app

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.common.IntentHelper
import app.common.ShareData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ShareTextTest {
    @Test fun sharesThroughAChooserAndLeavesABlankSubjectOut() {
        val app = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The subject is a single space, which counts as blank.
        IntentHelper.shareText(app, ShareData("Share room", " ", "https://www.stay.example/room/5"))
        // Robolectric records the started intent instead of launching it.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Share room", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        // The send intent travels inside the chooser as EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("https://www.stay.example/room/5", send.getStringExtra(Intent.EXTRA_TEXT))
        // A blank subject is not added as an empty extra.
        assertFalse(send.hasExtra(Intent.EXTRA_SUBJECT))
    }
}
