package scoring

import android.os.Bundle
import androidx.navigation.NavArgs

/** Written (Safe Args' form): the score screen's room, its argument "id". */
data class ScoreFragmentArgs(val id: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScoreFragmentArgs {
            bundle.classLoader = ScoreFragmentArgs::class.java.classLoader
            require(bundle.containsKey("id")) { "Required argument \"id\" is missing and does not have an android:defaultValue" }
            return ScoreFragmentArgs(bundle.getLong("id"))
        }
    }
}
