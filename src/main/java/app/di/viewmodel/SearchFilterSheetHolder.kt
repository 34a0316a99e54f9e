/*
 * Holds one SearchFilterSheet, exposed to Java as a plain field without accessors.
 */
package app.di.viewmodel

import ir.cyvimex.search.filter.SearchFilterSheet

class SearchFilterSheetHolder(
    @JvmField val filterSheet: SearchFilterSheet,
)
