/*
 * Fills an EpoxyController with one SliderImageModel per gallery image URL of a ListingView, and
 * each model forwards its clicks to that view's own listener.
 */
package app.listing;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SlideModelsBuilder implements Function1 {
    public final ListingView view;

    public SlideModelsBuilder(ListingView listingView) {
        this.view = listingView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        EpoxyController controller = (EpoxyController) obj;
        Intrinsics.checkNotNullParameter(controller, "$this$withModels");
        ListingView listingView = this.view;
        int index = 0;
        // Only when getSingleImage() is exactly TRUE is just the first image used; null or false
        // shows them all, and an empty gallery adds no models.
        for (Object item : Intrinsics.areEqual(listingView.getSingleImage(), Boolean.TRUE) ? CollectionsKt.take(listingView.getModel().getGalleryImages(), 1) : listingView.getModel().getGalleryImages()) {
            int nextIndex = index + 1;
            // After Integer.MAX_VALUE items the counter wraps negative, and throwIndexOverflow
            // throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            SliderImageModel sliderImageModel = new SliderImageModel();
            // Ids pair "slide" with the position, so models are matched by position across
            // rebuilds.
            sliderImageModel.id("slide", index);
            sliderImageModel.url((String) item);
            View.OnClickListener onClick = clicked -> {
                // The listener is read at click time, so one set after the models are built is
                // still used; a null listener does nothing.
                View.OnClickListener rowClick = listingView.getOnClick();
                if (rowClick != null) {
                    rowClick.onClick(listingView);
                }
            };
            sliderImageModel.onClick(onClick);
            controller.add(sliderImageModel);
            index = nextIndex;
        }
        return Unit.INSTANCE;
    }
}
