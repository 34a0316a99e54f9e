/*
 * Describes one full-width transaction group row: a TransactionGroupView showing an icon, tint,
 * title, description, expanded state, a list of transaction items and a toggle that reports
 * clicks. A controller fills the model through setters that call onMutation first; iconId and
 * tintColorId return nothing, while the rest return the model for chaining. Epoxy builds the view
 * in code and binds every value, and when rebinding against a previous TransactionViewModel it
 * sets only the values that changed. The click listener is wrapped when it is set and is compared
 * only by whether one is present, in equals, hashCode and the diffing bind alike.
 */
package app.ui.rows;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import java.util.List;

public final class TransactionViewModel extends EpoxyModel<TransactionGroupView> implements GeneratedModel<TransactionGroupView> {
  /**
   * A primitive long, so it defaults to 0 rather than null and is compared with != rather than
   * equals.
   */
  public long transactionId_Long = 0;

  public Integer iconId_Integer = null;

  public CharSequence title_CharSequence = null;

  public Integer tintColorId_Integer = null;

  public Boolean expanded_Boolean = null;

  /**
   * Compared through List.equals, so the result depends on the equals of
   * TransactionGroupView.TransactionItem.
   */
  public List<TransactionGroupView.TransactionItem> items_List = null;

  public final StringAttributeData description_StringAttributeData = new StringAttributeData(0);

  /**
   * Holds the caller's listener wrapped in a WrappedEpoxyModelClickListener, or null when none was
   * given.
   */
  public WrappedEpoxyModelClickListener onToggleClick_OnClickListener = null;

  /**
   * Unlike the setters further down, this one and tintColorId return void, so they cannot sit in
   * the middle of a call chain.
   */
  public void iconId(Integer iconId) {
    onMutation();
    this.iconId_Integer = iconId;
  }

  public void tintColorId(Integer tintColorId) {
    onMutation();
    this.tintColorId_Integer = tintColorId;
  }

