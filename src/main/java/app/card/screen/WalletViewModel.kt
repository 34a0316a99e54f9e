/*
 * Backs a wallet screen by holding one WalletV2State in a StateFlow and changing it only by
 * copying, either inside onEvent or when repository calls launched in viewModelScope complete.
 * Construction calls loadInitialData, which resets the state and starts separate coroutines for
 * the bank account, balance, first transaction page, banks and gateways. Form events replace
 * drafts for withdrawing, increasing credit and the bank card. Submit events validate a draft
 * synchronously, set a Loading result and then launch one repository call, whose Success or
 * Failure is written back into the state. A successful withdrawal and NavigateBack both reload
 * everything from scratch.
 */
package app.card.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.bankcard.model.AddBankCardError
import app.bankcard.model.BankCardInfo
import app.bankcard.model.IncreaseCredit as IncreaseCreditData
import app.bankcard.model.WithdrawMoney as WithdrawMoneyData
import app.common.result.ConsumableEvent
import app.common.result.Result
import app.common.result.Result2
import app.common.result.UInt
import app.model.BankAccountEntity
import app.model.BankEntity
import app.model.BookingType
import app.model.PaginationEntity
import app.model.PaymentMethod
import app.repository2.ReviewRepository
import app.theme.toIntSafe
import app.theme.parseHexColor as toUIntSafe
import javax.inject.Provider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import numeric.asDouble
import validation.isValidCardNumber
import validation.isValidSheba

/**
 * All data comes through walletRepository; each call returns a Result whose Success or Failure the
 * handlers map into Result2 states, drafts or ConsumableEvent errors.
 */
class WalletViewModel(private val walletRepository: ReviewRepository) : ViewModel() {
    // State
    private val _uiState = MutableStateFlow(WalletV2State())
    /**
     * StateFlow keeps only the latest value, so a collector may skip intermediate copies made in
     * one synchronous handler, such as the Loading set just before a validation failure restores
     * the old value.
     */
    val uiState: StateFlow<WalletV2State> = _uiState.asStateFlow()

    // Events
    private val _eventFlow = Channel<CardScreenEvent>()
    /**
     * receiveAsFlow gives each event to one collector, once; with the default rendezvous Channel,
     * a sender suspends until a collector takes the event.
     */
    val eventFlow = _eventFlow.receiveAsFlow()

    /**
     * Runs before any event can arrive, so the first state the UI collects already shows the
     * Loading markers set by loadInitialData.
     */
    init {
        loadInitialData()
    }

    /**
     * Shows Loading, then exposes only the first account returned; any further accounts are
     * ignored.
     */
    private fun fetchBankAccount() {
        _uiState.value = _uiState.value.copy(userBankAccountInfo = Result2.Loading())
        viewModelScope.launch {
            when (val result = walletRepository.getHouseRules()) {
                is Result.Success -> {
                    // An empty list is not an error: it becomes Result2.Empty, which later makes
                    // Refresh add an account instead of updating one.
                    if (result.value.isNotEmpty()) {
                        _uiState.value =
                            _uiState.value.copy(userBankAccountInfo = Result2.Ok(result.value.first()))
                        // Seeds the edit draft from the same first account, so the form opens
                        // pre-filled and EditBankCardInfo compares edits against these values. The
                        // IBAN loses a leading "IR" only if it has one; removePrefix leaves other
                        // strings unchanged.
                        result.value.firstOrNull()?.let {
                            _uiState.value = _uiState.value.copy(
                                newBankAccountInfo = BankCardInfo(
                                    ownerName = it.ownerFirstName,
                                    ownerLastName = it.ownerLastName,
                                    shebaNumber = it.iban.removePrefix("IR"),
                                    cardNumber = it.cardNumber,
                                    bank = BankEntity(
                                        bankId = it.bankId,
                                        bankName = it.bankName,
                                        icon = it.bankIconUrl
                                    )
                                )
                            )
                        }
                    } else {
                        _uiState.value = _uiState.value.copy(userBankAccountInfo = Result2.Empty)
                    }
                }

                is Result.Failure -> {
                    // On failure, userBankAccountInfo is left as Loading, and the error goes out
                    // as a one-shot ConsumableEvent.
                    _uiState.value = _uiState.value.copy(error = ConsumableEvent(result.error))
                }
            }
        }
    }

