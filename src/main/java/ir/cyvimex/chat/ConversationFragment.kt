/*
 * Shows one booking's chat. The fragment builds its ChatViewModel factory from Dagger providers
 * seeded with the booking id from its navigation arguments, clears that booking's notification,
 * and then lays messages out in a reversed RecyclerView fed by a MessagesController. During
 * scrolling a floating date label follows the first visible message and shows only while the list
 * can still scroll up. When scrolling stops, a shared animator drives AlphaUpdateListener after a
 * delay, and the next scroll cancels it. View-model state and Long events from SharedEvents are
 * collected on the view lifecycle and handed to a renderer and a refresher.
 */
package ir.cyvimex.chat

import android.animation.ValueAnimator
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.conversation.ActionClickListener
import app.chat.conversation.AlphaUpdateListener
import app.chat.conversation.BookingMessageRefresher
import app.chat.conversation.ProviderFactory
import app.chat.conversation.ConversationFragmentArgs
import app.chat.conversation.ConversationStateRenderer
import app.chat.conversation.SharedEvents
import app.chat.conversation.ToolbarProfileClickListener
import app.chat.model.ChatMessageView
import app.chatcomponent.ChatSubcomponent
import app.core.appComponent
import app.roomlist.LinearLayoutScrollObserver
import app.roomlist.bindAppBarRecycler
import app.ui.ViewStubBaseFragment
import app.viewbinding.viewBinding
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import ir.cyvimex.chat.databinding.ChatActionBinding
import ir.cyvimex.chat.databinding.ChatAppBarBinding
import ir.cyvimex.chat.databinding.ChatBodyBinding
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The three layouts fill the app bar, body and action stubs (the base's order), and the three
 * bindings below bind to them.
 */
class ConversationFragment : ViewStubBaseFragment(
    R.layout.chat_appbar,
    R.layout.chat_body,
    R.layout.chat_action,
) {

    /**
     * The three bindings are read in onViewCreated, after super.onViewCreated, so that the stub
     * views they bind to exist by then.
     */
    val appbarBinding by viewBinding { ChatAppBarBinding.bind(requireAppbarView()) }
    val bodyBinding by viewBinding { ChatBodyBinding.bind(requireBodyView()) }
    val actionBinding by viewBinding { ChatActionBinding.bind(requireActionView()) }

    /**
     * The navigation args are read through value in onCreate, both for the view-model's booking id
     * and for the notification to cancel.
     */
    val argsDelegate = navArgs<ConversationFragmentArgs>()

    /**
     * The value runs from 1 to 0 over 500 ms after a 2000 ms start delay. The animator belongs to
     * the fragment, not the view, so it lives across view recreation until onDestroy cancels it.
     */
    private val fadeAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
        startDelay = 2000L
        duration = 500L
        addUpdateListener(AlphaUpdateListener(this@ConversationFragment))
    }

    lateinit var viewModel: ChatViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = appComponent(requireContext())
        // The booking id from the arguments is wrapped as a fixed provider, so the view model
        // built below is tied to this one booking.
        val bookingIdProvider = InstanceFactory.create(argsDelegate.value.bookingId)
        val viewModelProvider = ProviderFactory(
            bookingIdProvider,
            ChatSubcomponent(appComponent, 0),
            0,
        )
        lateinit var viewModelFactory: ChatViewModel.Factory
        // DoubleCheck caches the first value its provider returns. It is read once here and cast
        // to the factory type that ViewModelProvider needs.
        viewModelFactory = DoubleCheck.provider(ChatFactory(viewModelProvider)).get() as ChatViewModel.Factory
        // ViewModelProvider returns the existing ChatViewModel for this fragment if one is stored,
        // so the factory only builds it the first time.
        viewModel = ViewModelProvider(this, viewModelFactory)[ChatViewModel::class.java]
        // The notification is cancelled before super.onCreate, using the booking id as its
        // notification id.
        cancelNotification(argsDelegate.value.bookingId)
        super.onCreate(savedInstanceState)
    }

    fun cancelNotification(bookingId: Long) {
        // context is null when the fragment is not attached, and as? gives null for any other
        // service type; in either case nothing is cancelled.
        val notificationManager =
            context?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        // The Long id is narrowed with toInt, which keeps only its low 32 bits; a booking id of 42
        // cancels notification 42.
        notificationManager?.cancel(bookingId.toInt())
    }

    override fun onDestroy() {
        // Cancelling here stops a pending delayed start or a running fade from calling its update
        // listener after the fragment is destroyed.
        fadeAnimator.cancel()
        super.onDestroy()
    }

    lateinit var controller: MessagesController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindAppBarRecycler(appbarBinding.root, bodyBinding.recyclerView)

        appbarBinding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_back)
            setNavigationOnClickListener(ToolbarProfileClickListener(this))
        }
        actionBinding.sendButton.setOnClickListener(ActionClickListener(this))

        // A new controller is made each time the view is created, replacing the lateinit field's
        // previous one.
        controller = MessagesController()
        bodyBinding.recyclerView.setController(controller)
        bodyBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            // With reverseLayout, adapter position 0 is drawn at the bottom, so index 0 sits at
            // the bottom edge of the list.
            reverseLayout = true
            stackFromEnd = false
        }
        controller.adapter.registerAdapterDataObserver(
            LinearLayoutScrollObserver(
                view = bodyBinding.recyclerView,
                controller = controller.adapter,
            )
        )

        bodyBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Each return to idle calls start, which restarts the 2000 ms delay before the fade
            // runs.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    fadeAnimator.start()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Direction -1 asks whether the list can still move toward its top; at the top
                // edge the date label is hidden.
                val canScrollUp = recyclerView.canScrollVertically(-1)
                // Visibility is set from the date as it stood before this scroll's update below,
                // so a newly set date shows from the next scroll event onward.
                bodyBinding.dateView.isVisible =
                    bodyBinding.dateView.date != null && canScrollUp

                val manager = bodyBinding.recyclerView.layoutManager as? LinearLayoutManager
                    ?: return
                // NO_POSITION comes back when no child is laid out; the date then stays as it was.
                val index = manager.findFirstVisibleItemPosition()
                    .takeIf { it != RecyclerView.NO_POSITION }
                    ?: return
                // Rows that are not ChatMessageView leave the label's date unchanged.
                val model = (manager.findViewByPosition(index) as? ChatMessageView)
                    ?: return
                // A message with no date sets the label's date to null, which hides the label on
                // the next scroll.
                bodyBinding.dateView.date = model.model.date?.date
                bodyBinding.dateView.alpha = 1f
                // Any scroll puts the label back at full opacity and drops a fade in progress; the
                // fade only starts again when scrolling goes idle.
                fadeAnimator.cancel()
            }

        })

        // Collected in the view lifecycle scope, so the collection stops with the view, and each
        // emitted state goes to a renderer holding this fragment.
        viewModel
            .state
            .onEach(ConversationStateRenderer(this)::render)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Only Long values from the shared event stream pass the filter; each one is handed to
        // BookingMessageRefresher.refresh while the view exists.
        SharedEvents
            .publicEvents
            .filterIsInstance<Long>()
            .onEach(BookingMessageRefresher(this)::refresh)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

}
