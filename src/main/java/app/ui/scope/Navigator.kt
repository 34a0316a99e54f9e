package app.ui.scope

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** The navigation controller of the host that shows the fragment. */
fun Fragment.navigator(): NavController = findNavController()