    /**
     * offset is the value passed in: 0 on reload, or pageCount when more is requested.
     */
    private fun fetchTransactions(offset: Int) {
        // The transactions holder is updated before the request starts, so the UI can reflect the
        // pending page.
        _uiState.value =
            _uiState.value.copy(transactions = _uiState.value.transactions.toLoaded())
        viewModelScope.launch {
            when (val result =
                walletRepository.getOffers(
                    pagination = PaginationEntity(10, offset),
                )) {
                is Result.Success -> {
                    // The new page is merged into the existing transactions with mergeData rather
                    // than replacing them.
                    _uiState.value =
                        _uiState.value.copy(transactions = _uiState.value.transactions.mergeData(result.value))
                }

                is Result.Failure -> {
                    // A failure is recorded on the transactions holder with withError, so data
                    // already loaded stays in place.
                    _uiState.value =
                        _uiState.value.copy(transactions = _uiState.value.transactions.withError(result.error))
                }
            }
        }
    }

    /**
     * Runs synchronously up to each launch, so validation errors and Loading states are visible
     * before any request begins.
     */
    fun onEvent(event: CardScreenEvent) {
        when (event) {
            is CardScreenEvent.Dismiss -> {
                // Withdraw submit: the draft amount is checked against the withdrawable balance
                // again, even though WithdrawInfoChange already checks on every edit.
                val amount =
                    uiState.value.withdrawMoneyData.amount
                // A missing balance makes the limit UInt(0), so any positive amount fails the
                // check below.
                val balance =
                    uiState.value.balance?.let {
                        UInt(
                            toIntSafe(it.withdrawableBalance).toInt()
                        )
                    }
                // A null or blank amount skips the request and sets the amountError shown in the
                // else branch.
                if (!amount.isNullOrBlank()) {
                    // Example: withdrawable "500" gives UInt(500), and amount "700" gives 700 >
                    // 500, so the error is set and no request is made. If toUIntSafe returns null,
                    // the amount counts as UInt(0) and passes.
                    if ((amount.toUIntSafe() ?: UInt(0)) > (balance ?: UInt(0))) {
                        _uiState.value = _uiState.value.copy(
                            withdrawMoneyData = _uiState.value.withdrawMoneyData.copy(
                                amountError = "\u0645\u0628\u0644\u063a \u062f\u0631\u062e\u0648\u0627\u0633\u062a\u06cc \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0628\u0644\u063a \u0642\u0627\u0628\u0644 \u0628\u0631\u062f\u0627\u0634\u062a \u0627\u0633\u062a."
                            )
                        )
                        // Returning here keeps withdrawResult unchanged, so no Loading is ever
                        // shown for a rejected amount.
                        return
                    } else {
                        _uiState.value = _uiState.value.copy(
                            withdrawMoneyData = _uiState.value.withdrawMoneyData.copy(
                                amountError = null
                            )
                        )
                    }
                    _uiState.value = _uiState.value.copy(withdrawResult = Result2.Loading())
                    viewModelScope.launch {
                        // The amount is sent as a Double (0.0 if conversion fails) with the
                        // current account's accountId, or 0 when userBankAccountInfo holds no
                        // account.
                        when (val res = walletRepository.getRatings(
                            amount.toUIntSafe()?.asDouble() ?: 0.0,
                            uiState.value.userBankAccountInfo.getOrNull()?.accountId ?: 0
                        )) {
                            is Result.Success -> {
                                // The result is shown and the withdraw form is reset to defaults
                                // in one copy.
                                _uiState.value = _uiState.value.copy(
                                    withdrawResult = Result2.Ok(res.value),
                                    withdrawMoneyData = WithdrawMoneyData()
                                )
                                // Keeps the Ok result visible for one second, then clears it to
                                // Empty before loadInitialData resets the whole state and
                                // refreshes the balance and transactions.
                                delay(1000L)
                                _uiState.value = _uiState.value.copy(
                                    withdrawResult = Result2.Empty,
                                )
                                loadInitialData()
                            }

                            is Result.Failure -> {
                                // On failure, the form draft is kept, so the user can resubmit the
                                // same amount.
                                _uiState.value = _uiState.value.copy(
                                    withdrawResult = Result2.Error(res.error)
                                )
                            }
                        }
                    }
                } else {
                    _uiState.value = _uiState.value.copy(
                        withdrawMoneyData = _uiState.value.withdrawMoneyData.copy(
                            amountError = "\u0645\u0628\u0644\u063a \u0631\u0627 \u0628\u0647 \u0635\u0648\u0631\u062a \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f."
                        )
                    )
                }
            }


            is CardScreenEvent.BackClick -> {
                // Loads the next page only while hasMore is true, using pageCount as the offset
                // passed to fetchTransactions.
                uiState.value.transactions.takeIf { it.hasMore }
                    ?.let { fetchTransactions(it.pageCount) }
            }


            is CardScreenEvent.Refresh -> {
                // Bank card submit; nothing happens when no draft exists, for example after a
                // successful save cleared it.
                val newBankAccountInfo =
                    uiState.value.newBankAccountInfo ?: return
                var errorDetected = false
                // Captured before Loading replaces it; it is restored on validation or request
                // failure and decides below between update and add.
                val lastValidValue =
                    uiState.value.userBankAccountInfo
                // Errors from any earlier attempt are cleared before validating again.
                _uiState.value = _uiState.value.copy(userBankAccountInfo = Result2.Loading())
                _uiState.value =
                    _uiState.value.copy(addBankCardError = AddBankCardError())
                // The else-if chain records only the first failing field. Example: a bank is
                // chosen, ownerName is blank and cardNumber is invalid, so only ownerNameError is
                // set; the card error appears on the next submit.
                if (newBankAccountInfo.bank.bankName.isEmpty()) {
                    errorDetected = true
                    _uiState.value = _uiState.value.copy(
                        addBankCardError = _uiState.value.addBankCardError.copy(
                            ownerBankAccountError = "\u0628\u0627\u0646\u06a9 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a"
                        )
                    )
                } else if (newBankAccountInfo.ownerName.isBlank()) {
                    errorDetected = true
                    _uiState.value = _uiState.value.copy(
                        addBankCardError = _uiState.value.addBankCardError.copy(
                            ownerNameError = "\u0646\u0627\u0645 \u0635\u0627\u062d\u0628 \u062d\u0633\u0627\u0628 \u0646\u0645\u06cc\u062a\u0648\u0627\u0646\u062f \u062e\u0627\u0644\u06cc \u0628\u0627\u0634\u062f."
                        )
                    )
                } else if (newBankAccountInfo.ownerLastName.isBlank()) {
                    errorDetected = true
                    _uiState.value = _uiState.value.copy(
                        addBankCardError = _uiState.value.addBankCardError.copy(
                            ownerLastNameError = "\u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc \u0635\u0627\u062d\u0628 \u062d\u0633\u0627\u0628 \u0646\u0645\u06cc\u062a\u0648\u0627\u0646\u062f \u062e\u0627\u0644\u06cc \u0628\u0627\u0634\u062f."
                        )
                    )
                } else if (newBankAccountInfo.shebaNumber.isBlank()) {
                    errorDetected = true
                    _uiState.value = _uiState.value.copy(
                        addBankCardError = _uiState.value.addBankCardError.copy(
                            shebaNumberError = "\u0634\u0645\u0627\u0631\u0647 \u0634\u0628\u0627 \u0646\u0645\u06cc\u062a\u0648\u0627\u0646\u062f \u062e\u0627\u0644\u06cc \u0628\u0627\u0634\u062f."
                        )
                    )
                } else if (!isValidSheba(newBankAccountInfo.shebaNumber)) {
                    errorDetected = true
                    _uiState.value = _uiState.value.copy(
                        addBankCardError = _uiState.value.addBankCardError.copy(
                            shebaNumberError = "\u0634\u0645\u0627\u0631\u0647 \u0634\u0628\u0627\u06cc \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0627\u0633\u062a."
                        )
                    )
                } else if (newBankAccountInfo.cardNumber.isBlank()) {
                    errorDetected = true
                    _uiState.value = _uiState.value.copy(
                        addBankCardError = _uiState.value.addBankCardError.copy(
                            cardNumberError = "\u0634\u0645\u0627\u0631\u0647 \u06a9\u0627\u0631\u062a \u0646\u0645\u06cc\u062a\u0648\u0627\u0646\u062f \u062e\u0627\u0644\u06cc \u0628\u0627\u0634\u062f."
                        )
                    )
                } else if (!isValidCardNumber(newBankAccountInfo.cardNumber)) {
                    errorDetected = true
                    _uiState.value = _uiState.value.copy(
                        addBankCardError = _uiState.value.addBankCardError.copy(
                            cardNumberError = "\u0634\u0645\u0627\u0631\u0647 \u06a9\u0627\u0631\u062a \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0627\u0633\u062a."
                        )
                    )
                }
                // Blank checks come before the isValidSheba and isValidCardNumber calls, so the
                // validators only receive non-blank input.
                if (errorDetected) {
                    // Validation failed: restore the account state shown before loading
                    _uiState.value = _uiState.value.copy(userBankAccountInfo = lastValidValue)
                    return
                }
                viewModelScope.launch {
                    // An existing account is updated under its id. With no account (Empty,
                    // Loading or Error), a new one is added instead.
                    val result = if (lastValidValue is Result2.Ok) {
                        // Both branches send the same BankAccountEntity; only the update branch
                        // passes the existing accountId.
                        walletRepository.updateBankAccount(
                            bankAccountId = lastValidValue.data.accountId,
                            bankAccountEntity = BankAccountEntity(
                                cardNumber = newBankAccountInfo.cardNumber,
                                shebaNumber = newBankAccountInfo.shebaNumber,
                                bankId = newBankAccountInfo.bank.bankId,
                                ownerLastName = newBankAccountInfo.ownerLastName,
                                ownerFirstName = newBankAccountInfo.ownerName
                            ),
                        )
                    } else {
                        walletRepository.addBankAccount(
                            bankAccountEntity = BankAccountEntity(
                                cardNumber = newBankAccountInfo.cardNumber,
                                shebaNumber = newBankAccountInfo.shebaNumber,
                                bankId = newBankAccountInfo.bank.bankId,
                                ownerLastName = newBankAccountInfo.ownerLastName,
                                ownerFirstName = newBankAccountInfo.ownerName
                            )
                        )
                    }
                    when (result) {
                        is Result.Success -> {
                            // On success the returned account becomes current, and clearing
                            // newBankAccountInfo means another Refresh returns at once until the
                            // draft is edited again. The repository message is sent as a one-shot
                            // event via toString.
                            _uiState.value =
                                _uiState.value.copy(
                                    userBankAccountInfo = Result2.Ok(result.value),
                                    newBankAccountInfo = null,
                                    addBankCardError = AddBankCardError(),
                                    addBankCardMessage = ConsumableEvent(result.message.toString())
                                )
                        }

                        is Result.Failure -> {
                            // On failure the draft is kept for correction, and field errors are
                            // cleared because the failure comes from the repository, not from
                            // validation.
                            _uiState.value =
                                _uiState.value.copy(
                                    userBankAccountInfo = lastValidValue,
                                    addBankCardError = AddBankCardError(),
                                )
                            // The error is set in a separate copy after the account state has been
                            // restored.
                            _uiState.value =
                                _uiState.value.copy(error = ConsumableEvent(result.error))
                        }
                    }

                }
            }

            is CardScreenEvent.Retry -> {
                // Increase credit submit: amount and gatewayId are both read from the draft.
                val amountStr =
                    uiState.value.increaseCreditData.amount
                // amount is null when there is no text or when toUIntSafe returns null.
                val amount = amountStr?.let { amountString ->
                    amountString.toUIntSafe()?.asDouble()
                }

                val gatewayId =
                    uiState.value.increaseCreditData.gatewayId
                // Each branch sets only its own error and leaves the other field's error as it
                // was.
                if (amount == null) {
                    _uiState.value = _uiState.value.copy(
                        increaseCreditData = _uiState.value.increaseCreditData.copy(
                            amountError = "\u0645\u0628\u0644\u063a \u0631\u0627 \u0628\u0647 \u0635\u0648\u0631\u062a \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f."
                        )
                    )
                } else if (amount.toString().isBlank()) {
                    _uiState.value = _uiState.value.copy(
                        increaseCreditData = _uiState.value.increaseCreditData.copy(
                            amountError = "\u0645\u0628\u0644\u063a \u0631\u0627 \u0628\u0647 \u0635\u0648\u0631\u062a \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f."
                        )
                    )
                } else if (gatewayId == null) {
                    _uiState.value = _uiState.value.copy(
                        increaseCreditData = _uiState.value.increaseCreditData.copy(
                            gatewayError = "\u062f\u0631\u06af\u0627\u0647 \u067e\u0631\u062f\u0627\u062e\u062a \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f."
                        )
                    )
                } else {
                    // Both errors are cleared before Loading is shown, so a stale message does not
                    // appear next to the pending request.
                    _uiState.value = _uiState.value.copy(
                        increaseCreditData = _uiState.value.increaseCreditData.copy(
                            gatewayError = null,
                            amountError = null
                        )
                    )
                    _uiState.value = _uiState.value.copy(depositResult = Result2.Loading())
                    viewModelScope.launch {
                        // Sends the amount as a Double together with the chosen gatewayId.
                        when (val res = walletRepository.getWeather(
                            amount,
                            gatewayId
                        )) {
                            is Result.Success -> {
                                // Success resets the credit form to defaults; on failure the draft
                                // stays for a retry.
                                _uiState.value = _uiState.value.copy(
                                    depositResult = Result2.Ok(res.value),
                                    increaseCreditData = IncreaseCreditData()
                                )
                            }

                            is Result.Failure -> {
                                _uiState.value = _uiState.value.copy(
                                    depositResult = Result2.Error(res.error)
                                )
                            }
                        }
                    }
                }
            }


            is CardScreenEvent.IncreaseCreditInfoChange -> {
                // Each edit replaces the whole draft with the event's copy and clears both errors,
                // so errors appear only after a submit.
                _uiState.value = _uiState.value.copy(
                    increaseCreditData = event.increaseCreditData.copy(
                        amountError = null,
                        gatewayError = null
                    )
                )
            }

            is CardScreenEvent.WithdrawInfoChange -> {
                // Same balance rule as the withdraw submit, applied on every edit so the message
                // appears while typing.
                val balance =
                    uiState.value.balance?.let {
                        UInt(
                            toIntSafe(it.withdrawableBalance).toInt()
                        )
                    }
                // A null amount, or one that toUIntSafe cannot convert, counts as UInt(0) and so
                // never triggers the error.
                val amount =
                    event.withdrawInfo.amount?.toUIntSafe() ?: UInt(0)
                // Uses the same message text as the over-balance check in the withdraw submit. The
                // draft is stored in both branches, so the input is kept even when it is too
                // large.
                if (
                    amount > (balance ?: UInt(0))
                ) {
                    _uiState.value = _uiState.value.copy(
                        withdrawMoneyData = event.withdrawInfo.copy(
                            amountError = "\u0645\u0628\u0644\u063a \u062f\u0631\u062e\u0648\u0627\u0633\u062a\u06cc \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0628\u0644\u063a \u0642\u0627\u0628\u0644 \u0628\u0631\u062f\u0627\u0634\u062a \u0627\u0633\u062a."
                        )
                    )
                } else {
                    _uiState.value = _uiState.value.copy(
                        withdrawMoneyData = event.withdrawInfo.copy(
                            amountError = null
                        )
                    )
                }
            }

            is CardScreenEvent.EditBankCardInfo -> {
                // Each field's error is cleared only when that field differs from the current
                // draft. The comparisons must run before the draft is replaced below. When
                // newBankAccountInfo is null, every field counts as changed.
                if (uiState.value.newBankAccountInfo?.bank != event.card.bank)
                    _uiState.value = _uiState.value.copy(
                        addBankCardError = _uiState.value.addBankCardError.copy(ownerBankAccountError = null)
                    )
                if (uiState.value.newBankAccountInfo?.ownerName != event.card.ownerName)
                    _uiState.value = _uiState.value.copy(
                        addBankCardError = _uiState.value.addBankCardError.copy(ownerNameError = null)
                    )
                if (uiState.value.newBankAccountInfo?.ownerLastName != event.card.ownerLastName)
                    _uiState.value = _uiState.value.copy(
                        addBankCardError = _uiState.value.addBankCardError.copy(ownerLastNameError = null)
                    )
                if (uiState.value.newBankAccountInfo?.shebaNumber != event.card.shebaNumber)
                    _uiState.value = _uiState.value.copy(
                        addBankCardError = _uiState.value.addBankCardError.copy(shebaNumberError = null)
                    )
                if (uiState.value.newBankAccountInfo?.cardNumber != event.card.cardNumber)
                    _uiState.value = _uiState.value.copy(
                        addBankCardError = _uiState.value.addBankCardError.copy(cardNumberError = null)
                    )

                // This draft is what Refresh later validates and sends to the repository.
                _uiState.value = _uiState.value.copy(
                    newBankAccountInfo = event.card
                )
            }

            is CardScreenEvent.NavigateBack -> {
                // Reloads from scratch, discarding every draft, field error and result shown on
                // the screen.
                loadInitialData()
            }
        }
    }

