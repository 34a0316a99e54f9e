/*
 * Models a downstream message whose only field is the JSON key id. Its nested Factory just
 * forwards messageType and creator to MessageFactory.
 */
package ir.dorravo.notification.messages.downstream

import Th.l_2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import factory.MessageFactory

@JsonClass(generateAdapter = true)
internal class CancelNotificationMessage(
    @Json(name = "id") val id: String
) {
    internal class Factory(messageType: Int, creator: l_2) :
        MessageFactory<CancelNotificationMessage>(messageType, creator)
}
