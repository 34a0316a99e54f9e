package model

/** Written (it stands nowhere): the result that the withdraw form leaves for the screen below it once a request is sent. */
class WithdrawSubmitted : NavResult()
