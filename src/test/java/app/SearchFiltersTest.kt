/*
 * Checks the search filter builders, which turn a city or tag code into a filter clause or test a
 * day's date, and round-trips ExtendableSavedState through a Parcel. The Android runner supplies
 * Parcel and Bundle.
 */
package app

import android.os.Bundle
import android.os.Parcel
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.savedstate.ExtendableSavedState
import app.search.CityCodeFilter
import app.search.TagOrDayFilter
import ir.cyvimex.search_v2.data.model.DayInfo
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SearchFiltersTest {

    @Test
    fun filterClausesQuoteTheCodeAndDayKindTestsTheDate() {
        assertEquals("cityCode eq '12'", CityCodeFilter().invoke("12"))
        // The TagOrDayFilter argument picks its kind: 0 quotes a tag code into a clause, and 1
        // tests a DayInfo.
        assertEquals("tagCode eq 'pool'", TagOrDayFilter(0).invoke("pool"))
        // The day test depends on the date: a set date gives true, and a null date gives false
        // even though the second flag is true.
        assertEquals(true, TagOrDayFilter(1).invoke(DayInfo(Date(0), false)))
        assertEquals(false, TagOrDayFilter(1).invoke(DayInfo(null, true)))
    }

    @Test
    fun savedStateKeepsEachNamedBundleThroughAParcel() {
        val parcel = Parcel.obtain()
        // an empty state written as the reader expects: super state, count, keys, bundles
        parcel.writeParcelable(null, 0)
        // Keys and bundles are matched by position, so a gets the first bundle and b the second.
        parcel.writeInt(2)
        parcel.writeStringArray(arrayOf("a", "b"))
        parcel.writeTypedArray(arrayOf(Bundle().apply { putInt("x", 1) }, Bundle().apply { putString("y", "z") }), 0)
        // The parcel must be rewound before reading, or the creator would start at the end of the
        // written data.
        parcel.setDataPosition(0)
        val state = ExtendableSavedState.CREATOR.createFromParcel(parcel)
        val out = Parcel.obtain()
        // Writing and reading again checks writeToParcel against the same reader.
        state.writeToParcel(out, 0)
        out.setDataPosition(0)
        val back = ExtendableSavedState.CREATOR.createFromParcel(out)
        // Keys come back in the order they were written, a then b.
        assertEquals(listOf("a", "b"), (0 until back.states.size()).map { back.states.keyAt(it) })
        assertEquals(1, back.states["a"]!!.getInt("x"))
        assertEquals("z", back.states["b"]!!.getString("y"))
    }
}