    /**
     * The state is replaced with defaults first, so every reload discards form input, field errors
     * and pending results. Each call launches new requests for wallet info, banks and gateways.
     */
    private fun loadInitialData() {
        _uiState.value = WalletV2State()
        // fetchBankAccount sets its own Loading marker on the freshly reset state.
        fetchBankAccount()
        viewModelScope.launch {
            // Each completion copies the state current at that moment, so results arriving in any
            // order keep the fields written by the others.
            when (val wallet = walletRepository.getAmenities()) {
                is Result.Success -> _uiState.value = _uiState.value.copy(balance = wallet.value)
                is Result.Failure -> _uiState.value = _uiState.value.copy(error = ConsumableEvent(wallet.error))
            }
        }

        // Starts again from offset 0, because the reset above emptied the transaction list.
        fetchTransactions(0)
        // Loading is set before the request, and its answer overwrites it.
        _uiState.value = _uiState.value.copy(banks = Result2.Loading())
        viewModelScope.launch {
            when (val banks = walletRepository.getRoomTypes()) {
                is Result.Success -> _uiState.value = _uiState.value.copy(banks = Result2.Ok(banks.value))
                is Result.Failure -> _uiState.value = _uiState.value.copy(banks = Result2.Error(banks.error))
            }

        }

        // Set before launching, like the banks marker above.
        _uiState.value = _uiState.value.copy(gateways = Result2.Loading())
        viewModelScope.launch {
            // Gateways for charging the wallet: the online ones, not the wallet itself.
            when (val gateways = walletRepository.getCalendarView(BookingType.ChargeWallet, null)) {
                is Result.Success -> _uiState.value = _uiState.value.copy(
                    gateways = Result2.Ok(gateways.value.filterIsInstance<PaymentMethod.PaymentGateway.Online>())
                )
                is Result.Failure -> _uiState.value = _uiState.value.copy(gateways = Result2.Error(gateways.error))
            }
        }
    }

    /**
     * Builds the view model from an injected Provider, so its repository dependency comes from the
     * injection graph.
     */
    class Factory(private val provider: Provider<WalletViewModel>) : ViewModelProvider.Factory {
        /**
         * modelClass is not checked; the unchecked cast returns the provider's WalletViewModel
         * under whatever type is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return provider.get() as T
        }
    }
}
