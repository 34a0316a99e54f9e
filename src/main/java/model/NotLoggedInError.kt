package model

import app.common.result.AppError

/** The booking list's error while no guest is signed in (the stand-in's refusal is 401 too). */
class NotLoggedInError : AppError.MessageCodeError(message = "Sign in to see your bookings", code = 401)
