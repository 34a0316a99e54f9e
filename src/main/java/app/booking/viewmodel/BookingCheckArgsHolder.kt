/*
 * Wraps the fragment whose type, arguments and parents BookingCheckViewModelFactory inspects.
 */
package app.booking.viewmodel

import app.ui.BaseFragment

class BookingCheckArgsHolder(@JvmField val source: BaseFragment)
