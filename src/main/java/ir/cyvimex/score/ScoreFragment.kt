/*
 * Shows a score diagram screen with six toggleable criteria and a summary of computed scores, and
 * lets the user submit the selected criteria. inject builds the view model from the navigation
 * argument id. setupListeners wires the toggles, which copy their checked state into
 * viewModel.uiState, and two buttons that submit that state. initObservers renders results from
 * scoreDiagramState and mirrors the scores flow back onto the toggles and edit fields. Both
 * listeners and observers read the lateinit viewModel, so inject must run before either, and a
 * submit navigates back once its flow emits a success.
 */
package ir.cyvimex.score

import android.view.LayoutInflater

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.core.appComponent

import base.BaseFragment as BaseBindingFragment

import data.Resource

import delegate.viewBinding

import provider.SwitchingProvider

import extensions.setCheckedState

import format.digitFa
import format.digits
import format.oneOfFive

import ir.cyvimex.app.R
import ir.cyvimex.score.databinding.ScoreActionBinding
import ir.cyvimex.score.databinding.ScoreAppBarBinding
import ir.cyvimex.score.databinding.ScoreBodyBinding
import ir.cyvimex.score.databinding.ScoreTopActionBinding

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import scoring.ScoreDiagramViewModelDelegateFactory
import scoring.ScoreFragmentArgs

import dagger.internal.InstanceFactory

/**
 * The three layout ids go to the base fragment, and the app bar, body and action bindings below
 * bind the views returned by its appbarView, bodyView and actionView.
 */
