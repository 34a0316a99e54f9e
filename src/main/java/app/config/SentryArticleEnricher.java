/*
 * One object serves three unrelated callbacks, and each casts target to a different type. The
 * Sentry scope callback sets a User whose id is target as a String. The Epoxy click listener
 * navigates from an AboutUsFragment to an article URL. The colour transfer curve reads Android's
 * ColorSpace.Rgb.TransferParameters. Calling a method whose cast does not match the stored target
 * throws ClassCastException.
 */
package app.config;

import android.net.Uri;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import kotlin.jvm.internal.Intrinsics;

import io.sentry.ScopeCallback;
import io.sentry.IScope;
import io.sentry.protocol.User;

import ir.cyvimex.profile.aboutus.AboutUsFragment;

import app.website.WebsiteInfoType;

import android.graphics.ColorSpace;
import java.util.function.DoubleUnaryOperator;

import androidx.navigation.NavController;
import kotlin.Unit;

import androidx.navigation.fragment.NavHostFragment;

import navigation2.NavigationHelperKt;

import kotlin.NoWhenBranchMatchedException;

public final class SentryArticleEnricher implements ScopeCallback, OnModelClickListener, DoubleUnaryOperator {

    public final Object target;

    public SentryArticleEnricher(Object target) {
        this.target = target;
    }

    @Override public void run(IScope scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        User user = new User();
        user.setId((String) target);
        scope.setUser(user);
    }

    @Override
    public void onClick(EpoxyModel model, Object holder, View view, int position) {
        AboutUsFragment fragment = (AboutUsFragment) target;
        NavController scope = NavHostFragment.findNavController(fragment);
        WebsiteInfoType link = WebsiteInfoType.AboutUs;
        String url = fragment.requireContext().getString(2131886733);
        Intrinsics.checkNotNullExpressionValue(url, "getString(...)");
        // Article slug chosen by the page's position in its enum.
        String article;
        // link is fixed to AboutUs, so the slug depends only on that constant's ordinal; any
        // ordinal above 5 reaches the default and throws NoWhenBranchMatchedException.
        switch (link.ordinal()) {
            case 0: article = "booking-conditions"; break;
            case 1: article = "room-registration-conditions"; break;
            case 2: article = "terms-and-conditions"; break;
            case 3: article = "host-terms-and-conditions"; break;
            case 4: article = "contact-us"; break;
            case 5: article = "about-us"; break;
            default: throw new NoWhenBranchMatchedException();
        }
        // The options lambda configures nothing, so navigation uses whatever defaults
        // buildNavOptions gives.
        NavigationHelperKt.navigateToUri(scope,
                Uri.parse(NavigationHelperKt.replaceUrlArg(url, "article", article)), NavigationHelperKt.buildNavOptions(options -> Unit.INSTANCE));
    }

    /**
     * Like the plain curve but with offsets: (a*t + b)^g + e when t >= d, else c*t + f. For
     * example, a=2, b=0, g=1, e=1, d=0.5 gives 2 at t=0.5.
     */
    @Override
    public double applyAsDouble(double t) {
        // The fields are read directly, not through getters. In the lower branch, c=0.1, f=0.05,
        // d=0.5 gives 0.1*0.2+0.05=0.07 at t=0.2. With e and f both zero, the result equals the
        // curve in SentryScopeEnricher.
        ColorSpace.Rgb.TransferParameters clr = (ColorSpace.Rgb.TransferParameters) target;
        double a = clr.a;
        return (t >= clr.d ? Math.pow(a * t + clr.b, clr.g) + clr.e
                : (clr.c * t) + clr.f);
    }
}
