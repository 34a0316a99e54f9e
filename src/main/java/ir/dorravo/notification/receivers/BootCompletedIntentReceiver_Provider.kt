package ir.dorravo.notification.receivers

// Creates the receiver once and hands out the same instance afterwards
internal object BootCompletedIntentReceiver_Provider {
    private var instance: BootCompletedIntentReceiver? = null

    @Suppress("unused")
    fun get() = instance ?: BootCompletedIntentReceiver().apply {
        instance = this
    }

}
