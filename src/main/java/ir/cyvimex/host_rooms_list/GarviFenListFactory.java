package ir.cyvimex.host_rooms_list;

public final class GarviFenListFactory implements L6.c_2 {
    public final app.garvifen.GarviFenListFactory provider;

    public GarviFenListFactory(app.garvifen.GarviFenListFactory garviFenListFactory) {
        this.provider = garviFenListFactory;
    }

    @Override
    public final Object get() {
        return new GarviFenViewModel.ViewModelProviderFactory(this.provider);
    }
}
