package provider

import javax.inject.Provider

/** Written (it stands nowhere): a screen module that hands out its screen's arguments. */
interface ArgumentsModule {
    fun args(): Any
}

/** Written (it stands nowhere): a screen module's provisions by kind; kind 2 is its arguments. */
class IndexedProvider(private val kind: Int, private val module: ArgumentsModule) : Provider<Any> {
    override fun get(): Any = when (kind) {
        2 -> module.args()
        else -> throw AssertionError(kind)
    }
}
