/*
 * Builds the Epoxy model list for a screen of hosting events from an EventListState. Only the
 * loading state of the events field yields a progress row. An empty success yields a placeholder
 * with a message, a non-empty success yields one row per event with its selection flag, and an
 * error yields a bare placeholder. Clicks and remove requests on a row are passed to the Listener
 * with the row position.
 */
package ir.cyvimex.lanberel;

import core.app.data.load.LoadState;
import core.app.hosting.model.EventData;
import core.app.state.EventListState;
import core.app.ui.ProgressModel;
import core.app.ui.event.EventItemModel;
import core.app.ui.event.EventItemState;
import core.app.ui.placeholder.ErrorLayoutModel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.TypedEpoxyController;

import ir.cyvimex.app.R;
import ir.cyvimex.widget.placeholder.PlaceholderView;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EventController extends TypedEpoxyController<EventListState> {
    private final EventController.Listener listener;

    public EventController(EventController.Listener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void buildModels(EventListState state) {
        // A null state, or events that match no branch below, adds no models at all.
        LoadState<List<EventData>> events = state == null ? null : state.events;
        if (events instanceof LoadState.LoadingState) {
            ProgressModel progress = new ProgressModel();
            progress.id("progress");
            this.add(progress);
        } else if (events instanceof LoadState.Success) {
            if (((List) ((LoadState.Success) events).data).isEmpty()) {
                ErrorLayoutModel emptyPlaceholder = new ErrorLayoutModel();
                emptyPlaceholder.id("empty_placeholder");
                emptyPlaceholder.message(R.string.no_hosting_event_message);
                // Each direct field write follows onMutation, which Epoxy uses to guard against
                // changing a model after it has been added.
                emptyPlaceholder.onMutation();
                // Marks this placeholder as an empty result rather than an error, unlike the error
                // branch below, which sets no message or flag.
                emptyPlaceholder.emptyState = true;
                this.add(emptyPlaceholder);
            } else {
                int index = 0;
                Iterable items = (Iterable) ((LoadState.Success) events).data;

                for (Iterator iterator = items.iterator(); iterator.hasNext(); ++index) {
                    Object item = iterator.next();
                    // The index turns negative only after Integer.MAX_VALUE items;
                    // throwIndexOverflow then throws instead of reusing ids.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }

                    EventData event = (EventData) item;
                    EventItemModel model = new EventItemModel();
                    // Ids come from the list position, not from the event, so for example the
                    // third event always gets id ("event", 2) whatever its content.
                    model.id("event", index);
                    String title = event.title;
                    model.onMutation();
                    model.title = title;
                    Date startDate = event.startDate;
                    model.onMutation();
                    model.startDate = startDate;
                    Date endDate = event.endDate;
                    model.onMutation();
                    model.endDate = endDate;
                    boolean active = event.active;
                    model.onMutation();
                    model.active = active;
                    Integer selectedPosition = state.selectedPosition;
                    // The row whose index equals selectedPosition is marked selected, so for
                    // example selectedPosition 2 selects the third event; a null selectedPosition
                    // selects none.
                    Boolean selected = selectedPosition != null && index == selectedPosition.intValue();
                    model.onMutation();
                    model.selected = selected;
                    // The listener gets the position Epoxy reports for the clicked model; this
                    // branch adds only event models, so it equals the event's index in the list.
                    model.clickListener((OnModelClickListener<EventItemModel, EventItemState>) (clickedModel, parentView, clickedView, position) ->
                            listener.onEventClicked(position));
                    model.removeClickListener((OnModelClickListener<EventItemModel, EventItemState>) (clickedModel, parentView, clickedView, position) ->
                            listener.onEventRemoveRequested(position));
                    this.add(model);
                }
            }
        } else if (events instanceof LoadState.Error) {
            // An error shows a placeholder with its default content and a different id from the
            // empty case.
            EpoxyModel<PlaceholderView> placeholder = new ErrorLayoutModel();
            placeholder.id("placeholder");
            this.add(placeholder);
        }
    }

    /**
     * Callbacks receive the position of the event row in the list.
     */
    public interface Listener {
        void onEventRemoveRequested(int position);

        void onEventClicked(int position);
    }
}
