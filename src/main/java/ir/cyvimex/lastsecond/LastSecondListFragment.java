package ir.cyvimex.lastsecond;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.base.BaseFragment;
import app.common.component.AppComponent;
import app.common.core.event.Event;
import app.common.core.state.LoadState;
import app.common.data.model.LastSecondData;
import app.common.extensions.ViewUtils;
import app.common.lastsecond.AddClickListener;
import app.common.lastsecond.LastSecondModifiedObserver;
import app.common.lastsecond.LastSecondViewModel;
import app.common.lastsecond.LastSecondViewState;
import app.common.lastsecond.NavigationClickListener;
import app.common.lastsecond.OptionsMenuListener;
import app.common.lastsecond.RepositoryProvider;
import app.common.lastsecond.ViewModelFactoryProvider;
import app.common.lastsecond.databinding.ActionBinding;
import app.common.lastsecond.databinding.AppbarBinding;
import app.common.lastsecond.databinding.BodyBinding;
import app.common.lastsecond.di.AppComponentProvider;
import app.common.lastsecond.di.LastSecondModule;
import app.common.lastsecond.di.LastSecondViewModelProvider;
import app.common.navigation.NavigationUtils;
import app.common.util.CommentComponents;

import b0.a.q2.h0;
import b0.a.q2.q;

import com.google.android.material.appbar.AppBarLayout;

import ir.cyvimex.app.R;

import l0.b.i.j0_2;
import l0.n.g0;
import l0.n.s;

import s0.q.b.p;
import s0.q.c.r;
import s0.q.c.x;
import s0.r.c_2;
import s0.u.i;

/**
 * Lists the last-second entry and handles its add, retry and options clicks as the controller's
 * listener.
 */
public final class LastSecondListFragment extends BaseFragment implements LastSecondController.Listener {

    public o0.a<LastSecondViewModel> viewModelProvider;

    public LastSecondController controller;

    /**
     * View binding fields
     */
    public final c_2 appbarBinding = new AppbarBindingDelegate(this, this);
    public final c_2 bodyBinding = new BodyBindingDelegate(this, this);
    public final c_2 actionBinding = new ActionBindingDelegate(this, this);

    /**
     * Each getter reads bindingProperties by index, so index 0 must stay appbar, 1 body and 2
     * action.
     */
    private AppbarBinding getAppbarBinding() {
        return (AppbarBinding) appbarBinding.a(this, bindingProperties[0]);
    }

    private BodyBinding getBodyBinding() {
        return (BodyBinding) bodyBinding.a(this, bindingProperties[1]);
    }

    public final ActionBinding getActionBinding() {
        return (ActionBinding) actionBinding.a(this, bindingProperties[2]);
    }

    /**
     * Order must match the getters above. Each property's name also keys the cached binding tag,
     * so renaming one makes its delegate bind afresh.
     */
    public static final i<Object>[] bindingProperties = new i[]{
            new r(x.a(LastSecondListFragment.class), "appbarBinding",
                    "getAppbarBinding()Lir/cyvimex/lastsecond/databinding/LastSecondAppBarBinding;"),
            new r(x.a(LastSecondListFragment.class), "bodyBinding",
                    "getBodyBinding()Lir/cyvimex/lastsecond/databinding/LastSecondListBodyBinding;"),
            new r(x.a(LastSecondListFragment.class), "actionBinding",
                    "getActionBinding()Lir/cyvimex/lastsecond/databinding/LastSecondActionBinding;")
    };

    public LastSecondListFragment() {
        // The layouts are given in app bar, body, action order, matching the three bindings.
        super(R.layout.last_second_app_bar, R.layout.last_second_list_body, R.layout.last_second_action);
    }

    @Override
    public void inject() {
        Context context = l4();
        // This is the only component source, and the module is built around this fragment.
        AppComponent appComponent = CommentComponents.create(context);
        // fails fast when no app component is available
        appComponent.getClass();
        LastSecondModule module = new LastSecondModule(this);
        n0.t.a.b.b(module, LastSecondModule.class);
        n0.t.a.b.b(appComponent, AppComponent.class);
        AppComponentProvider appComponentProvider = new AppComponentProvider(appComponent);
        RepositoryProvider repositoryProvider = new RepositoryProvider(appComponentProvider);
        o0.b.c_2 viewModelFactoryProvider = o0.b.d.a(new ViewModelFactoryProvider(repositoryProvider));
        viewModelProvider = o0.b.b.a(new LastSecondViewModelProvider(module, viewModelFactoryProvider));
    }

