/*
 * Supplies the fragment's argument Bundle on demand, for NavArgsLazy in NewDiscountFragment. It
 * throws IllegalStateException when the fragment has no arguments.
 */
package ir.cyvimex.discounting.newdiscount;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
        return bundle;
    }

    public ArgumentsProvider(Fragment fragment) {
        // Arity 0, because Function0.invoke takes no arguments.
        super(0);
        this.fragment = fragment;
    }
}
