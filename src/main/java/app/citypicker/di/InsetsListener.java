package app.citypicker.di;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import ir.cyvimex.app.MainActivity;

/**
 * target must be a MainActivity: its content container is padded by the window insets.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {

    public final Object target;

    public InsetsListener(Object obj) {
        this.target = obj;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        // Bottom padding covers whichever is taller of the two bottom inset types.
        int max = Math.max(insets.getInsets(WindowInsetsCompat.Type.ime()).bottom, insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);
        View container = ((MainActivity) this.target).getBinding().container;
        // Horizontal padding stays as already set; only top and bottom follow the insets.
        int paddingLeft = container.getPaddingLeft();
        int paddingRight = container.getPaddingRight();
        container.setPadding(paddingLeft, systemBars.top, paddingRight, max);
        // The same insets object is returned unchanged.
        return insets;
    }
}
