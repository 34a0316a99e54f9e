/*
 * A plain View built from a context alone, adding no behavior of its own.
 */
package app.tabs;

import android.content.Context;
import android.view.View;

public final class SpacerView extends View {
    public SpacerView(Context context) {
        super(context);
    }
}
