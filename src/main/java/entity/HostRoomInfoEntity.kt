package entity

import android.net.Uri

/** Written (it stands nowhere): the room's documents as the documents step holds them. */
class HostRoomInfoEntity {
    class Document {
        /** A document picked on the device, or one that the server holds. */
        sealed class Source {
            data class Local(val uri: Uri) : Source()

            data class Remote(val url: String) : Source()
        }
    }
}
