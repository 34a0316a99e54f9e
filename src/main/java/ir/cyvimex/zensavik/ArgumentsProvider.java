package ir.cyvimex.zensavik;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import s0.q.b.a;
import s0.q.c.j;

/**
 * Supplies this fragment's argument bundle. Null arguments throw IllegalStateException naming the
 * fragment.
 */
public final class ArgumentsProvider extends j implements a {
    public final Fragment $this_navArgs;

    @Override
    public Object invoke() {
        Bundle arguments = this.$this_navArgs.k_2;
        if (arguments == null) {
            throw new IllegalStateException(n0.e.b.a.a.v(n0.e.b.a.a.E("Fragment "), this.$this_navArgs, " has null arguments"));
        } else {
            return arguments;
        }
    }

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.$this_navArgs = fragment;
    }
}
