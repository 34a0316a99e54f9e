package state

import app.common.result.Result2
import app.model.BankAccountEntity

/** The bank account screen's state: the host's accounts as the API answered them. */
data class BankAccountState(val result: Result2<List<BankAccountEntity>>)
