/*
 * Shows a booking message as an icon, a main message and an optional sub-message inside a padded
 * ConstraintLayout. The constructor inflates the layout and binds its three child views, failing
 * with the missing view's resource name if one is absent. The content and colors are held in
 * nullable fields whose setters only store values. updateViews must be called afterwards to push
 * them into the views. Null fields clear the icon and the background but leave the text colors as
 * they were.
 */
package ir.cyvimex.widget.bookingdetail;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import app.core.ui.databinding.BookingMessageViewBinding;
import app.common.DisplayExtensionsKt;

import ir.cyvimex.app.R;

import kotlin.Unit;
import kotlin.text.StringsKt;

import androidx.core.widget.ImageViewCompat;

import kotlin.jvm.internal.Intrinsics;

public final class BookingMessageView extends ConstraintLayout {
    public final BookingMessageViewBinding binding;
    public Integer iconRes;
    public CharSequence message;
    public Integer messageColorRes;
    public CharSequence subMessage;
    public Integer backgroundColorRes;

    public BookingMessageView(Context context, AttributeSet attributeSet) {
        // Mask 4 sets bit 4, so the style attribute becomes 0 while the given attribute set is
        // kept.
        this(context, attributeSet, 0, 4);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Bit 2 of defaultsMask replaces the attribute set with null, bit 4 the style attribute with 0.
    public BookingMessageView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
        // Example: mask 6 sets both bits, passing a null attribute set and style 0 whatever the
        // arguments say.
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.booking_message, this);
        // Holds the id of the view being looked up, for the error message.
        int missingId = R.id.img_message;
        // Lookups run in order image, message, sub-message, each only after the previous
        // succeeded, so missingId ends on the first absent view.
        AppCompatImageView imgMessage = (AppCompatImageView) findViewById(R.id.img_message);
        if (imgMessage != null) {
            missingId = R.id.tv_message;
            TextView tvMessage = (TextView) findViewById(R.id.tv_message);
            if (tvMessage != null) {
                missingId = R.id.tv_sub_message;
                TextView tvSubMessage = (TextView) findViewById(R.id.tv_sub_message);
                if (tvSubMessage != null) {
                    BookingMessageViewBinding bind = new BookingMessageViewBinding(this, imgMessage, tvMessage,
                            tvSubMessage);
                    Intrinsics.checkNotNullExpressionValue(bind, "inflate(LayoutInflater.from(context), this)");
                    this.binding = bind;
                    // Fills the parent's width and wraps its content's height.
                    setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // Converts 12 dp to whole pixels once and uses it for all four sides.
                    int n = DisplayExtensionsKt.dpToPxInt(12);
                    setPadding(n, n, n, n);
                    return;
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final Integer getBackgroundColorRes() {
        return this.backgroundColorRes;
    }

    public final Integer getIconRes() {
        return this.iconRes;
    }

    public final CharSequence getMessage() {
        return this.message;
    }

    public final Integer getMessageColorRes() {
        return this.messageColorRes;
    }

    public final CharSequence getSubMessage() {
        return this.subMessage;
    }

    /**
     * Setters only store values, so this is the step that applies the current fields to the views;
     * call it after changing any of them.
     */
    public final void updateViews() {
        this.binding.tvMessage.setText(this.message);
        this.binding.tvSubMessage.setText(this.subMessage);
        TextView textView = this.binding.tvSubMessage;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvSubMessage");
        CharSequence charSequence = this.subMessage;
        // A null, empty or whitespace-only sub-message collapses its view with GONE, so it takes
        // no space.
        textView.setVisibility(charSequence != null && !StringsKt.isBlank(charSequence) ? View.VISIBLE : View.GONE);
        Integer num = this.messageColorRes;
        // One resolved color is applied to both texts and to the icon's tint. When the field is
        // null none are touched, so colors from an earlier call remain.
        if (num != null) {
            int intValue = num.intValue();
            int color = ResourcesCompat.getColor(getResources(), intValue, null);
            this.binding.tvMessage.setTextColor(color);
            this.binding.tvSubMessage.setTextColor(color);
            ImageViewCompat.setImageTintList(this.binding.imgMessage, ColorStateList.valueOf(color));
        }
        Unit unit;
        Integer num2 = this.iconRes;
        // unit records whether an icon was set; a null iconRes leads to the image being cleared
        // below.
        if (num2 == null) {
            unit = null;
        } else {
            int intValue2 = num2.intValue();
            this.binding.imgMessage.setImageResource(intValue2);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            // Removes any earlier icon so a reused view does not keep a stale image.
            this.binding.imgMessage.setImageDrawable(null);
        }
        Integer num3 = this.backgroundColorRes;
        if (num3 == null) {
            // Null clears the background entirely rather than leaving a previous color.
            setBackground(null);
        } else {
            int intValue3 = num3.intValue();
            setBackgroundColor(ResourcesCompat.getColor(getResources(), intValue3, null));
        }
    }

    public final void setBackgroundColorRes(Integer num) {
        this.backgroundColorRes = num;
    }

    public final void setIconRes(Integer num) {
        this.iconRes = num;
    }

    public final void setMessage(CharSequence charSequence) {
        this.message = charSequence;
    }

    public final void setMessageColorRes(Integer num) {
        this.messageColorRes = num;
    }

    public final void setSubMessage(CharSequence charSequence) {
        this.subMessage = charSequence;
    }
}
