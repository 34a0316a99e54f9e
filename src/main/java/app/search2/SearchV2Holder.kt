/*
 * Wraps one SearchV2Fragment, exposed to Java as a plain field.
 */
package app.search2

import ir.cyvimex.search_v2.SearchV2Fragment

internal class SearchV2Holder(@JvmField val fragment: SearchV2Fragment)
