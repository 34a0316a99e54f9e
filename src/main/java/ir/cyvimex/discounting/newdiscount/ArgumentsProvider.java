package ir.cyvimex.discounting.newdiscount;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import s0.q.b.a;
import s0.q.c.j;

/**
 * Supplies the fragment's arguments bundle to the navigation args reader. A fragment without
 * arguments fails with an IllegalStateException naming the fragment.
 */
public final class ArgumentsProvider extends j implements a {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        Bundle bundle = fragment.k_2;
        if (bundle == null) {
            throw new IllegalStateException(n0.e.b.a.a.v(n0.e.b.a.a.E("Fragment "), fragment, " has null arguments"));
        }
        return bundle;
    }

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
