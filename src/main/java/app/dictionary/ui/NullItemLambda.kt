/*
 * Maps any RoomTime to null; SectionGridLambda uses it for content types.
 */
package app.dictionary.ui

import app.model2.RoomTime

internal object NullItemLambda : (RoomTime) -> Any? {
    override fun invoke(p1: RoomTime): Any? = (null)
}
