/*
 * Turns a LoadState of LastSecondData into Epoxy models, one model per state. Loading shows a
 * full-span progress row. Success shows either an empty-state placeholder or a single card with
 * the date range, and an error shows a placeholder with a retry button. Every click is passed to
 * the Listener, which the list fragment implements to retry, open the options menu or start
 * adding.
 */
package ir.cyvimex.lastsecond;

import android.view.View;

import app.common.core.date.DateText;
import app.common.core.state.LoadState;
import app.common.data.model.LastSecondData;
import app.common.ui.ProgressModel;
import app.common.ui.lastsecondcard.DateRange;
import app.common.ui.lastsecondcard.LastSecondItem;
import app.common.ui.placeholder.ErrorLayoutModel;

import com.airbnb.epoxy.TypedEpoxyController;

import ir.cyvimex.app.R;

public final class LastSecondController extends TypedEpoxyController<LoadState<LastSecondData>> {

    /**
     * Receives every click from the built models and is held for the whole life of the controller.
     */
    private final Listener listener;

    public LastSecondController(Listener listener) {
        this.listener = listener;
    }

    /**
     * Builds the models for the current state and adds them to the
     * EpoxyController.
     */
    @Override
    public void buildModels(LoadState<LastSecondData> loadState) {
        // A null state or any other LoadState subtype matches no branch, so the list is left
        // empty.
        if (loadState instanceof LoadState.LoadingState) {
            // Each branch uses its own fixed id, so Epoxy can tell the models apart and diff them
            // as the state changes.
            add(new ProgressModel()
                    .id("progress")
                    .fullSpan(true)
            );
        } else if (loadState instanceof LoadState.Success) {
            LoadState.Success<LastSecondData> unwrapped = (LoadState.Success<LastSecondData>) loadState;
            // A successful load without a lastSecond value counts as empty; its button leads to
            // adding one.
            if (unwrapped.data.lastSecond == null) {
                add(new ErrorLayoutModel()
                        .id("empty-state")
                        .title(R.string.you_have_no_last_second)
                        .subtitle(R.string.you_have_no_last_second_subtitle)
                        .image(R.drawable.ph_no_last_second)
                        .fullSpan(true)
                        .buttonText(R.string.add_new_last_second)
                        .onButtonClick(($, it, view, position) -> listener.onAddClicked())
                );
            } else {
                add(new LastSecondItem()
                        .id("last_second")
                        .dateRange(new DateRange(
                                unwrapped.data.startDate != null ? new DateText(unwrapped.data.startDate) : null,
                                unwrapped.data.endDate != null ? new DateText(unwrapped.data.endDate) : null
                        ))
                        .onItemClick((model1, view, innerView, position) -> {
                            // The inner view that was clicked becomes the anchor for the options
                            // popup.
                            listener.onOptionsClicked(innerView);
                        }));
            }
        } else if (loadState instanceof LoadState.Error) {
            LoadState.Error unwrapped = (LoadState.Error) loadState;
            // The throwable is handed to the placeholder; the retry button asks the listener to
            // reload.
            add(new ErrorLayoutModel()
                    .id("error")
                    .throwable(unwrapped.throwable)
                    .fullSpan(true)
                    .buttonText(R.string.try_again)
                    .onButtonClick(($, it, view, position) -> listener.onRetry())
            );
        }
    }

    /**
     * Callbacks the controller fires from its models; all three are implemented by the list
     * fragment.
     */
    public static interface Listener {
        void onRetry();

        void onOptionsClicked(View anchor);

        void onAddClicked();
    }
}
