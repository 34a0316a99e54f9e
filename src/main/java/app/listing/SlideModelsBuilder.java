package app.listing;

import com.airbnb.epoxy.EpoxyController;

import Uf.Unit;
import hg.Function1;
import ig.Intrinsics;

public final class SlideModelsBuilder implements Function1 {
    public final ListingView view;

    public SlideModelsBuilder(ListingView listingView) {
        this.view = listingView;
    }

    @Override // hg.Function1
    public final Object invoke(Object obj) {
        EpoxyController controller = (EpoxyController) obj;
        Intrinsics.f(controller, "$this$withModels");
        ListingView listingView = this.view;
        int index = 0;
        // Only exactly Boolean.TRUE selects the derived list. Null or false uses every image.
        for (Object item : Intrinsics.a(listingView.singleImage, Boolean.TRUE) ? Vf.t_2.g0(listingView.getModel().images, 1) : listingView.getModel().images) {
            int nextIndex = index + 1;
            // The index only goes negative after int overflow, so this branch never runs for real
            // lists.
            if (index < 0) {
                Vf.n_2.x();
                throw null;
            }
            SliderImageModel sliderImageModel = new SliderImageModel();
            sliderImageModel.p("slide", index);
            sliderImageModel.r();
            sliderImageModel.url = (String) item;
            // Every slide gets a listener bound to the same ListingView, so any slide click goes
            // through the view's own listener.
            ClickActionHandler onClick = new ClickActionHandler(0, listingView);
            sliderImageModel.r();
            sliderImageModel.onClick = onClick;
            controller.add(sliderImageModel);
            index = nextIndex;
        }
        return Unit.a;
    }
}
