/*
 * Hosts the room details screen. onCreate builds the shared view model and hands it the room id,
 * date selection and guest count from the launch extras. It then shows whatever fragment the view
 * model emits. startWithOptions writes those extras, and observeFragments sends each emitted
 * fragment either to a dialog or into the content frame.
 */
package app.cyvimex.ir.ui.roomdetails;

import android.app.Application;
import androidx.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.AppCompatDialogFragment;
import android.view.Menu;
import android.view.MenuItem;

import app.cyvimex.ir.R;
import app.cyvimex.ir.injection.AppComponent;
import app.cyvimex.ir.repository.factory.BoxRepositoryProvider;
import app.cyvimex.ir.ui.checkout.CheckoutViewModel;
import app.cyvimex.ir.utils.BaseActivity;
import app.cyvimex.ir.utils.FragmentUtils;

public class RoomDetailsActivity extends BaseActivity {
    private RoomDetailsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_details);

        viewModel = createViewModel(this, getApplication());

        // These extras come from startWithOptions. A missing selection reads as null, and a
        // missing capacity reads as 0 because Bundle.getInt falls back to 0.
        viewModel.openCheckout(getIntent().getExtras().getLong("argRoomId"),
                (CheckoutViewModel.DateSelection) getIntent().getExtras().getParcelable("argSelected"),
                getIntent().getExtras().getInt("argPersonCapacity"));

        observeFragments();
    }


    /**
     * The view model is scoped to the given activity, so callers passing the same activity get the
     * same instance, and it survives configuration changes.
     */
    public static RoomDetailsViewModel createViewModel(FragmentActivity activity, Application application) {
        return new ViewModelProvider(activity, new RoomDetailsViewModelFactory(application,
                BoxRepositoryProvider.provide(AppComponent.getInstance(application)))).get(RoomDetailsViewModel.class);
    }

    private void observeFragments() {
        viewModel.fragment.observe(this, this::showFragment);
    }

    private void showFragment(Fragment fragment) {
        // Null emissions are ignored. Dialog fragments are shown on top, and any other fragment
        // replaces what is in R.id.contentFrame.
        if (fragment != null) {
            if (fragment instanceof AppCompatDialogFragment) {
                FragmentUtils.showDialog(getSupportFragmentManager(), (AppCompatDialogFragment) fragment, null);
            } else {
                FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, R.id.contentFrame);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts as back, and the event is consumed.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_room_details_option, menu);
        return true;
    }


    public static void start(Context ctx, long roomId) {
        startWithOptions(ctx, roomId, null, null);
    }

    public static void startWithOptions(Context ctx, long roomId, CheckoutViewModel.DateSelection selection, Integer personCapacity) {
        Intent i = new Intent(ctx, RoomDetailsActivity.class);
        i.putExtra("argRoomId", roomId);
        if (selection != null) {
            i.putExtra("argSelected", selection);
        }
        // Zero or negative counts are left out, so the reader gets the Bundle default of 0.
        if (personCapacity != null && personCapacity > 0) {
            i.putExtra("argPersonCapacity", personCapacity);
        }
        ctx.startActivity(i);
    }
}
