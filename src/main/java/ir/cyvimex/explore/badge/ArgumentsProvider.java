/*
 * Supplies the fragment's argument bundle on demand as a zero-argument function, which
 * RoomPriceDialog hands to NavArgsLazy; it throws IllegalStateException when the fragment has no
 * arguments.
 */
package ir.cyvimex.explore.badge;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  @Override public Object invoke() {
    Bundle arguments = this.fragment.getArguments();
    if (arguments == null) {
      throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }
    return arguments;
  }

  public ArgumentsProvider(final Fragment fragment) {
    // Declares an arity of zero to the Kotlin Lambda base, matching Function0.
    super(0);
    this.fragment = fragment;
  }
}
