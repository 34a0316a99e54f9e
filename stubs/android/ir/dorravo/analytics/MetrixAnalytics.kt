// Stand-in for the attribution SDK that the app reports its user id to (not served here). It
// only keeps the custom user id in memory.
package ir.dorravo.analytics

object MetrixAnalytics {
    object User {
        @Volatile
        var customId: String? = null
            private set

        fun setUserCustomId(id: String?) {
            customId = id
        }

        fun deleteUserCustomId() {
            customId = null
        }
    }
}
