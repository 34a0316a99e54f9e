package di

import android.content.Context
import androidx.fragment.app.Fragment
import app.core.appComponent
import app.di3.AppComponent
import ir.cyvimex.bankaccount.bankpicker.BankPickerFragment

/** The app component that the bank account screens build their providers on. */
fun Context.getDependencies(): AppComponent = appComponent(this)

/** Opens the bank picker, as the new account form's bank field asks it to. */
fun AppComponent.bankPickerProvider(): BankPickerLauncher = BankPickerLauncher

object BankPickerLauncher {
    /** Shows the picker over [fragment], which it tells of the bank picked (its BankPickerCallback). */
    fun showBankPicker(fragment: Fragment) {
        BankPickerFragment().show(fragment.childFragmentManager, "bankPicker")
    }
}
