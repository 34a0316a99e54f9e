/*
 * A function object that accepts any single argument and always returns null.
 */
package app.dictionary.ui

object EmptyTabHandler : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return null
    }

}