    @Override
    public void initViews() {
        // This screen keeps the app bar hidden.
        ViewUtils.setVisible(getAppbarBinding().appBar, false);
        Toolbar toolbar = getAppbarBinding().toolbar;
        toolbar.setTitle(R.string.last_second_list_title);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        getActionBinding().btnSubmit.setText(R.string.add_new_last_second);
        getActionBinding().btnSubmit.setOnClickListener(new AddClickListener(this));
        getBodyBinding().recyclerView.setLayoutManager(new LinearLayoutManager(h3()));
        // The controller is only created here. It must exist before the state collector in
        // initObservers first runs, or setData fails on null.
        getBodyBinding().recyclerView.setController(controller = new LastSecondController(this));
    }

    public final LastSecondViewModel getViewModel() {
        LastSecondViewModel thisRef = viewModelProvider.get();
        return thisRef;
    }

    @Override
    public void initObservers() {
        // Listens for a LAST_SECOND_MODIFIED result on the current back stack entry's saved state.
        // This is skipped when there is no entry or no saved state.
        NavController navController = l0.q.c0.b.z4(this);
        l0.q.j backStackEntry = navController.d();
        if (backStackEntry != null) {
            g0 savedStateHandle = backStackEntry.a();
            if (savedStateHandle != null) {
                savedStateHandle.a("LAST_SECOND_MODIFIED")
                        .e(x3(), new LastSecondModifiedObserver(savedStateHandle, this));
            }
        }

        h0<LastSecondViewState> stateFlow = getViewModel().state;
        p onEach = (value, continuation) -> {
            LastSecondViewState state = (LastSecondViewState) value;
            // The add action button shows only when an entry exists. Loading and error hide it,
            // and the empty state offers its own add button.
            getActionBinding().btnSubmit.setVisibility(
                    state.loadState instanceof LoadState.Success
                            && ((LoadState.Success<LastSecondData>) state.loadState).data.lastSecond != null
                            ? View.VISIBLE : View.GONE
            );
            // Every emission rebuilds the list from the full load state.
            controller.setData(state.loadState);
            // an event is shown only once
            Event event = state.event;
            if (event != null && !event.handled) {
                // The event is marked handled before it is acted on, so re-collecting the same
                // state does not show the error twice. Non-error content is consumed without any
                // effect.
                event.handled = true;
                LoadState content = (LoadState) event.content;
                if (content instanceof LoadState.Error) {
                    LoadState.Error unwrapped = (LoadState.Error) content;
                    CommentComponents.showError(this, unwrapped.throwable);
                }
            }
            return s0.m.a;
        };
        l0.n.r viewLifecycleOwner = x3();
        // Collection is scoped to the view lifecycle owner rather than the fragment.
        ViewUtils.launchIn(new q(stateFlow, onEach), s.a(viewLifecycleOwner));
    }

    @Override
    public void onRetry() {
        getViewModel().retry();
    }

    @Override
    public void onAddClicked() {
        navigateToAdjust();
    }

    @Override
    public void onOptionsClicked(View anchorView) {
        // The popup is anchored on the view clicked inside the card. Menu clicks go to
        // OptionsMenuListener.
        j0_2 popupMenu = new j0_2(l4(), anchorView);
        popupMenu.a(R.menu.last_second_option_menu);
        popupMenu.d = new OptionsMenuListener(this);
        popupMenu.b();
    }

    /**
     * Reached from onAddClicked, which is used by the empty-state button.
     */
    public final void navigateToAdjust() {
        NavController navController = l0.q.c0.b.z4(this);
        // 2 marks the third argument as left to its default
        NavigationUtils.navigate(navController, new l0.q.a(R.id.action_to_adjust), null, 2);
    }
}
