/*
 * Dagger factory whose construction index decides how the holder is read. Index 0 treats it as an
 * IndexedApiFactory and wraps the resulting BankAccountMapper in a BankAccountsMapperHolder; any
 * other index treats it as a BookingState and searches the fragment sequence starting at its
 * fragment for a BookingFlowFragment, throwing IllegalStateException if none is found.
 */
package app.mapper;

import androidx.fragment.app.Fragment;
import app.booking.state.BookingState;
import app.booking.state.FragmentViewAccessor;
import dagger.internal.Factory;
import ir.cyvimex.booking.BookingFlowFragment;
import java.util.Iterator;
import kotlin.sequences.SequencesKt;

public final class SwitchedHolderProvider implements Factory {
    public final int $switching_field;
    public final Object holder;

    public SwitchedHolderProvider(final int $switching_field, final Object holder) {
        this.$switching_field = $switching_field;
        this.holder = holder;
    }

    @Override
    public final Object get() {
        final int $switching_field = this.$switching_field;
        Object obj = this.holder;
        switch ($switching_field) {
            default: {
                // The sequence starts with this fragment and continues while FragmentViewAccessor
                // returns a non-null fragment; a null start gives an empty sequence and so the
                // exception.
                Fragment fragment = ((BookingState) obj).getFragment();
                // Takes the first BookingFlowFragment of the fragment sequence.
                Iterator iterator = SequencesKt.generateSequence(fragment, FragmentViewAccessor.INSTANCE).iterator();
                Object next;
                // The loop stops at the first BookingFlowFragment, or sets next to null once the
                // iterator is exhausted.
                do {
                    if (!iterator.hasNext()) {
                        next = null;
                        break;
                    }
                    next = iterator.next();
                } while (!((Fragment) next instanceof BookingFlowFragment));
                obj = next;
                if (next == null) {
                    throw new IllegalStateException("couldn't find BookingFlowFragment in sequence");
                }
                break;
            }
            case 0: {
                obj = new BankAccountsMapperHolder((BankAccountMapper)((IndexedApiFactory)obj).get());
                break;
            }
        }
        return obj;
    }
}
