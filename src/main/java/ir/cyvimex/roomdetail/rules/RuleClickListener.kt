package ir.cyvimex.roomdetail.rules

import android.view.View
import android.widget.TextView
import ir.cyvimex.app.R

/**
 * Written (it stands nowhere): a tap on a rule row of [dialog]'s list shows the rule's extra text
 * below its body, and a second tap hides it again; a rule without extra text stays as it is.
 */
class RuleClickListener(private val dialog: RulesDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        val extra = view.findViewById<TextView>(R.id.rule_row_extra) ?: return
        if (extra.text.isNullOrBlank()) return
        extra.visibility = if (extra.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}
