/*
 * Registers the adapters from the three provider holders with Moshi and checks enum lists against
 * their wire names in both directions. Decoding goes by the exact wire name: a different case or
 * an unknown name decodes to null, and null is written back as null.
 */
package app

import app.factory.FirstProvider
import app.factory.SecondProvider
import app.factory.ThirdProvider
import app.media.MediaType2
import app.model.CancellationTypeEntity
import app.model.KindEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Test

/** The API's enum names, decoded and written by the adapters that the app's factories make. */
class WireAdaptersTest {

    /**
     * The holders' get results are unchecked-cast to the adapter type that add needs for each enum
     * class.
     */
    @Suppress("UNCHECKED_CAST")
    private val moshi = Moshi.Builder()
        .add(KindEntity.Kind::class.java, SecondProvider.SecondProviderHolder.INSTANCE.get() as JsonAdapter<KindEntity.Kind>)
        .add(CancellationTypeEntity::class.java, FirstProvider.FirstProviderHolder.INSTANCE.get() as JsonAdapter<CancellationTypeEntity>)
        .add(MediaType2::class.java, ThirdProvider.ThirdProviderHolder.INSTANCE.get() as JsonAdapter<MediaType2>)
        .build()

    /**
     * Moshi's list adapter delegates each element to the adapter registered for type, and elements
     * may be null.
     */
    private fun <T> list(type: Class<T>): JsonAdapter<List<T?>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, type))

    @Test
    fun discountKindsDecodeAndUnknownNamesBecomeNull() {
        val kinds = list(KindEntity.Kind::class.java)
        assertEquals(listOf(KindEntity.Kind.Host, KindEntity.Kind.LastSecond, null, null),
            kinds.fromJson("""["Host","LastSecond","host",null]"""))
        assertEquals("""["Coupon",null]""", kinds.toJson(listOf(KindEntity.Kind.Coupon, null)))
    }

    @Test
    fun cancelRulesAndMediaTypesUseTheirWireNamesBothWays() {
        val rules = list(CancellationTypeEntity::class.java)
        val json = """["Easy","SpacialDays","Nowruz"]"""
        // Encoding the decoded list reproduces the same three names, so every one of them
        // round-trips.
        assertEquals(json, rules.toJson(rules.fromJson(json)))
        assertEquals(listOf(null), rules.fromJson("""["Special days"]"""))

        val media = list(MediaType2::class.java)
        val decoded = media.fromJson("""["ProfileImage","RoomEvidanceInfo","SatisfactionEvidenceInfo","Avatar"]""")
        // The wire names differ from the constant names; "Avatar" names a constant but is not a
        // wire name, so it becomes null.
        assertEquals(listOf(MediaType2.Avatar, MediaType2.OwnershipDocument, MediaType2.AgreementDocument, null), decoded)
        // Encoding writes the wire names back, and the lost element stays null.
        assertEquals("""["ProfileImage","RoomEvidanceInfo","SatisfactionEvidenceInfo",null]""", media.toJson(decoded))
    }

}
