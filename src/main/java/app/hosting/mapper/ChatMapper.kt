package app.hosting.mapper

import app.mapper.PaymentMapper

/**
 * Holds the PaymentMapper (app options and user info) it was built with.
 */
class ChatMapper(val paymentMapper: PaymentMapper)
