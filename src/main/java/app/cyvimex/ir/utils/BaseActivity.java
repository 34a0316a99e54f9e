package app.cyvimex.ir.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the older Java app's screens. */
public abstract class BaseActivity extends AppCompatActivity {
    /** This screen, as the context its code hands on. */
    protected final Context context = this;

    /** Shows a message that the screen's view model sent; null and empty show nothing. */
    public void showMessage(String message) {
        if (message != null && !message.isEmpty()) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }
}
