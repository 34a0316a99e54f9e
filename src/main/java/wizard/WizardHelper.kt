package wizard

import androidx.fragment.app.Fragment

/** Written (it stands nowhere): the registration wizard's helper; its callers keep it only. */
class WizardHelper(val fragment: Fragment)
