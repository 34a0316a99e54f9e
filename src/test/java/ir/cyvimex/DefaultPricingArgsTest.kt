package ir.cyvimex

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.test.ext.junit.runners.AndroidJUnit4
import defaultpricing.DefaultPricingFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The default pricing screen's navigation arguments, read from the bundle the nav graph hands it. */
@RunWith(AndroidJUnit4::class)
class DefaultPricingArgsTest {

    @Test
    fun roomIdIsReadAndAMissingRoomIdIsRefused() {
        assertEquals(42L, DefaultPricingFragmentArgs.fromBundle(bundleOf("roomId" to 42L)).roomId)
        try {
            DefaultPricingFragmentArgs.fromBundle(Bundle())
            throw AssertionError("args without roomId were read")
        } catch (expected: IllegalArgumentException) {
        }
    }
}
