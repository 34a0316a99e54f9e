package navigation2

import java.lang.reflect.Field
import kotlin.reflect.KClass

internal object ArgFieldCache {
    // CREATOR field cache per argument class, used by navArgParser.
    val fieldsByClass = LinkedHashMap<KClass<*>, Field>()
}
