package navigation

import androidx.fragment.app.Fragment

/** Written (it stands nowhere): the registration step's router; its callers keep it only. */
class AppRouter(val fragment: Fragment)
