/*
 * Shows a room's score diagram for the room ID passed in navigation arguments, driven by a view
 * model's state. The inject method builds the view model from the app component and the room ID,
 * and stores it in the current back stack entry; setupObservers then observes its state. Because
 * viewModel is lateinit, inject must run before setupObservers. Each Success value either shows a
 * text message or fills the ScoreRoomLayout's room views and labels from the returned model.
 */
package ir.cyvimex.score

import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import base.BaseFragment
import binding.ViewBindingDelegates
import common.ErrorMessages
import data.Resource
import databinding.ScoreDiagramBodyBinding
import provider.SwitchingProvider
import util.AppUtils as AppComponents
import ir.cyvimex.app.R
import ir.cyvimex.widget.ProgressView
import ir.cyvimex.widget.score.ScoreRoomLayout
import dagger.internal.InstanceFactory as InstanceProvider
import dagger.internal.InstanceFactory as OptionalInstanceProvider
import scorediagram.ScoreDiagramArgs
import scoring.ScoreDiagramViewModelDelegateFactory as ScoreDiagramViewModelProvider
import model.ScoreRoomModel as ScoreDiagramModel
import uikit.ErrorToaster
import util.localizeDigits
import util.localizeNumber

class ScoreDiagramFragment : BaseFragment(R.layout.score_diagram_body) {

  lateinit var viewModelFactory: ScoreDiagramViewModel.Factory

  lateinit var viewModel: ScoreDiagramViewModel

  /**
   * The ID being looked up is stored in missingId before each lookup, so the thrown message names
   * the first view that is absent; for example, if the progress view is found but the room layout
   * is not, the second ID is reported.
   */
  private val bodyBinding: ScoreDiagramBodyBinding by ViewBindingDelegates.viewBinding(this) {
    var missingId = 2131297104
    val progressbar = ViewBindings.findChildViewById<ProgressView>(it, missingId)
    if (progressbar != null) {
      missingId = 2131297210
      val scoreRoomLayout = ViewBindings.findChildViewById<ScoreRoomLayout>(it, missingId)
      if (scoreRoomLayout != null) {
        missingId = 2131297506
        val tvNoImprovement = ViewBindings.findChildViewById<TextView>(it, missingId)
        if (tvNoImprovement != null) {
          it as FrameLayout
          return@viewBinding ScoreDiagramBodyBinding(progressbar, scoreRoomLayout, tvNoImprovement)
        }
      }
    }
    throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(missingId))
  }

  private val args: ScoreDiagramArgs by navArgs()

  override fun setupObservers() {
    // The progress view is visible only while Loading, and the diagram keeps its space but is
    // hidden for any state other than Success.
    viewModel.state.observe(viewLifecycleOwner) {
      bodyBinding.progressbar.isVisible = it is Resource.Loading
      bodyBinding.scoreRoomLayout.isInvisible = it !is Resource.Success
      when (it) {
        is Resource.Success -> {
          val model = it.data
          // Example: currentScore null, newScore 70, topScore 90 gives the no-improvement text;
          // currentScore 80 with newScore 80 gives the same text.
          if ((model.currentScore == null && model.newScore != model.topScore) ||
            (model.currentScore != null && model.currentScore == model.newScore)
          ) {
            bodyBinding.tvNoImprovement.text = getString(R.string.scoreDiagram__no_improvement_message)
            bodyBinding.tvNoImprovement.isVisible = true
            bodyBinding.scoreRoomLayout.isInvisible = true
          } else if (model.currentScore == null && model.newScore == model.topScore) {
            bodyBinding.tvNoImprovement.isVisible = true
            bodyBinding.tvNoImprovement.text = getString(R.string.scoreDiagram__no_score_message)
            bodyBinding.scoreRoomLayout.isInvisible = true
          } else {
            // This branch runs only when currentScore is non-null and differs from newScore, so
            // the non-null assertion below cannot fail here.
            with(bodyBinding.scoreRoomLayout) layout@{
              this.model = ScoreDiagramModel(
                topScore = it.data.topScore,
                topScoreLastPage = it.data.topScoreLastPage,
                currentScore = it.data.currentScore,
                currentScorePage = it.data.currentScorePage,
                newScore = it.data.newScore,
                newScorePage = it.data.newScorePage
              )
              val topScore = this.model.topScore
              val newScore = this.model.currentScore!!
              // Example: topScore 90 and currentScore 80 give false, so the third room view stays
              // visible; a currentScore of 95 gives true and hides it.
              newMoreThanTop = topScore <= newScore

              with(binding) {
                secondRoomView.apply {
                  title = "اقامتگاه شما"
                  score = "امتیاز فعلی: ${this@layout.model.newScore.toString().localizeDigits()}"
                  image = 2131165452
                  balloonImage = 2131165451
                  refresh()
                }
                thirdRoomView.apply {
                  title = "اقامتگاه شما"
                  score = "امتیاز جدید: ${this@layout.model.currentScore.toString().localizeDigits()}"
                  image = 2131165424
                  balloonImage = 2131165423
                  isVisible = !this@layout.newMoreThanTop
                  refresh()
                }
                topRoomView.apply {
                  title = "بهترین اقامتگاه شهر"
                  // The top view gets the comparison result before its score and images are set
                  // and refresh is called.
                  setNewMoreThanTop(this@layout.newMoreThanTop)
                  score = "امتیاز: ${this@layout.model.topScore.toString().localizeDigits()}"
                  image = 2131165426
                  balloonImage = 2131165425
                  refresh()
                }
                firstLabel.text = this@layout.model.currentScore.toString().localizeDigits()
                secondLabel.text = "صفحه ${this@layout.model.topScoreLastPage.localizeNumber()}"
                thirdLabel.text = "صفحه ${this@layout.model.currentScorePage.localizeNumber()}"
                fourthLabel.text = "صفحه ${this@layout.model.newScorePage.localizeNumber()}"
              }
              // Requests a redraw of the layout after its model, child views and labels have
              // changed.
              invalidate()
            }
          }
        }
        is Resource.Failure -> ErrorToaster.showError(this, ErrorMessages.fromError(it.error))
        is Resource.Loading -> Unit
        Resource.Idle -> Unit
      }
    }
  }

  override fun inject() {
    val appComponent = AppComponents.appComponent(requireContext())
    val roomId = args.roomId
    // The dependency provider and the room ID instance are handed to the view model provider,
    // which the factory wraps.
    val dependencyProvider = SwitchingProvider(appComponent, 4)
    val viewModelProvider = ScoreDiagramViewModelProvider(dependencyProvider, OptionalInstanceProvider.create(roomId))
    // The instance factory is created and read at once, so viewModelFactory holds the factory
    // object itself.
    viewModelFactory = InstanceProvider.create(ScoreDiagramViewModelFactoryImpl(viewModelProvider)).get()
    // The view model is kept in the store of the current navigation back stack entry.
    val backStackEntry = findNavController().currentBackStackEntry!!
    // ViewModelProvider returns the instance already held in that store if there is one, and
    // otherwise creates it with the factory.
    viewModel = ViewModelProvider(backStackEntry.viewModelStore, viewModelFactory)[ScoreDiagramViewModel::class.java]
  }
}