class ScoreFragment :
    BaseBindingFragment(
        R.layout.fragment_score,
        R.layout.fragment_score_body,
        R.layout.fragment_score_action
    ) {

    private val appbarBinding by viewBinding { ScoreAppBarBinding.bind(appbarView()) }
    private val bodyBinding by viewBinding { ScoreBodyBinding.bind(bodyView()) }
    private val actionBinding by viewBinding { ScoreActionBinding.bind(actionView()) }
    /**
     * The top action is inflated standalone from the fragment context rather than bound to an
     * existing view, and setupListeners then attaches it to the top bar with addAction.
     */
    private val topActionBinding by viewBinding {
        ScoreTopActionBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Both are assigned only in inject; reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ScoreDiagramViewModel.Factory
    lateinit var viewModel: ScoreDiagramViewModel
    /**
     * Lazily reads ScoreFragmentArgs from the fragment arguments; inject passes its id into the
     * view model's delegate factory.
     */
    private val viewModelDelegate = navArgs<ScoreFragmentArgs>()

    override fun setupListeners() {
        with(appbarBinding) {
            topBar.apply {
                setTitle(R.string.score_diagram)
                setNavigationIcon(R.drawable.ic_arrow_back)
                setNavigationOnClickListener { findNavController().navigateUp() }
                addAction(topActionBinding.root)
            }
        }
        with(topActionBinding) {
            // Snapshots the current uiState, passes its six flags in declaration order, and
            // collects the returned flow for as long as lifecycleScope is active.
            root.setOnClickListener {
                lifecycleScope.launch {
                    val state = viewModel.uiState.value
                    viewModel.submitScoreDiagram(
                        state.cleanliness,
                        state.rules,
                        state.facilities,
                        state.cost,
                        state.guestHappiness,
                        state.accuracyOfDescription
                    ).collectLatest {
                        // Loading and failure emissions are ignored, so the screen stays open
                        // until a success arrives.
                        if (it is Resource.Success) {
                            findNavController().navigateUp()
                        }
                    }
                }
            }
        }
        with(bodyBinding) {
            // The isPressed check means only user touches write to uiState, so setCheckedState
            // calls from the scores observer don't feed back into the state. The toggle names
            // differ from the fields they set; for example, chPrice drives cleanliness.
            chPrice.setOnCheckedChangeListener { btn, checked ->
                if (btn.isPressed)
                    viewModel.uiState.value = viewModel.uiState.value.copy(cleanliness = checked)
            }
            chDiscount.setOnCheckedChangeListener { btn, checked ->
                if (btn.isPressed)
                    viewModel.uiState.value = viewModel.uiState.value.copy(rules = checked)
            }
            chAnswer.setOnCheckedChangeListener { btn, checked ->
                if (btn.isPressed)
                    viewModel.uiState.value = viewModel.uiState.value.copy(facilities = checked)
            }
            chAccept.setOnCheckedChangeListener { btn, checked ->
                if (btn.isPressed)
                    viewModel.uiState.value = viewModel.uiState.value.copy(cost = checked)
            }
            chView.setOnCheckedChangeListener { btn, checked ->
                if (btn.isPressed)
                    viewModel.uiState.value = viewModel.uiState.value.copy(guestHappiness = checked)
            }
            chInstant.setOnCheckedChangeListener { btn, checked ->
                if (btn.isPressed)
                    viewModel.uiState.value = viewModel.uiState.value.copy(accuracyOfDescription = checked)
            }
        }
        with(actionBinding) {
            // Same submit path as the top action; the scores observer below disables this button
            // when no criterion is on.
            root.setOnClickListener {
                lifecycleScope.launch {
                    val state = viewModel.uiState.value
                    viewModel.submitScoreDiagram(
                        state.cleanliness,
                        state.rules,
                        state.facilities,
                        state.cost,
                        state.guestHappiness,
                        state.accuracyOfDescription
                    ).collectLatest {
                        if (it is Resource.Success) {
                            findNavController().navigateUp()
                        }
                    }
                }
            }
        }
    }

    override fun initObservers() {
        // Only a success changes the UI; idle, loading and failure leave the previous texts in
        // place.
        viewModel.scoreDiagramState.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Failure -> {}
                is Resource.Idle -> {}
                Resource.Loading -> {}
                is Resource.Success -> {
                    val data = resource.data
                    bodyBinding.run {
                        // totalScore passes through digits and then oneOfFive before it is
                        // formatted into average_score_x.
                        tvOverallRating.text = getString(
                            R.string.average_score_x,
                            data.totalScore.digits().oneOfFive()
                        )
                        tvTrustScore.text =
                            getString(R.string.trust_score_x, data.visibleScore.digitFa())
                        tvFacilities.text =
                            getString(R.string.facilities_score_x, data.facilityScore.digitFa())
                        tvDueTime.text =
                            getString(R.string.due_time_score_x, data.dueScore.digitFa())
                        // The same two fixed labels swap places with isOwnerLegal: the label that
                        // tvDueDateIsLegal shows when true goes to tvDueDateIsIlliquid when false,
                        // and the reverse.
                        if (data.isOwnerLegal) {
                            tvDueDateIsLegal.text =
                                getString(R.string.due_date_is_legal_x, "آنی")
                            tvDueDateIsIlliquid.text =
                                getString(R.string.due_date_is_iliquid_x, "غیرآنی")
                        } else {
                            tvDueDateIsLegal.text =
                                getString(R.string.due_date_is_legal_x, "غیرآنی")
                            tvDueDateIsIlliquid.text =
                                getString(R.string.due_date_is_iliquid_x, "آنی")
                        }
                        // A null hygienScore shows the plain hygiene_score string with no number
                        // in place of a formatted value.
                        tvSanitation.text =
                            if (data.hygienScore != null)
                                getString(R.string.hygiene_score_x, data.hygienScore.digitFa())
                            else getString(R.string.hygiene_score)
                    }
                }
            }
        }
        // Launched in the view lifecycle scope, so collection stops when the view is destroyed and
        // starts again with each new view.
        viewModel.scores.onEach { scores ->
            bodyBinding.run {
                chPrice.setCheckedState(scores.cleanliness)
                chDiscount.setCheckedState(scores.rules)
                chAnswer.setCheckedState(scores.facilities)
                chAccept.setCheckedState(scores.cost)
                chView.setCheckedState(scores.guestHappiness)
                chInstant.setCheckedState(scores.accuracyOfDescription)
                // Each edit field is enabled only while its matching toggle is on; chInstant has
                // no edit field toggled here.
                etPrice.isEnabled = scores.cleanliness
                etDiscount.isEnabled = scores.rules
                etAnswer.isEnabled = scores.facilities
                etAccept.isEnabled = scores.cost
                etView.isEnabled = scores.guestHappiness
            }
            // Enabled when at least one of the six criteria is on; with all six off the bottom
            // action is disabled.
            actionBinding.root.isEnabled =
                scores.run { cleanliness || rules || facilities || cost || guestHappiness || accuracyOfDescription }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun inject() {
        val appComponent = requireContext().appComponent()
        val args = viewModelDelegate.value
        // The delegate factory gets the app component through SwitchingProvider and the navigation
        // id wrapped as a fixed instance.
        val delegateFactory = ScoreDiagramViewModelDelegateFactory(
            SwitchingProvider(appComponent, 4),
            InstanceFactory.create(args.id)
        )
        // InstanceFactory.create followed by get returns the same factory instance that was passed
        // in.
        viewModelFactory = InstanceFactory.create(ScoreDiagramViewModelFactoryImpl(delegateFactory)).get()
        // The view model is scoped to the current navigation back stack entry
        val backStackEntry = findNavController().currentBackStackEntry!!
        // Because the store belongs to the back stack entry, the same view model is returned
        // across view recreations of this destination until the entry is popped.
        viewModel = ViewModelProvider(
            backStackEntry.viewModelStore,
            viewModelFactory
        )[ScoreDiagramViewModel::class.java]
    }
}
