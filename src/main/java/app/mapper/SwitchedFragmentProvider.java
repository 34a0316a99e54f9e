/*
 * Dagger factory whose construction index decides both how the holder object is read and what get
 * returns. Index 0 treats the holder as a DependentFactory and wraps its TicketItemMapper in a
 * BookingTicketMapper, index 1 builds a DefaultPricingViewModel from a RoomRepository provider,
 * and any other index walks the fragment sequence starting at a SearchV2Holder's fragment to find
 * a SearchV2Fragment.
 */
package app.mapper;

import app.repository2.RoomRepository;
import app.search2.FragmentViewExtractor;
import app.search2.SearchV2FragmentMatcher;
import app.search2.SearchV2Holder;
import dagger.internal.Factory;
import dagger.internal.Provider;
import kotlin.sequences.SequencesKt;
import ir.cyvimex.pricing.defaultpricing.DefaultPricingViewModel;
import ir.cyvimex.search_v2.SearchV2Fragment;

public final class SwitchedFragmentProvider implements Factory {
    public final int $switching_field;
    /**
     * Its real type depends on the index; a mismatch makes the cast in get throw
     * ClassCastException.
     */
    public final Object holder;

    public SwitchedFragmentProvider(final int $switching_field, final Object holder) {
        this.$switching_field = $switching_field;
        this.holder = holder;
    }

    @Override
    public final Object get() {
        final int $switching_field = this.$switching_field;
        Object obj = this.holder;
        switch ($switching_field) {
            default: {
                // generateSequence starts with this fragment itself and continues while
                // FragmentViewExtractor returns a non-null value; a null start gives an empty
                // sequence.
                SearchV2Fragment fragment = ((SearchV2Holder) obj).fragment;
                // Takes the first SearchV2Fragment of the fragment sequence.
                obj = (SearchV2Fragment) SequencesKt.firstOrNull(SequencesKt.filter(SequencesKt.generateSequence(fragment, FragmentViewExtractor.INSTANCE), SearchV2FragmentMatcher.INSTANCE));
                // When the sequence runs out without a match, get throws instead of returning
                // null.
                if (obj == null) {
                    throw new IllegalStateException("couldn't find SearchV2Fragment in sequence");
                }
                break;
            }
            case 1: {
                // For this index the holder must be a provider of the RoomRepository, or the cast fails.
                obj = new DefaultPricingViewModel((RoomRepository) ((Provider) obj).get());
                break;
            }
            case 0: {
                obj = new BookingTicketMapper((TicketItemMapper) ((DependentFactory)obj).get());
                break;
            }
        }
        return obj;
    }
}
