/*
 * Serves as a task-completion listener that closes a producer's channel, and as a tab strategy
 * that titles each booking tab from its position; the single stored object is cast to whichever
 * type the called method needs.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.model.BookingFilter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import ir.cyvimex.bookinglist.MyBookingsFragment;

import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.channels.ProducerScope;

public final class TabCallback implements OnCompleteListener, TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Held untyped, so calling through the interface that does not match what the constructor
     * received throws ClassCastException.
     */
    public final Object fragment;

    public TabCallback(Object fragment) {
        this.fragment = fragment;
    }

    /**
     * A null cause closes the channel normally, and this runs on any completion of the task,
     * whether it succeeded or failed.
     */
    @Override
    public void onComplete(Task task) {
        ((ProducerScope) fragment).getChannel().close(null);
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Tab position indexes BookingFilter.values() directly (the list type is the filter), so tab
        // order follows enum declaration order, and a position past the last constant throws.
        BookingFilter bookingListType = BookingFilter.values()[position];
        ((MyBookingsFragment) fragment).getClass();

        // title string resource for each list type
        int textRes;
        // Switching on the ordinal ties each title to declaration order: position 3 selects the
        // fourth constant, whose ordinal is 3, and so the fourth title below; reordering the enum
        // changes the titles.
        switch (bookingListType.ordinal()) {
            case 0:
                textRes = 2131886306;
                break;
            case 1:
                textRes = 2131886309;
                break;
            case 2:
                textRes = 2131886311;
                break;
            case 3:
                textRes = 2131886307;
                break;
            case 4:
                textRes = 2131886308;
                break;
            case 5:
                textRes = 2131886310;
                break;
            // Reached only if the enum gains a seventh constant, in which case that tab throws
            // instead of getting a title.
            default:
                throw new NoWhenBranchMatchedException();
        }
        tab.setText(textRes);
    }
}
