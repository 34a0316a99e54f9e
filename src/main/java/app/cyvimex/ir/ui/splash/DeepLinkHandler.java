package app.cyvimex.ir.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.di3.AppComponentProvider;
import ir.cyvimex.app.MainActivity;

/** Hands a link that the app knows to the app's main screen, which opens its page. */
final class DeepLinkHandler {
    private DeepLinkHandler() {
    }

    /** Whether the intent held a link that the app's deep links map, now handed on. */
    static boolean handle(Context context, Intent intent) {
        Uri link = intent == null ? null : intent.getData();
        if (link == null) return false;
        AppComponentProvider provider = (AppComponentProvider) context.getApplicationContext();
        if (provider.getAppComponent().getCoroutineScope().mapUrlToDirection(link.toString()) == null) return false;
        Intent open = new Intent(Intent.ACTION_VIEW, link, context, MainActivity.class);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(open);
        return true;
    }
}
