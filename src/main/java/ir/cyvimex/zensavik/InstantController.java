/*
 * Turns a load state holding a list of instant ranges into Epoxy list rows. While loading it shows
 * a full-height progress row. On success it shows one clickable row per range, or an empty-state
 * placeholder with an add action when the list is empty. On error it shows a placeholder with a
 * retry action. Each row click, the add action and the retry action go to the InstantListener
 * given at construction, and each build depends only on the state passed in.
 */
package ir.cyvimex.zensavik;

import android.view.View;

import app.core.data.model.InstantRange;
import app.core.epoxy.ProgressModel;
import app.core.epoxy.instant.InstantItem;
import app.core.epoxy.instant.InstantModel;
import app.core.epoxy.placeholder.ErrorLayoutModel;
import app.core.shared.date.SimpleDate;
import app.core.shared.state.LoadState;

import com.airbnb.epoxy.TypedEpoxyController;

import ir.cyvimex.app.R;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

/**
 * setData on this typed controller calls buildModels with that state. A null state, or a LoadState
 * subtype other than the three checked, adds no models, so the list ends up empty.
 */
public final class InstantController extends TypedEpoxyController<LoadState<? extends List<InstantRange>>> {
    /**
     * Receives every user action from the built models; it is set once and never replaced.
     */
    private final InstantListener listener;

    public InstantController(InstantListener instantListener) {
        this.listener = instantListener;
    }

    @Override
    public void buildModels(LoadState<? extends List<InstantRange>> loadState) {
        if (loadState instanceof LoadState.LoadingState) {
            ProgressModel progressModel = new ProgressModel();
            // A fixed id works because at most one progress, empty-state or error model is added
            // per build, and Epoxy uses the id to match it across rebuilds.
            progressModel.id("progress");
            progressModel.fullHeight(true);
            add(progressModel);
        } else if (loadState instanceof LoadState.SuccessState) {
            // The raw casts are needed because the wildcard type of the state does not carry
            // through the SuccessState check.
            List list = (List) ((LoadState.SuccessState) loadState).data;
            if (!list.isEmpty()) {
                Iterator iterator = ((Iterable) list).iterator();
                while (iterator.hasNext()) {
                    InstantRange instantRange = (InstantRange) iterator.next();
                    InstantModel instantModel = new InstantModel();
                    // Rows are keyed by range id, so a range keeps its row across rebuilds; for
                    // example, range 7 always gets the id built from "instant" and 7.
                    instantModel.id("instant", instantRange.id);
                    long id = instantRange.id;
                    boolean active = instantRange.active;
                    Date toDate = instantRange.endDate;
                    Date fromDate = instantRange.startDate;
                    // A null start or end date is passed on as null rather than wrapped. A range
                    // with no endDate therefore reaches InstantItem with a null end, while its
                    // start is still wrapped in a SimpleDate.
                    instantModel.item(new InstantItem(id, fromDate == null ? null : new SimpleDate(fromDate), toDate == null ? null : new SimpleDate(toDate), active));
                    // The model's Kotlin click callback hands over untyped arguments, so they are
                    // cast back to the range id and the clicked view. The callback must return
                    // Unit.INSTANCE because it is a Kotlin function.
                    instantModel.onClick((clickedId, clickedView) -> {
                        listener.onInstantClick((Long) clickedId, (View) clickedView);
                        return Unit.INSTANCE;
                    });
                    add(instantModel);
                }
            } else {
                // No ranges yet: offer to add the first one.
                ErrorLayoutModel errorLayoutModel = new ErrorLayoutModel();
                errorLayoutModel.id("empty-state");
                errorLayoutModel.fullHeight(true);
                errorLayoutModel.titleRes(R.string.no_instant_range_title);
                errorLayoutModel.descriptionRes(R.string.no_instant_range_description);
                errorLayoutModel.imageRes(R.drawable.ph_no_zensavik);
                errorLayoutModel.actionTextRes(R.string.add_new_instant_range);
                // The four callback arguments are ignored; the action only asks the listener to
                // start adding a range.
                errorLayoutModel.onActionClick((model, placeholderView, clickedView, position) -> listener.onAddInstantClick());
                add(errorLayoutModel);
            }
        } else if (loadState instanceof LoadState.ErrorState) {
            ErrorLayoutModel errorLayoutModel2 = new ErrorLayoutModel();
            errorLayoutModel2.id("error");
            // The title comes from the error's own message text, not from a resource, and no image
            // or description is set, unlike the empty state.
            errorLayoutModel2.title(((LoadState.ErrorState) loadState).message);
            errorLayoutModel2.fullHeight(true);
            errorLayoutModel2.actionTextRes(R.string.try_again);
            errorLayoutModel2.onActionClick((model, placeholderView, clickedView, position) -> listener.onRetryClick());
            add(errorLayoutModel2);
        }
    }

    /**
     * Implemented by the screen that hosts the list, so that it can react to row, add and retry
     * clicks.
     */
    public interface InstantListener {
        void onInstantClick(long id, View view);

        void onAddInstantClick();

        void onRetryClick();
    }
}
