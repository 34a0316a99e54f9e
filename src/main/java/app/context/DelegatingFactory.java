/*
 * One factory class whose kind picks what get builds. Kind 0 reads a Context from the delegate and
 * returns a new ContextHelper. Any other kind reads a ListingRepository2 and returns a new
 * GuestReferralViewModel around it. The delegate must match the kind, because get casts it to
 * AppModule.ContextSource or ListingRepositoryProvider.
 */
package app.context;

import factory.Provider;

import android.content.Context;

import app.repository2.ListingRepository2;

import checks.NullChecks;

import factory.Factory;

import ir.cyvimex.profile.guestreferral.GuestReferralViewModel;

import listing.ListingRepositoryProvider;

import module.AppModule;

public final class DelegatingFactory implements Factory {
    public final int kind;
    public final Provider delegate;

    public DelegatingFactory(Provider provider, int kind) {
        this.kind = kind;
        this.delegate = provider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                Context context = (Context) ((AppModule.ContextSource) this.delegate).get();
                NullChecks.checkNotNullParameter(context, "context");
                return new ContextHelper();
            }
            default: {
                ListingRepository2 listingRepository2 = (ListingRepository2) ((ListingRepositoryProvider) this.delegate).get();
                return new GuestReferralViewModel(listingRepository2);
            }
        }
    }
}
