/*
 * Builds the Epoxy list models for a discount list from one load state. A loading state adds a
 * single full-height progress model. A successful load adds one item model per discount, or, when
 * the list is empty, a full-height placeholder whose action calls onAddDiscount. An error adds a
 * full-height placeholder showing the error message, with a retry action that calls onRetry. User
 * actions are never handled here; each is forwarded to the Listener given at construction.
 */
package ir.cyvimex.discounting;

import android.view.View;

import core.app.data.model.Discount;
import core.app.epoxy.ProgressModel;
import core.app.epoxy.discount.DiscountItem;
import core.app.epoxy.discount.DiscountItemModel;
import core.app.epoxy.placeholder.ErrorLayoutModel;
import core.app.util.date.DateTime;
import core.app.util.state.LoadState;

import com.airbnb.epoxy.TypedEpoxyController;

import ir.cyvimex.app.R;
import ir.cyvimex.widget.placeholder.PlaceholderView;

import java.util.Date;
import java.util.List;

import n0.d.a.x0_2;

import s0.m;
import s0.q.b.p;
import s0.q.c.i;
import s0.q.c.j;

/**
 * The data type is a LoadState over a list of Discount, and buildModels rebuilds the whole list
 * from whichever state is passed.
 */
public final class DiscountController extends TypedEpoxyController<LoadState<? extends List<Discount>>> {

    /**
     * Implemented by the host. The controller calls these methods from click handlers on its
     * models.
     */
    public interface Listener {
        void onDiscountClick(long discountId, View v);

        void onRetry();

        void onAddDiscount();
    }

    /**
     * Captured by every click handler built in buildModels, so all item clicks and placeholder
     * actions reach this one listener.
     */
    private final Listener listener;

    public DiscountController(Listener listener) {
        i.f(listener, "listener");
        this.listener = listener;
    }

    @Override
    public void buildModels(LoadState<? extends List<Discount>> data) {
        if (data instanceof LoadState.LoadingState) {
            ProgressModel progressModel = new ProgressModel();
            progressModel.R0("progress");
            progressModel.W0();
            progressModel.fullHeight = true;
            add(progressModel);
        } else if (data instanceof LoadState.LoadSuccess) {
            LoadState.LoadSuccess success = (LoadState.LoadSuccess) data;
            // A non-empty list adds item models and returns early. An empty list falls through to
            // the empty-state placeholder below.
            if (!((List) success.data).isEmpty()) {
                for (Object item : (Iterable) success.data) {
                    Discount discount = (Discount) item;
                    DiscountItemModel uiModel = new DiscountItemModel();
                    uiModel.S0("discount", discount.id);
                    long id = discount.id;
                    int percent = discount.percent;
                    boolean enabled = discount.enabled;
                    Date endDate = discount.endDate;
                    // Each missing date stays null and is not wrapped in a DateTime. The end date
                    // is converted here, before the start date, but DiscountItem receives it after
                    // the start.
                    DateTime jDateTimeHelper = endDate == null ? null : new DateTime(endDate);
                    Date startDate = discount.startDate;
                    // Argument order is id, percent, start, end, enabled. For example, a 20
                    // percent discount with no start date becomes DiscountItem(id, 20, null,
                    // endDateTime, enabled).
                    uiModel.item(new DiscountItem(id, percent, startDate == null ? null : new DateTime(startDate), jDateTimeHelper, enabled));
                    // Two-argument click handler. The first argument is cast to Long and the
                    // second to View, so the model must call it with a boxed id and a view, or a
                    // ClassCastException follows.
                    final class DiscountClick extends j implements p {
                        @Override
                        public Object j(Object o1, Object o2) {
                            Long discountId = (Long) o1;
                            View v = (View) o2;
                            DiscountController.this.listener.onDiscountClick(discountId, v);
                            return m.a;
                        }

                        public DiscountClick() {
                            super(2);
                        }
                    }
                    uiModel.W0();
                    // A new handler is created for each discount. It does not capture the
                    // discount; the id arrives as an argument when the model calls it.
                    uiModel.onClick = new DiscountClick();
                    add(uiModel);
                }
                // Skips the empty-state block, which is only for a successful load that returned
                // no discounts.
                return;
            }
            ErrorLayoutModel emptyStateModel = new ErrorLayoutModel();
            emptyStateModel.R0("empty-state");
            emptyStateModel.W0();
            emptyStateModel.fullHeight = true;
            emptyStateModel.titleRes(R.string.no_discount_range_title);
            emptyStateModel.subtitleRes(R.string.no_discount_range_subtitle);
            emptyStateModel.W0();
            emptyStateModel.imageRes = R.drawable.ph_no_discount;
            emptyStateModel.actionTextRes(R.string.add_new_discount_range);
            // The four lambda arguments are ignored; any click on the action just asks the host to
            // add a discount.
            emptyStateModel.onActionClick((x0_2<ErrorLayoutModel, PlaceholderView>) (model, view, v, position) -> listener.onAddDiscount());
            add(emptyStateModel);
        } else if (data instanceof LoadState.LoadError) {
            LoadState.LoadError errorLoadState = (LoadState.LoadError) data;
            ErrorLayoutModel errorModel = new ErrorLayoutModel();
            errorModel.R0("error");
            // The title is the error's own message text rather than a string resource, so whatever
            // message the load produced is shown as is.
            errorModel.title(errorLoadState.message);
            errorModel.W0();
            errorModel.fullHeight = true;
            errorModel.actionTextRes(R.string.try_again);
            // Retry is delegated to the host. The controller does not reload anything itself and
            // waits for new data to be set.
            errorModel.onActionClick((x0_2<ErrorLayoutModel, PlaceholderView>) (model, view, v, position) -> listener.onRetry());
            add(errorModel);
        }
    }
}
