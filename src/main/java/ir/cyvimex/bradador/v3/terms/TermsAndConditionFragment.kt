/*
 * Shows the terms-and-conditions step as a Compose screen inside the app scaffold. onCreate
 * resolves the terms repository from the app component and the step manager from a component built
 * for this fragment. onCreateView returns a full-size ComposeView, and onViewCreated casts the
 * view back to that type and sets its content, so the two methods must stay paired.
 */
package ir.cyvimex.bradador.v3.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.core.appComponent
import base.BaseFragment
import common.TermsRepository
import common.terms
import registrationdi.RoomRegistrationComponent as FragmentComponent
import registrationdi.RoomRegistrationModule as FragmentModule
import registration.StepManager
import theme.AppScaffold

class TermsAndConditionFragment() : BaseFragment() {

    lateinit var terms: TermsRepository
    lateinit var stepManager: StepManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = appComponent(requireActivity())
        val fragComponent = FragmentComponent(FragmentModule(this), app)
        terms = app.terms()
        stepManager = fragComponent.stepManager()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(layoutInflater.context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as ComposeView).apply {
            // Ties disposal of the composition to the view tree lifecycle, so a recreated view
            // gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { AppScaffold() { TermsContent() } }
        }
    }
}
