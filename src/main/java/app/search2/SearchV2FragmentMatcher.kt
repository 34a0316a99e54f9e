/*
 * True only for SearchV2Fragment instances; null gives false.
 */
package app.search2

import ir.cyvimex.search_v2.SearchV2Fragment

object SearchV2FragmentMatcher : (Any?) -> Boolean {
    override fun invoke(fragment: Any?): Boolean {
        return fragment is SearchV2Fragment
    }
}
