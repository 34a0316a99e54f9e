/*
 * Builds the hosting calendar screen: a scaffold with a top bar, a note-keeper floating button and
 * the calendar content, with a guided tour drawn over it. One CalendarSectionController is created
 * for the screen's lifetime. It holds the per-section showcase states, the viewport size and the
 * selected day. The same holders go to HostingCalendarScaffold, so the content and the tour share
 * them. The guide button starts the tour, the top-bar button and floating button report their
 * bounds to the controller, and each section's overlay offers buttons wired to the controller's
 * gotoNextStep and finish.
 */
package ir.cyvimex.lanberel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.FabPosition
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import calendar.MonthDayIndices
import ir.cyvimex.lanberel.CalendarSectionController.Section
import showcase.showShowcaseText as Showcase
import showcase.ShowcaseState
import app.ui2.FilledContentButton
import app.components.OtgTopAppBar
import ir.cyvimex.app.R

@Composable
internal fun HostingCalendarScreen(fragment: HostingCalendarFragment) {
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()

    // The whole screen is laid out left-to-right, and the top bar and tour overlays switch back to
    // right-to-left inside their own providers.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // Children of a Box stack in call order, so the Showcase overlays emitted after the
        // Scaffold are drawn on top of it.
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            // A snapshot map, so replacing a section's state triggers recomposition of the overlay
            // that reads it.
            val showcaseStates = remember { SnapshotStateMap<Section, ShowcaseState>() }
            // Stays null until something measures the viewport.
            val viewportSize = remember { mutableStateOf<Size?>(null) }
            // Null means no day is selected.
            val selectedMonthDay = remember { mutableStateOf<MonthDayIndices?>(null) }

            // Remembered without keys, so the controller and the state holders it wraps are
            // created once and survive recomposition.
            val sectionOrganizer = remember {
                CalendarSectionController(
                    states = showcaseStates,
                    viewportSize = viewportSize,
                    currentSelectedDay = selectedMonthDay,
                    sections = sortedSetOf(
                        Section.HorizontalCalendar,
                        Section.InOutSection,
                        Section.FirstRoom,
                        Section.Fab,
                        Section.Guide
                    )
                )
            }

            Scaffold(
                topBar = {
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                        OtgTopAppBar(
                            title = { Text(text = stringResource(R.string.hosting_calendar_title)) },
                            // The bar is raised only once the content has been scrolled
                            elevation = if (scrollState.value > 0) AppBarDefaults.TopAppBarElevation else 0.dp,
                            navigationIcon = {
                                IconButton(onClick = { fragment.findNavController().navigateUp() }) {
                                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                                }
                            },
                            actions = {
                                val onClick = remember(sectionOrganizer) {
                                    {
                                        // first() is the lowest section in the sorted set, and it
                                        // would throw on an empty set.
                                        val firstSection = sectionOrganizer.sections.first()
                                        // The current section is set before its state is made
                                        // visible.
                                        sectionOrganizer.currentSection = firstSection
                                        // States are replaced with a copy rather than mutated, so
                                        // the snapshot map sees a new value and the overlay
                                        // recomposes.
                                        sectionOrganizer.states[firstSection] = sectionOrganizer.stateOf(firstSection).copy(visible = true)
                                    }
                                }
                                FilledContentButton(
                                    onClick = onClick,
                                    modifier = Modifier.onGloballyPositioned {
                                        // This runs after each layout pass and gives the Guide
                                        // step the button's bounds in root coordinates.
                                        sectionOrganizer.setBounds(Section.Guide, it.boundsInRoot())
                                    },
                                    colors = ButtonDefaults.textButtonColors(
                                        contentColor = MaterialTheme.colors.onBackground
                                    )
                                ) {
                                    Text(text = stringResource(R.string.hosting_calendar_guide))
                                }
                            }
                        )
                    }
                },
                floatingActionButton = {
                    FloatingActionButton(
                        onClick = fragment::navigateToNoteKeeper,
                        modifier = Modifier.onGloballyPositioned {
                            // This passes the floating button's root-coordinate bounds to the
                            // controller for the Fab step, again on every layout pass.
                            sectionOrganizer.setBounds(Section.Fab, it.boundsInRoot())
                        }
                    ) {
                        Icon(imageVector = Icons.Filled.Edit, contentDescription = null)
                    }
                },
                floatingActionButtonPosition = FabPosition.End,
                content = {
                    HostingCalendarScaffold(
                        fragment = fragment,
                        scrollState = scrollState,
                        coroutineScope = coroutineScope,
                        sectionOrganizer = sectionOrganizer,
                        showcaseStates = showcaseStates,
                        currentSelectedDay = selectedMonthDay,
                        viewportSize = viewportSize
                    )
                }
            )

            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                // Each overlay reads its section's state from the controller, takes a body text,
                // and takes label-to-callback pairs for its buttons; next advances the tour and
                // finish ends it.
                Showcase(
                    sectionOrganizer.stateOf(Section.HorizontalCalendar),
                    stringResource(2131887121),
                    stringResource(2131886967) to sectionOrganizer::gotoNextStep,
                    stringResource(2131886960) to sectionOrganizer::finish
                )
                // The in/out section step has the same two buttons as the calendar step.
                Showcase(
                    sectionOrganizer.stateOf(Section.InOutSection),
                    stringResource(2131887122),
                    stringResource(2131886967) to sectionOrganizer::gotoNextStep,
                    stringResource(2131886960) to sectionOrganizer::finish
                )
                // The step for the first room.
                Showcase(
                    sectionOrganizer.stateOf(Section.FirstRoom),
                    stringResource(2131887124),
                    stringResource(2131886967) to sectionOrganizer::gotoNextStep,
                    stringResource(2131886960) to sectionOrganizer::finish
                )
                // The step pointing at the floating note-keeper button.
                Showcase(
                    sectionOrganizer.stateOf(Section.Fab),
                    stringResource(2131887123),
                    stringResource(2131886967) to sectionOrganizer::gotoNextStep,
                    stringResource(2131886960) to sectionOrganizer::finish
                )
                // The last step only offers a single button that ends the tour
                Showcase(
                    sectionOrganizer.stateOf(Section.Guide),
                    stringResource(2131887123),
                    stringResource(2131886960) to sectionOrganizer::finish
                )
            }
        }
    }
}
