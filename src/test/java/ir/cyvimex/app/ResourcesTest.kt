/*
 * Checks that the app's string and a Material theme attribute resolve under Robolectric.
 */
package ir.cyvimex.app

import android.content.Context
import android.util.TypedValue
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The app's own resources and the libraries' themes, as aapt linked them, load under Robolectric. */
@RunWith(AndroidJUnit4::class)
class ResourcesTest {
    @Test
    fun appAndLibraryResourcesLoad() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("Cyvimex", context.getString(R.string.app_name))
        // colorPrimary resolves only under a theme that defines it, so the Material theme is set
        // first.
        context.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val value = TypedValue()
        assertTrue(context.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true))
    }
}