  @Override
  public View buildView(ViewGroup parent) {
    TransactionGroupView view = new TransactionGroupView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Sets every value, including nulls and the listener, so a reused view keeps nothing from its
   * previous model. The description is resolved to text here, through the view's context.
   */
  @Override
  public void bind(TransactionGroupView view) {
    view.setExpanded(expanded_Boolean);
    view.setIconId(iconId_Integer);
    view.setItems(items_List);
    view.setTitle(title_CharSequence);
    view.setTransactionId(transactionId_Long);
    view.setDescription(description_StringAttributeData.toString(view.getContext()));
    view.setTintColorId(tintColorId_Integer);
    view.setOnToggleClick(onToggleClick_OnClickListener);
  }

  /**
   * Falls back to the full bind when the previous model is another type. Otherwise each field is
   * compared with the previous TransactionViewModel and set only on change; expanding a collapsed
   * row, for instance, changes expanded from false to true and calls setExpanded alone.
   */
  @Override
  public void bind(TransactionGroupView view, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof TransactionViewModel)) {
      bind(view);
      return;
    }
    TransactionViewModel that = (TransactionViewModel) previousModel;
    if (expanded_Boolean != null ? !expanded_Boolean.equals(that.expanded_Boolean) : that.expanded_Boolean != null) {
      view.setExpanded(expanded_Boolean);
    }
    if (iconId_Integer != null ? !iconId_Integer.equals(that.iconId_Integer) : that.iconId_Integer != null) {
      view.setIconId(iconId_Integer);
    }
    // A newly built list with equal items counts as unchanged, so setItems is skipped.
    if (items_List != null ? !items_List.equals(that.items_List) : that.items_List != null) {
      view.setItems(items_List);
    }
    if (title_CharSequence != null ? !title_CharSequence.equals(that.title_CharSequence) : that.title_CharSequence != null) {
      view.setTitle(title_CharSequence);
    }
    // transactionId is primitive, so a plain != decides; an id of 7 against 7 skips the call.
    if (transactionId_Long != that.transactionId_Long) {
      view.setTransactionId(transactionId_Long);
    }
    if (description_StringAttributeData != null ? !description_StringAttributeData.equals(that.description_StringAttributeData) : that.description_StringAttributeData != null) {
      view.setDescription(description_StringAttributeData.toString(view.getContext()));
    }
    if (tintColorId_Integer != null ? !tintColorId_Integer.equals(that.tintColorId_Integer) : that.tintColorId_Integer != null) {
      view.setTintColorId(tintColorId_Integer);
    }
    // Only a switch between having a listener and having none resets it. Replacing one non-null
    // listener with another leaves the view's current listener in place.
    if ((onToggleClick_OnClickListener == null) != (that.onToggleClick_OnClickListener == null)) {
      view.setOnToggleClick(onToggleClick_OnClickListener);
    }
  }

  /**
   * Returns the whole span count, so the row is one full grid row wide.
   */
  @Override
  public int getSpanSize(int width, int height, int position) {
    return width;
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * Clears the icon and the toggle listener on release; the other values stay on the view until
   * the next bind.
   */
  @Override
  public void unbind(TransactionGroupView view) {
    view.setIconId(null);
    view.setOnToggleClick(null);
  }

  /**
   * Both validation hooks rely on onMutation in every setter, including iconId and tintColorId, to
   * detect changes made after the model was added.
   */
  @Override
  public void handlePostBind(TransactionGroupView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, TransactionGroupView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyModel<TransactionGroupView> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController collector) {
    super.addTo(collector);
    addWithDebugValidation(collector);
  }

  /**
   * Compares the base state and all eight fields. The listener counts only by whether one is set,
   * so two models whose listeners differ but are both non-null are equal.
   */
  @Override
  @SuppressWarnings("EqualsReplaceableByObjectsCall")
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TransactionViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TransactionViewModel that = (TransactionViewModel) o;
    if (transactionId_Long != that.transactionId_Long) {
      return false;
    }
    if (iconId_Integer != null ? !iconId_Integer.equals(that.iconId_Integer) : that.iconId_Integer != null) {
      return false;
    }
    if (title_CharSequence != null ? !title_CharSequence.equals(that.title_CharSequence) : that.title_CharSequence != null) {
      return false;
    }
    if (tintColorId_Integer != null ? !tintColorId_Integer.equals(that.tintColorId_Integer) : that.tintColorId_Integer != null) {
      return false;
    }
    if (expanded_Boolean != null ? !expanded_Boolean.equals(that.expanded_Boolean) : that.expanded_Boolean != null) {
      return false;
    }
    if (items_List != null ? !items_List.equals(that.items_List) : that.items_List != null) {
      return false;
    }
    if (description_StringAttributeData != null ? !description_StringAttributeData.equals(that.description_StringAttributeData) : that.description_StringAttributeData != null) {
      return false;
    }
    if ((onToggleClick_OnClickListener == null) != (that.onToggleClick_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Matches equals field by field. transactionId folds its high 32 bits into the low ones, so an
   * id of 1L << 32 contributes 1 and an id of 5 contributes 5, and the listener adds 1 when set
   * and 0 when not.
   */
  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    result = result + (int)(transactionId_Long ^ (transactionId_Long >>> 32));
    result = 31 * result + (iconId_Integer != null ? iconId_Integer.hashCode() : 0);
    result = 31 * result + (title_CharSequence != null ? title_CharSequence.hashCode() : 0);
    result = 31 * result + (tintColorId_Integer != null ? tintColorId_Integer.hashCode() : 0);
    result = 31 * result + (expanded_Boolean != null ? expanded_Boolean.hashCode() : 0);
    result = 31 * result + (items_List != null ? items_List.hashCode() : 0);
    result = 31 * result + (description_StringAttributeData != null ? description_StringAttributeData.hashCode() : 0);
    result = 31 * result + (onToggleClick_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TransactionViewModel_{" +
        "transactionId_Long=" + transactionId_Long +
        ", iconId_Integer=" + iconId_Integer +
        ", title_CharSequence=" + title_CharSequence +
        ", tintColorId_Integer=" + tintColorId_Integer +
        ", expanded_Boolean=" + expanded_Boolean +
        ", items_List=" + items_List +
        ", description_StringAttributeData=" + description_StringAttributeData +
        ", onToggleClick_OnClickListener=" + onToggleClick_OnClickListener +
        "}" + super.toString();
  }

  // The other setters that the factor's controller (FactorController) calls.
  public TransactionViewModel transactionId(long transactionId) {
    onMutation();
    this.transactionId_Long = transactionId;
    return this;
  }

  public TransactionViewModel title(CharSequence title) {
    onMutation();
    this.title_CharSequence = title;
    return this;
  }

  /**
   * The text goes into the StringAttributeData as given, and bind turns it into a String with the
   * view's context.
   */
  public TransactionViewModel description(CharSequence description) {
    onMutation();
    this.description_StringAttributeData.setValue(description);
    return this;
  }

  public TransactionViewModel expanded(Boolean expanded) {
    onMutation();
    this.expanded_Boolean = expanded;
    return this;
  }

  public TransactionViewModel items(List<TransactionGroupView.TransactionItem> items) {
    onMutation();
    // The list is kept by reference, not copied. It must stay unchanged after the model is added,
    // since equals and the diffing bind read it later.
    this.items_List = items;
    return this;
  }

  /** The row's toggle: [listener] gets this model and the row's view. */
  public TransactionViewModel onToggleClick(OnModelClickListener<TransactionViewModel, TransactionGroupView> listener) {
    onMutation();
    // A null listener stores null, which the next full bind passes to setOnToggleClick to clear
    // the toggle. Any other listener is wrapped before it is stored.
    this.onToggleClick_OnClickListener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
    return this;
  }
}
