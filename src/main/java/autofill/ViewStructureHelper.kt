/*
 * Forwards each call unchanged to the matching ViewStructure method, so callers fill a structure
 * through one object.
 */
package autofill

import android.view.ViewStructure

object ViewStructureHelper {

    /**
     * Returns the index of the first child added, so newChild can then be called from that index
     * onward.
     */
    fun addChildCount(
        structure: ViewStructure,
        num: Int
    ): Int {
        return structure.addChildCount(num)
    }

    fun newChild(
        structure: ViewStructure,
        index: Int
    ): ViewStructure {
        return structure.newChild(index)
    }

    fun setDimens(
        structure: ViewStructure,
        left: Int,
        top: Int,
        scrollX: Int,
        scrollY: Int,
        width: Int,
        height: Int
    ) {
        structure.setDimens(left, top, scrollX, scrollY, width, height)
    }

    fun setId(
        structure: ViewStructure,
        id: Int,
        packageName: String?,
        typeName: String?,
        entryName: String?
    ) {
        structure.setId(id, packageName, typeName, entryName)
    }
}
