/*
 * Shows a host's rooms as a Compose list hosted in a fragment. onCreate builds the dependency
 * chain by hand from the app component and the roomListId2 navigation argument, gets the ViewModel
 * through ViewModelProvider and creates the mapper. onViewCreated then fills the ComposeView
 * returned by onCreateView. The content collects the ViewModel's paged state, maps each room to a
 * grid model and draws a top bar with a back button, a divider and a lazy list whose row clicks
 * run ShareRoomAction. The list's layout info is handed to ScrollEndObserver.
 */
package ir.cyvimex.host_rooms_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import mapper.RoomMapper
import app.common.result.PagedState
import app.core.appComponent
import providers.ComponentProvider as AppComponentProvider
import app.garvifen.HostRoomsFragmentArgs
import app.garvifen.HostRoomsItem
import app.garvifen.HostRoomsListFactory
import app.garvifen.ScrollEndObserver
import app.publicprofile.PublicProfileViewModelProvider
import app.theme.AppTheme
import app.ui.BaseFragment
import viewutils.applyLayoutSize
import app.ui2.TitledTopBar
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import ir.cyvimex.publicprofile.ViewModelFactoryProvider as PublicProfileFactory
import ir.cyvimex.host_rooms_list.R

/**
 * These fields are set in onCreate, so anything that reads viewModel or roomMapper, including the
 * Compose content set in onViewCreated, must run after onCreate.
 */
class HostRoomsFragment : BaseFragment() {
    lateinit var viewModelFactory: HostRoomsViewModel.ViewModelProviderFactory
    lateinit var viewModel: HostRoomsViewModel
    lateinit var roomMapper: RoomMapper
    /**
     * This is read lazily from the fragment arguments, and the navArgs delegate throws if the
     * fragment has no arguments bundle.
     */
    val navArgs: HostRoomsFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = requireContext().appComponent()
        val roomListIdFactory = InstanceFactory.create(navArgs.roomListId2)
        val roomRepositoryProvider = AppComponentProvider(appComponent, 1)
        val publicProfileViewModelProvider =
            PublicProfileViewModelProvider(roomListIdFactory, roomRepositoryProvider)
        DoubleCheck.provider(PublicProfileFactory(publicProfileViewModelProvider))
        val viewModelProvider = HostRoomsListFactory(roomListIdFactory, roomRepositoryProvider)
        viewModelFactory =
            DoubleCheck.provider(RoomListProvider(viewModelProvider)).get()
        roomMapper = RoomMapper()
        val vmp = ViewModelProvider(this, viewModelFactory)
        // ViewModelProvider keeps one HostRoomsViewModel per store owner, so after a configuration
        // change the existing instance is returned and the factory is not called again.
        viewModel = vmp[HostRoomsViewModel::class]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onViewCreated casts the returned view to ComposeView, so this must keep returning one.
        return ComposeView(inflater.context).also {
            applyLayoutSize(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                it
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as ComposeView).apply {
            // This ties the composition to the fragment's view lifecycle, so the composition is
            // disposed when the view is destroyed, even while the fragment itself lives on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    val pagedState by viewModel.uiState.collectAsState()
                    // This is recomputed on every recomposition from the current page items.
                    val rooms = pagedState.getItems().map { roomMapper.roomMapperGrid(Pair(it, 0)) }
                    val listState = rememberLazyListState()
                    // derivedStateOf notifies readers only when the boolean flips, for example
                    // when the first visible index moves from 0 to 1, not on every scroll offset
                    // change.
                    val shouldFetch = remember {
                        derivedStateOf {
                            listState.firstVisibleItemIndex > 0
                        }
                    }

                    // The key is the remembered State object, which stays the same across
                    // recompositions, so the effect starts once when this content enters
                    // composition and is cancelled when it leaves.
                    LaunchedEffect(shouldFetch) {
                        ScrollEndObserver(derivedStateOf { listState.layoutInfo }, this@HostRoomsFragment).observe()
                    }
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        TitledTopBar(title = {
                            Text(
                                text = stringResource(R.string.my_rooms),
                                style = MaterialTheme.typography.h6
                            )
                        }, navigationIcon = {
                            IconButton(onClick = { findNavController().navigateUp() }) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_arrow_back),
                                    contentDescription = "back icon"
                                )
                            }
                        })
                        Divider()
                        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                            // Room ids are the stable item keys, and LazyColumn throws if two
                            // items share a key, so the mapped list must hold unique ids.
                            items(rooms, key = { it.id }) { room ->
                                HostRoomsItem(
                                    room = room,
                                    onClick = ShareRoomAction(this@HostRoomsFragment, room),
                                )
                            }
                            // The trailing progress item is added after the rooms only while the
                            // state is a LoadedState.
                            if (pagedState is PagedState.LoadedState<*>) {
                                item {
                                    CircularProgressIndicator()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
