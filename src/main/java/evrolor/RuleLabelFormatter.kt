/*
 * Builds a rule label as title, " : " and description joined, then passes the whole string through
 * toPersianDigits.
 */
package evrolor

import cancellation.CancellationRules
import app.common.text.toPersianDigits

object RuleLabelFormatter : (CancellationRules.PeakRule.Rule) -> String {
    override fun invoke(item: CancellationRules.PeakRule.Rule): String =
        (item.title + " : " + item.description).toPersianDigits()
}
