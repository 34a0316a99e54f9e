/*
 * Supplies the per-index item content for a lazy list of libraries. For each index it looks up the
 * library, checks whether the library's key is in the shared expandedKeys set, and renders a
 * LicenseItem followed by a Divider. The same expandedKeys state is passed to UnlockSpinAnimation.
 */
package ui.libraries

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import ir.cyvimex.profile.libraries.LibrariesFragment
import ir.cyvimex.profile.libraries.Library
import ir.cyvimex.profile.libraries.LicenseItem
import ir.cyvimex.profile.libraries.OpenLibraryUrl
import ir.cyvimex.profile.libraries.OpenLicenseUrl
import ir.cyvimex.profile.libraries.UnlockSpinAnimation

class LibraryItemLambda(
  private val libraries: List<Library>,
  private val expandedKeys: MutableState<Set<Int>>,
  private val fragment: LibrariesFragment
) : @Composable (LazyItemScope.(Int) -> Unit) {

  @Composable
  override fun invoke(scope: LazyItemScope, index: Int) {
    // The index must be within the bounds of libraries, or the lookup throws.
    val library = libraries[index]
    // expanded entries are tracked by the hash code of the library id
    val isExpanded = expandedKeys.value.contains(library.id.hashCode())
    LicenseItem(
      library = library,
      expanded = isExpanded,
      openLibrary = remember(library, fragment) { OpenLibraryUrl(library, fragment = fragment) },
      openLicense = remember(library, fragment) { OpenLicenseUrl(library, fragment = fragment) },
      unlockSpin = remember(library, fragment) {
        UnlockSpinAnimation(
          expandedKeys,
          library,
          fragment
        )
      }
    )
    Divider()
  }
}
