/*
 * Registers into the CountProvider multibinding for AppScope; getCount returns the resource id
 * R.array.banks.
 */
package bankaccount.di

import com.squareup.anvil.annotations.ContributesMultibinding
import app.shared2.AppScope
import app.shared2.CountProvider
import ir.cyvimex.bankaccount.R

@ContributesMultibinding(scope = AppScope::class)
object BankAccountResIdProvider: CountProvider {
    override fun getCount(): Int {
        return R.array.banks
    }
}
