/*
 * Holds a config change: string pairs to set, read from JSON "update", and keys to delete, read
 * from "remove"; each defaults to empty when absent.
 */
package ir.dorravo.notification.messages.downstream

import Th.l_2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import serialization.BaseSerializer

@JsonClass(generateAdapter = true)
class UpdateConfigMessage(
    @Json(name = "update") val updateValues: Map<String, String> = emptyMap(),
    @Json(name = "remove") val removeValues: List<String> = emptyList()
) {
    /**
     * Passes both constructor arguments straight to BaseSerializer and adds nothing of its own.
     */
    class Serializer(
        from: Int,
        customLifecycleScope: l_2<*, *>
    ) : BaseSerializer<UpdateConfigMessage>(
        from,
        customLifecycleScope
    )

}
