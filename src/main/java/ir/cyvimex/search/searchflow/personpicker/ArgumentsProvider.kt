/*
 * Supplies a fragment's arguments Bundle to lazy argument parsing, and throws
 * IllegalStateException when none were set.
 */
package ir.cyvimex.search.searchflow.personpicker

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")

}
