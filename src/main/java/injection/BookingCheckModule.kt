package injection

import androidx.fragment.app.Fragment

/** The booking check's module: the fragment whose store holds its Session. */
class BookingCheckModule(val fragment: Fragment)
