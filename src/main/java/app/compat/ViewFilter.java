/*
 * Single-method predicate deciding whether a View matches, plus seven empty nested variant
 * classes. The variants extend an empty abstract base that does not implement this interface, so
 * none of them is itself a ViewFilter.
 */
package app.compat;

import android.view.View;

public interface ViewFilter {
    boolean matches(View view);

    public static final class ViewFilterVariantD extends ViewFilterBase {
    }

    public static final class ViewFilterVariantF extends ViewFilterBase {
    }

    public static final class ViewFilterVariantE extends ViewFilterBase {
    }

    public static final class ViewFilterVariantH extends ViewFilterBase {
    }

    public static final class ViewFilterVariantG extends ViewFilterBase {
    }

    public static final class ViewFilterVariantC extends ViewFilterBase {
    }

    public static final class ViewFilterVariantB extends ViewFilterBase {
    }

    static abstract class ViewFilterBase {
    }
}
