package com.lorredex.push

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AdpPushClientTest {
    @Test
    fun initTakesTheContextItIsGiven() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Past the context, the client checks Play services, whose manifest tag a device build holds and
        // this test's manifest lacks; that check's outcome is not this test's subject.
        runCatching { AdpPushClient.init(app, null, "app-id", "key", "user", "pass") }
        assertSame(app, AdpPushClient.getContext())
    }
}
