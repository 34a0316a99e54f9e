package app.dictionary.ui

/** Shared no-op callback. */
internal object EmptyLambda2 : Function0<Unit> {
    /**
     * One shared instance, so no new lambda is allocated per use.
     */
    override fun invoke() {}
}
