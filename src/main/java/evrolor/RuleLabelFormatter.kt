package evrolor

import cancellation.EvroLor
import app.common.text.toPersianDigits

/**
 * Builds "title : description" and then converts digits across the whole label, title included.
 */
object RuleLabelFormatter : (EvroLor.PeakRule.Rule) -> String {
    override fun invoke(item: EvroLor.PeakRule.Rule): String =
        (item.title + " : " + item.description).toPersianDigits()
}
