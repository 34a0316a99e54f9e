/*
 * Lazily builds and caches the body view binding of the room-price dialog as a Kotlin read-only
 * property delegate. A read first checks for a binding stored as a tag on the fragment's root
 * view, keyed by the hash of the property name. On a miss it takes the dialog's body view, finds
 * each price, title, discount and badge child by id, wraps them in one binding and stores it under
 * that key. Any missing child aborts the build with an exception, so a binding is never cached
 * half-filled. The fragment's view must exist whenever the property is read.
 */
package ir.cyvimex.explore.badge;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import core.app.dialog.BaseBottomSheetDialog;
import core.app.explore.databinding.ExploreRoomPriceDialogBinding;

import com.google.android.material.textview.MaterialTextView;

import ir.cyvimex.app.R;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class BodyBindingDelegate implements ReadOnlyProperty {
  public final Fragment fragment;
  public final RoomPriceDialog dialog;

  /**
   * The receiver argument is not used; only the property name matters, because it picks the tag
   * key. In RoomPriceDialog that name is "bodyBinding", so the body binding and the app-bar
   * binding sit under different keys.
   */
  @Override public Object getValue(final Object o, final KProperty property) {
    Object obj;

    // The binding is cached as a tag on the fragment's view, keyed by the property name.
    obj = fragment.requireView().getTag(property.getName().hashCode());
    // A tag of another type under the same key is treated as absent, so the cast below never fails
    // and the binding is rebuilt.
    if (!(obj instanceof ExploreRoomPriceDialogBinding)) {
      obj = null;
    }
    ExploreRoomPriceDialogBinding binding = (ExploreRoomPriceDialogBinding) obj;
    if (binding == null) {
      BaseBottomSheetDialog bottomSheetDialog = this.dialog;
      KProperty<Object>[] delegatedProperties = RoomPriceDialog.properties;
      // The body view comes from the dialog, not from the fragment's root, but the cache lives on
      // the root view, so both must be in place before the first read.
      View view = bottomSheetDialog.getBodyView();

      // Children are looked up one at a time in a fixed order, and the first missing id throws
      // with its resource name, so the message points at exactly one absent view.
      ImageView ivDiscountBadge = (ImageView) view.findViewById(R.id.iv_discount_badge);
      if (ivDiscountBadge == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_discount_badge)));
      } else {
        AppCompatTextView tvBasePrice = (AppCompatTextView)view.findViewById(R.id.tv_base_price);
        if (tvBasePrice == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_base_price)));
        } else {
          AppCompatTextView tvBasePriceTitle = (AppCompatTextView)view.findViewById(R.id.tv_base_price_title);
          if (tvBasePriceTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_base_price_title)));
          } else {
            final MaterialTextView tvDiscount = (MaterialTextView)view.findViewById(R.id.tv_discount);
            if (tvDiscount == null) {
              throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_discount)));
            } else {
              AppCompatTextView tvHolidayPrice = (AppCompatTextView)view.findViewById(R.id.tv_holiday_price);
              if (tvHolidayPrice == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_holiday_price)));
              } else {
                AppCompatTextView tvHolidayPriceTitle = (AppCompatTextView)view.findViewById(R.id.tv_holiday_price_title);
                if (tvHolidayPriceTitle == null) {
                  throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_holiday_price_title)));
                } else {
                  AppCompatTextView tvWeekendPrice = (AppCompatTextView)view.findViewById(R.id.tv_weekend_price);
                  if (tvWeekendPrice == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_weekend_price)));
                  } else {
                    final AppCompatTextView tvWeekendPriceTitle = (AppCompatTextView)view.findViewById(R.id.tv_weekend_price_title);
                    if (tvWeekendPriceTitle == null) {
                      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_weekend_price_title)));
                    } else {
                        // The body root must be a ConstraintLayout, or this cast throws
                        // ClassCastException after all child lookups have passed.
                        binding = new ExploreRoomPriceDialogBinding((ConstraintLayout) view, ivDiscountBadge, tvBasePrice, tvBasePriceTitle, tvDiscount, tvHolidayPrice, tvHolidayPriceTitle, tvWeekendPrice, tvWeekendPriceTitle);
                        // Caching under the same hash key means every later read returns this
                        // instance until the tag is replaced or the view is recreated.
                        fragment.requireView().setTag(property.getName().hashCode(), binding);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    return binding;
  }

  public BodyBindingDelegate(final Fragment fragment, final RoomPriceDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }
}
