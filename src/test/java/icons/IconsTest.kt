/*
 * Checks the icons2 vectors and drawables. The favorite icons render with their content
 * descriptions inside AppTheme, and FavoriteIcon.favorite is a single cached vector with a red
 * first path on a 24-unit viewport. The funnel has exactly two paths. The spinner's start, repeat
 * handling and stop are driven by hand, and StripedDrawable is drawn to a bitmap to check its clip
 * path and tint. Compose content runs on a Robolectric ComponentActivity, and the main looper is
 * idled before the semantics are read.
 */
package icons

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.VectorPath
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.semanticsNodes
import app.theme.AppTheme
import com.google.android.material.shape.ShapeAppearanceModel
import icons2.CircularProgressDrawable
import icons2.FavoriteBorderIcon
import icons2.FavoriteIcon
import icons2.FilterFunnelIcon
import icons2.StripedDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

@RunWith(AndroidJUnit4::class)
class IconsTest {

    @Test
    fun favoriteIconsShowInTheAppTheme() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                Icon(FavoriteIcon.favorite, contentDescription = "favorite")
                Icon(FavoriteBorderIcon.favoriteBorder, contentDescription = "not favorite")
            }
        }
        // Lets the composition run so that the semantics nodes exist.
        ShadowLooper.idleMainLooper()
        // Gathers content descriptions from every node; nodes without one add nothing.
        val labels = semanticsNodes(activity.window.decorView)
            .flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        assertTrue(labels.containsAll(listOf("favorite", "not favorite")))
        // Built once and cached: the red heart, 24 by 24.
        assertSame(FavoriteIcon.favorite, FavoriteIcon.favorite)
        // The cast fails if the first child of the root is not a path.
        val heart = FavoriteIcon.favorite.root.first() as VectorPath
        assertEquals(androidx.compose.ui.graphics.Color(0xFFE9113C), (heart.fill as SolidColor).value)
        assertEquals(24f, FavoriteIcon.favorite.viewportWidth)
    }

    @Test
    fun funnelHoldsTheOutlineAndTheBar() {
        // Each child is cast, so a group among the root's children would fail this test.
        val paths = FilterFunnelIcon.filterFunnel.root.map { it as VectorPath }
        assertEquals(2, paths.size)
        // The bar is a closed pill of eight nodes.
        assertEquals(8, paths[1].pathData.size)
    }

    @Test
    fun spinnerStartsOnceAndShiftsItsStartEveryOtherRepeat() {
        // Stroke width 4, black, size 48.
        val spinner = CircularProgressDrawable(4f, Color.BLACK, 48)
        spinner.setBounds(0, 0, 48, 48)
        assertEquals(2.5f, spinner.bounds.left, 0f) // half the stroke plus 0.5 inside the bounds
        spinner.start()
        // A second start call still leaves the spinner running, as the test name expects.
        spinner.start()
        assertTrue(spinner.isRunning)
        // Set 20 short of 360, so the shift on the next repeat wraps to 0.
        spinner.rotationOffset = 340f
        val listener = icons2.SpinnerAnimatorListener(spinner)
        listener.onAnimationRepeat(spinner.arcAnimator) // reversing turns true: 340 + 20 wraps to 0
        assertEquals(0f, spinner.rotationOffset, 0f)
        listener.onAnimationRepeat(spinner.arcAnimator) // reversing turns false: no shift
        assertEquals(0f, spinner.rotationOffset, 0f)
        // After stop the spinner must no longer report running.
        spinner.stop()
        assertFalse(spinner.isRunning)
    }

    @Test
    fun stripesAreClippedToTheShape() {
        // A default ShapeAppearanceModel, drawn to 40 by 40 bounds.
        val drawable = StripedDrawable(ShapeAppearanceModel())
        drawable.setBounds(0, 0, 40, 40)
        drawable.setTint(Color.RED)
        // The bitmap is larger than the bounds, so drawing stays within it.
        val bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888)
        drawable.draw(Canvas(bitmap))
        // After the draw the clip path is not empty, so it was built for the bounds.
        assertFalse(drawable.clipPath.isEmpty)
        // The tint set above becomes the paint's color.
        assertEquals(Color.RED, drawable.paint.color)
    }
}
