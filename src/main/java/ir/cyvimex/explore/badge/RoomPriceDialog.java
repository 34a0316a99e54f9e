/*
 * Shows a bottom-sheet dialog that explains either an extra-person charge or a host discount for a
 * room, using the app-bar and body layouts passed to the base class. Both view bindings come from
 * the two property delegates, which cache them on the fragment's view, and the view model is read
 * lazily from the fragment arguments. bindViews sets the toolbar title and close action, then
 * hides the rows that do not apply to the current mode and fills in the rest. The isExtraPerson
 * flag on the view model picks the mode.
 */
package ir.cyvimex.explore.badge;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavArgsLazy;

import com.google.android.material.appbar.AppBarLayout;

import core.app.dialog.BaseBottomSheetDialog;
import core.app.explore.badge.NavigationClickListener;
import core.app.explore.badge.RoomPriceViewModel;
import core.app.explore.databinding.ExploreRoomPriceAppbarBinding;
import core.app.explore.databinding.ExploreRoomPriceDialogBinding;
import core.app.format.CommentComponents;
import core.app.util.ViewUtils;

import ir.cyvimex.app.R;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class RoomPriceDialog extends BaseBottomSheetDialog {
  /**
   * Delegate that turns the app-bar view into a binding, cached after the first read.
   */
  public final ReadOnlyProperty appBarBinding;
  /**
   * Delegate for the body binding; getBodyBinding reads through it.
   */
  public final ReadOnlyProperty bodyBinding;
  /**
   * Lazy holder whose value is the RoomPriceViewModel built from the fragment arguments.
   */
  public final NavArgsLazy viewModel;
  // The third slot is left empty.
  public static final KProperty<Object>[] properties = new KProperty[]{new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RoomPriceDialog.class), "appBarBinding", "getAppBarBinding()Lir/cyvimex/explore/databinding/ExploreRoomPriceAppbarBinding;"), new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RoomPriceDialog.class), "bodyBinding", "getBodyBinding()Lir/cyvimex/explore/databinding/ExploreRoomPriceDialogBinding;"), null};

  @Override public void bindViews() {
      // Turns off lift-on-scroll for this dialog's app bar.
      AppBarLayout appBar = ((ExploreRoomPriceAppbarBinding) this.appBarBinding.getValue(this, properties[0])).appBar;
      ViewUtils.setLiftOnScroll(appBar, false);

      Toolbar toolbar = ((ExploreRoomPriceAppbarBinding) this.appBarBinding.getValue(this, properties[0])).appToolbar;
      // The same flag picks both the title here and which body rows stay visible below.
      if (this.getViewModel().isExtraPerson)
          toolbar.setTitle(R.string.extra_person_title);
      else
          toolbar.setTitle(R.string.discounts_list);
      toolbar.setNavigationIcon(R.drawable.ic_close);
      toolbar.setNavigationOnClickListener(new NavigationClickListener(this));

      // In extra-person mode, the discount badge, discount text and weekend and holiday rows are
      // hidden. The base-price row is reused to show the extra-person label and a formatted person
      // count.
      if (this.getViewModel().isExtraPerson) {
          getBodyBinding().ivDiscountBadge.setVisibility(View.GONE);
          getBodyBinding().tvDiscount.setVisibility(View.GONE);
          getBodyBinding().tvWeekendPriceTitle.setVisibility(View.GONE);
          getBodyBinding().tvWeekendPrice.setVisibility(View.GONE);
          getBodyBinding().tvHolidayPriceTitle.setVisibility(View.GONE);
          getBodyBinding().tvHolidayPrice.setVisibility(View.GONE);

          getBodyBinding().tvBasePriceTitle.setText(getString(R.string.extra_person_amount));
          getBodyBinding().tvBasePrice.setText(getString(R.string.n_persons_placeholder, CommentComponents.formatPersons(getViewModel().persons)));
      } else {
          // In discount mode, all three price rows and their titles are hidden, leaving only the
          // badge and a discount text built from the formatted price and a fixed label.
          getBodyBinding().tvBasePrice.setVisibility(View.GONE);
          getBodyBinding().tvWeekendPrice.setVisibility(View.GONE);
          getBodyBinding().tvHolidayPrice.setVisibility(View.GONE);
          getBodyBinding().tvBasePriceTitle.setVisibility(View.GONE);
          getBodyBinding().tvWeekendPriceTitle.setVisibility(View.GONE);
          getBodyBinding().tvHolidayPriceTitle.setVisibility(View.GONE);

          getBodyBinding().tvDiscount.setText(getString(R.string.discounts_detail, CommentComponents.formatPrice(getViewModel().price), "میزبان"));
      }
  }

  /**
   * Reports false to the base class, so the sheet is treated as not draggable.
   */
  @Override public boolean isDraggable() {
    return false; }

  /**
   * Reads through NavArgsLazy on every call, so the first call fails if the fragment has no
   * arguments.
   */
  public final RoomPriceViewModel getViewModel() {
    return (RoomPriceViewModel) this.viewModel.getValue();
  }

  public RoomPriceDialog() {
    // Passes the layout ids for the app bar and body to the base class; the delegates later read
    // the views through its getAppBarView and getBodyView.
    super(ir.cyvimex.app.R.layout.explore_room_price_appbar, ir.cyvimex.app.R.layout.explore_room_price_dialog);
    // The dialog is passed twice because each delegate needs it as both the fragment that owns the
    // cache and the dialog that supplies the view.
    this.appBarBinding = new AppBarBindingDelegate(this, this);
    this.bodyBinding = new BodyBindingDelegate(this, this);
    this.viewModel = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(RoomPriceViewModel.class), new ArgumentsProvider(this));
  }

  /**
   * Each call goes through the delegate; only the first call builds the binding, and later calls
   * return the cached one.
   */
  public final ExploreRoomPriceDialogBinding getBodyBinding() {
    return (ExploreRoomPriceDialogBinding) this.bodyBinding.getValue(this, properties[1]);
  }
}
