/*
 * Describes a full-width room card row. A controller sets the name, cover image URL and room id
 * through chained setters, and Epoxy builds a RoomCardView in code and copies those three values
 * onto it. Setters call onMutation first, so the pre- and post-bind checks can report a model
 * changed after it was added or while it was being bound. equals and hashCode span the same three
 * fields, and the diffing bind sets only those that changed against the previous
 * RoomInfoViewModel.
 */
package app.ui.rows;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

public final class RoomInfoViewModel extends EpoxyModel<RoomCardView> implements GeneratedModel<RoomCardView> {
  public String coverImageUrl_String = null;

  public String name_String = null;

  public Long roomId_Long = null;

  /**
   * Sets all three values, nulls included, so a reused card carries nothing over from its previous
   * model.
   */
  @Override
  public void bind(RoomCardView object) {
    object.setName(name_String);
    object.setCoverImageUrl(coverImageUrl_String);
    object.setRoomId(roomId_Long);
  }

  /**
   * If the previous model was another type, there is nothing to compare, so all three values are
   * set. Otherwise only a field whose null-safe comparison differs is set; for example, the same
   * room with a new cover URL triggers just setCoverImageUrl.
   */
  @Override
  public void bind(RoomCardView view, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof RoomInfoViewModel)) {
      view.setName(name_String);
      view.setCoverImageUrl(coverImageUrl_String);
      view.setRoomId(roomId_Long);
      return;
    }
    RoomInfoViewModel that = (RoomInfoViewModel) previousModel;
    if (name_String != null ? !name_String.equals(that.name_String) : that.name_String != null) {
      view.setName(name_String);
    }
    if (coverImageUrl_String != null ? !coverImageUrl_String.equals(that.coverImageUrl_String) : that.coverImageUrl_String != null) {
      view.setCoverImageUrl(coverImageUrl_String);
    }
    if (roomId_Long != null ? !roomId_Long.equals(that.roomId_Long) : that.roomId_Long != null) {
      view.setRoomId(roomId_Long);
    }
  }

  /**
   * Returns the full span count, so the card occupies a whole grid row.
   */
  @Override
  public int getSpanSize(int width, int height, int position) {
    return width;
  }

  /**
   * Throws because no layout resource exists; the card comes from buildView instead.
   */
  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * Creates the card in code from the parent's context, as wide as the parent and as tall as its
   * content.
   */
  @Override
  public View buildView(ViewGroup parent) {
    RoomCardView view = new RoomCardView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Because nothing is reset, a released card keeps its last name, image URL and id until it is
   * bound again.
   */
  @Override
  public void unbind(RoomCardView view) {
    // Nothing to reset on unbind.
  }

  /**
   * Both validation hooks depend on each setter calling onMutation before it writes.
   */
  @Override
  public void handlePostBind(RoomCardView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, RoomCardView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyModel<RoomCardView> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController collector) {
    super.addTo(collector);
    addWithDebugValidation(collector);
  }

  /**
   * Equal only for another RoomInfoViewModel that passes the base equals and matches all three
   * fields, with two nulls counting as equal.
   */
  @Override
  @SuppressWarnings("EqualsReplaceableByObjectsCall")
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RoomInfoViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RoomInfoViewModel that = (RoomInfoViewModel) o;
    if (coverImageUrl_String != null ? !coverImageUrl_String.equals(that.coverImageUrl_String) : that.coverImageUrl_String != null) {
      return false;
    }
    if (name_String != null ? !name_String.equals(that.name_String) : that.name_String != null) {
      return false;
    }
    if (roomId_Long != null ? !roomId_Long.equals(that.roomId_Long) : that.roomId_Long != null) {
      return false;
    }
    return true;
  }

  /**
   * Combines the same three fields as equals, so equal models hash equally. With all three fields
   * null, the result is super.hashCode() times 31^7.
   */
  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    result = result + (coverImageUrl_String != null ? coverImageUrl_String.hashCode() : 0);
    result = 31 * result + (name_String != null ? name_String.hashCode() : 0);
    result = 31 * result + (roomId_Long != null ? roomId_Long.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RoomInfoViewModel_{" +
        "coverImageUrl_String=" + coverImageUrl_String +
        ", name_String=" + name_String +
        ", roomId_Long=" + roomId_Long +
        "}" + super.toString();
  }

  // The setters that the factor's controller (FactorController) calls.
  public RoomInfoViewModel coverImageUrl(String coverImageUrl) {
    // Each of these setters calls onMutation before writing, which is what lets handlePreBind and
    // handlePostBind catch late changes.
    onMutation();
    this.coverImageUrl_String = coverImageUrl;
    return this;
  }

  public RoomInfoViewModel name(String name) {
    onMutation();
    this.name_String = name;
    return this;
  }

  public RoomInfoViewModel roomId(Long roomId) {
    onMutation();
    this.roomId_Long = roomId;
    return this;
  }
}
