/*
 * Converts the JSON object for a hosted room into HostRoom.Response and back, using Moshi. The
 * constructor builds one table of key names and one delegate adapter per value type. fromJson
 * walks the object's keys, passes each value to the matching delegate, and records in a bit mask
 * which of the 27 keys were seen. It then calls either the full constructor or a lazily cached
 * reflective constructor that fills in defaults. toJson writes every property back under its wire
 * name, in the same fixed order and through the same delegates.
 */
package ir.cyvimex.remote.model.hosting;

import ir.cyvimex.domain.entity.RoomGuideline.CancellationMethod;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import ir.cyvimex.remote.model.hosting.HostRoom.Response;
import ir.cyvimex.remote.model.hosting.HostRoom.Response.RoomAttributeItem;
import ir.cyvimex.remote.model.hosting.HostRoom.Response.RoomPrice;
import ir.cyvimex.remote.model.hosting.HostRoom.Response.SyveMexItem;
import ir.cyvimex.remote.model.hosting.HostRoom.Response.TimeItem;
import ir.cyvimex.remote.model.hosting.HostRoomImage.Response.Image;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Types;

/**
 * Extends the raw JsonAdapter type, so fromJson returns Object and toJson takes Object and casts
 * it to Response itself.
 */
public final class HostRoom_ResponseJsonAdapter extends JsonAdapter {
  /**
   * The position of each name in this table is the case number that fromJson switches on and the
   * bit it clears in the mask, so reordering it would also require changing the switch, the mask
   * constants and the constructor argument order.
   */
  private final JsonReader.Options options;

  /**
   * Delegates are kept per Java type, not per property, so this one boxed-Long adapter serves
   * roomId, roomTypeId, stateId and cityId.
   */
  private final JsonAdapter<Long> nullableLongAdapter;

  private final JsonAdapter<String> nullableStringAdapter;

  private final JsonAdapter<Double> nullableDoubleAdapter;

  /**
   * Shared by area, personCapacity, extraPersonCapacity, bedRoom, minNights and maxNights, each
   * read as a nullable boxed Integer.
   */
  private final JsonAdapter<Integer> nullableIntAdapter;

  /**
   * Used for both the checkIn and checkOut keys.
   */
  private final JsonAdapter<TimeItem> nullableTimeItemAdapter;

  private final JsonAdapter<Boolean> nullableBooleanAdapter;

  private final JsonAdapter<List<RoomAttributeItem>> nullableListOfNullableRoomAttributeItemAdapter;

  private final JsonAdapter<RoomPrice> nullableRoomPriceAdapter;

  private final JsonAdapter<List<Image>> nullableListOfNullableImageAdapter;

  private final JsonAdapter<List<SyveMexItem>> nullableListOfNullableSyveMexItemAdapter;

  private final JsonAdapter<CancellationMethod> nullableCancellationMethodAdapter;

  private final JsonAdapter<List<String>> nullableListOfNullableStringAdapter;

  /**
   * Looked up on the first object that lacks a key, then reused. It is volatile so that a
   * constructor stored by one thread is visible to others. Two threads racing here may each
   * perform the lookup, and whichever write lands last is kept; both hold the same constructor.
   */
  private volatile Constructor<Response> constructorRef;

  public HostRoom_ResponseJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // These are the JSON keys, not the property names. For example, stateId, bedRoom, checkIn,
    // roomPrice, roomMedia and syveMex fill provinceId, bedRoomCount, checkInTime, pricing,
    // allMedia and guideline.
    JsonReader.Options readerOptions = JsonReader.Options.of("roomId", "roomName", "roomTypeId", "stateId", "cityId", "address", "latitude", "longitude", "area", "floorType", "personCapacity", "extraPersonCapacity", "bedRoom", "minNights", "maxNights", "checkIn", "checkOut", "fullTimeReception", "description", "cynoVo", "roomPrice", "roomMedia", "syveMex", "creationStep", "roomStatus", "cancelType", "rejectionReasons");
    Intrinsics.checkNotNullExpressionValue(readerOptions, "of(\"roomId\", \"roomName\",\n      \"roomTypeId\", \"stateId\", \"cityId\", \"address\", \"latitude\", \"longitude\", \"area\", \"floorType\",\n      \"personCapacity\", \"extraPersonCapacity\", \"bedRoom\", \"minNights\", \"maxNights\", \"checkIn\",\n      \"checkOut\", \"fullTimeReception\", \"description\", \"cynoVo\", \"roomPrice\", \"roomMedia\",\n      \"syveMex\", \"creationStep\", \"roomStatus\", \"cancelType\", \"rejectionReasons\")");
    this.options = readerOptions;
    Class<Long> type = Long.class;
    // No qualifier annotations are requested, so each lookup below gets the plain adapter that
    // moshi has for that type.
    kotlin.collections.EmptySet emptySet = kotlin.collections.EmptySet.INSTANCE;
    JsonAdapter<Long> adapter = moshi.adapter(type, emptySet, "roomId");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Long::class.javaObjectType,\n      emptySet(), \"roomId\")");
    this.nullableLongAdapter = adapter;
    JsonAdapter<String> adapter2 = moshi.adapter(String.class, emptySet, "roomName");
    Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(String::class.java,\n      emptySet(), \"roomName\")");
    this.nullableStringAdapter = adapter2;
    JsonAdapter<Double> adapter3 = moshi.adapter(Double.class, emptySet, "latitude");
    Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter(Double::class.javaObjectType, emptySet(), \"latitude\")");
    this.nullableDoubleAdapter = adapter3;
    JsonAdapter<Integer> adapter4 = moshi.adapter(Integer.class, emptySet, "area");
    Intrinsics.checkNotNullExpressionValue(adapter4, "moshi.adapter(Int::class.javaObjectType,\n      emptySet(), \"area\")");
    this.nullableIntAdapter = adapter4;
    JsonAdapter<TimeItem> adapter5 = moshi.adapter(TimeItem.class, emptySet, "checkInTime");
    Intrinsics.checkNotNullExpressionValue(adapter5, "moshi.adapter(HostRoom.Response.TimeItem::class.java, emptySet(), \"checkInTime\")");
    this.nullableTimeItemAdapter = adapter5;
    JsonAdapter<Boolean> adapter6 = moshi.adapter(Boolean.class, emptySet, "fullTimeReception");
    Intrinsics.checkNotNullExpressionValue(adapter6, "moshi.adapter(Boolean::class.javaObjectType, emptySet(), \"fullTimeReception\")");
    this.nullableBooleanAdapter = adapter6;
    // A parameterized List type makes moshi return its collection adapter, which reads a JSON
    // array and hands each element to whatever adapter moshi holds for RoomAttributeItem.
    JsonAdapter<List<RoomAttributeItem>> adapter7 = moshi.adapter(Types.newParameterizedType(List.class, RoomAttributeItem.class), emptySet, "cynoVo");
    Intrinsics.checkNotNullExpressionValue(adapter7, "moshi.adapter(Types.newParameterizedType(List::class.java,\n      HostRoom.Response.RoomAttributeItem::class.java), emptySet(), \"cynoVo\")");
    this.nullableListOfNullableRoomAttributeItemAdapter = adapter7;
    JsonAdapter<RoomPrice> adapter8 = moshi.adapter(RoomPrice.class, emptySet, "pricing");
    Intrinsics.checkNotNullExpressionValue(adapter8, "moshi.adapter(HostRoom.Response.RoomPrice::class.java, emptySet(), \"pricing\")");
    this.nullableRoomPriceAdapter = adapter8;
    JsonAdapter<List<Image>> adapter9 = moshi.adapter(Types.newParameterizedType(List.class, Image.class), emptySet, "allMedia");
    Intrinsics.checkNotNullExpressionValue(adapter9, "moshi.adapter(Types.newParameterizedType(List::class.java,\n      HostRoomImage.Response.Image::class.java), emptySet(), \"allMedia\")");
    this.nullableListOfNullableImageAdapter = adapter9;
    JsonAdapter<List<SyveMexItem>> adapter10 = moshi.adapter(Types.newParameterizedType(List.class, SyveMexItem.class), emptySet, "guideline");
    Intrinsics.checkNotNullExpressionValue(adapter10, "moshi.adapter(Types.newParameterizedType(List::class.java,\n      HostRoom.Response.SyveMexItem::class.java), emptySet(), \"guideline\")");
    this.nullableListOfNullableSyveMexItemAdapter = adapter10;
    JsonAdapter<CancellationMethod> adapter11 = moshi.adapter(CancellationMethod.class, emptySet, "cancelType");
    Intrinsics.checkNotNullExpressionValue(adapter11, "moshi.adapter(HostRoomStepsEntity.Guideline.CancellationMethod::class.java, emptySet(),\n      \"cancelType\")");
    this.nullableCancellationMethodAdapter = adapter11;
    JsonAdapter<List<String>> adapter12 = moshi.adapter(Types.newParameterizedType(List.class, String.class), emptySet, "rejectionReasons");
    Intrinsics.checkNotNullExpressionValue(adapter12, "moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),\n      \"rejectionReasons\")");
    this.nullableListOfNullableStringAdapter = adapter12;
  }

  @Override
  public String toString() {
    // Returns a fixed label naming the handled type; the capacity only presizes the builder.
    StringBuilder sb = new StringBuilder(38);
    sb.append("GeneratedJsonAdapter(");
    sb.append("HostRoom.Response");
    sb.append(')');
    String sb2 = sb.toString();
    Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
    return sb2;
  }

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Each cleared bit marks a property present in the JSON
      int mask0 = -1;
      // Every local starts as null, so a key that never appears leaves null here. The mask, not
      // these values, decides whether the constructor substitutes its default for that property.
      Long roomId = null;
      String roomName = null;
      Long roomTypeId = null;
      Long stateId = null;
      Long cityId = null;
      String address = null;
      Double latitude = null;
      Double longitude = null;
      Integer area = null;
      String floorType = null;
      Integer personCapacity = null;
      Integer extraPersonCapacity = null;
      Integer bedRoom = null;
      Integer minNights = null;
      Integer maxNights = null;
      TimeItem checkInTime = null;
      TimeItem checkOutTime = null;
      Boolean fullTimeReception = null;
      String description = null;
      List<RoomAttributeItem> cynoVo = null;
      RoomPrice pricing = null;
      List<Image> allMedia = null;
      List<SyveMexItem> guideline = null;
      String creationStep = null;
      String roomStatus = null;
      CancellationMethod cancelType = null;
      List<String> rejectionReasons = null;
      while (reader.hasNext()) {
        // selectName compares the next key with the names in options and returns its index, or -1
        // when the key matches none of them.
        switch (reader.selectName(this.options)) {
          case -1:
            // A -1 result leaves the name unread, so both the name and its value must be skipped
            // to move the reader on to the next key.
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            // An explicit JSON null still counts as present: the bit is cleared, and null rather
            // than the default reaches the object. If a key appears twice, the later value
            // overwrites the earlier one and the bit stays cleared.
            roomId = this.nullableLongAdapter.fromJson(reader);
            mask0 = mask0 & (~0x00000001);
            break;
          case 1:
            roomName = this.nullableStringAdapter.fromJson(reader);
            mask0 = mask0 & (~0x00000002);
            break;
          case 2:
            roomTypeId = this.nullableLongAdapter.fromJson(reader);
            mask0 = mask0 & (~0x00000004);
            break;
          case 3:
            stateId = this.nullableLongAdapter.fromJson(reader);
            mask0 = mask0 & (~0x00000008);
            break;
          case 4:
            cityId = this.nullableLongAdapter.fromJson(reader);
            mask0 = mask0 & (~0x00000010);
            break;
          case 5:
            address = this.nullableStringAdapter.fromJson(reader);
            mask0 = mask0 & (~0x00000020);
            break;
          case 6:
            latitude = this.nullableDoubleAdapter.fromJson(reader);
            mask0 = mask0 & (~0x00000040);
            break;
          case 7:
            longitude = this.nullableDoubleAdapter.fromJson(reader);
            mask0 = mask0 & (~0x00000080);
            break;
          case 8:
            area = this.nullableIntAdapter.fromJson(reader);
            mask0 = mask0 & (~0x00000100);
            break;
          case 9:
            floorType = this.nullableStringAdapter.fromJson(reader);
            mask0 = mask0 & (~0x00000200);
            break;
          case 10:
            personCapacity = this.nullableIntAdapter.fromJson(reader);
            mask0 = mask0 & (~0x00000400);
            break;
          case 11:
            extraPersonCapacity = this.nullableIntAdapter.fromJson(reader);
            mask0 = mask0 & (~0x00000800);
            break;
          case 12:
            bedRoom = this.nullableIntAdapter.fromJson(reader);
            mask0 = mask0 & (~0x00001000);
            break;
          case 13:
            minNights = this.nullableIntAdapter.fromJson(reader);
            mask0 = mask0 & (~0x00002000);
            break;
          case 14:
            maxNights = this.nullableIntAdapter.fromJson(reader);
            mask0 = mask0 & (~0x00004000);
            break;
          case 15:
            checkInTime = this.nullableTimeItemAdapter.fromJson(reader);
            mask0 = mask0 & (~0x00008000);
            break;
          case 16:
            checkOutTime = this.nullableTimeItemAdapter.fromJson(reader);
            mask0 = mask0 & (~0x00010000);
            break;
          case 17:
            fullTimeReception = this.nullableBooleanAdapter.fromJson(reader);
            mask0 = mask0 & (~0x00020000);
            break;
          case 18:
            description = this.nullableStringAdapter.fromJson(reader);
            mask0 = mask0 & (~0x00040000);
            break;
          case 19:
            cynoVo = this.nullableListOfNullableRoomAttributeItemAdapter.fromJson(reader);
            mask0 = mask0 & (~0x00080000);
            break;
          case 20:
            pricing = this.nullableRoomPriceAdapter.fromJson(reader);
            mask0 = mask0 & (~0x00100000);
            break;
          case 21:
            allMedia = this.nullableListOfNullableImageAdapter.fromJson(reader);
            mask0 = mask0 & (~0x00200000);
            break;
          case 22:
            guideline = this.nullableListOfNullableSyveMexItemAdapter.fromJson(reader);
            mask0 = mask0 & (~0x00400000);
            break;
          case 23:
            creationStep = this.nullableStringAdapter.fromJson(reader);
            mask0 = mask0 & (~0x00800000);
            break;
          case 24:
            roomStatus = this.nullableStringAdapter.fromJson(reader);
            mask0 = mask0 & (~0x01000000);
            break;
          case 25:
            cancelType = this.nullableCancellationMethodAdapter.fromJson(reader);
            mask0 = mask0 & (~0x02000000);
            break;
          case 26:
            rejectionReasons = this.nullableListOfNullableStringAdapter.fromJson(reader);
            mask0 = mask0 & (~0x04000000);
            break;
        }
      }
      reader.endObject();
      final Response response;
      // Bits 0 to 26 stand for the 27 keys. When all of them were seen, only the unused bits 27 to
      // 31 remain set, giving 0xf8000000. For example, an object lacking only roomName also keeps
      // bit 1 set, so mask0 is 0xf8000002 and the else branch runs.
      if (mask0 == 0xf8000000) {
        response = new Response(roomId, roomName, roomTypeId, stateId, cityId,
            address, latitude, longitude, area, floorType,
            personCapacity, extraPersonCapacity, bedRoom, minNights,
            maxNights, checkInTime, checkOutTime, fullTimeReception,
            description, cynoVo, pricing, allMedia,
            guideline, creationStep, roomStatus, cancelType,
            rejectionReasons);
      } else {
        // Some properties are missing: use the synthetic constructor that fills in defaults
        Constructor<Response> localConstructor = this.constructorRef;
        if (localConstructor == null) {
          // Kotlin's default-argument constructor takes the 27 values, then an int whose set bits
          // (among bits 0 to 26) make it compute that parameter's default, then a marker
          // parameter. This is why Integer.TYPE and the marker class end the signature.
          localConstructor =
              Response.class.getDeclaredConstructor(Long.class,
                  String.class, Long.class, Long.class, Long.class,
                  String.class, Double.class, Double.class, Integer.class, String.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class,
                  TimeItem.class, TimeItem.class, Boolean.class, String.class, List.class, RoomPrice.class, List.class,
                  List.class, String.class, String.class,
                  CancellationMethod.class, List.class, Integer.TYPE,
                  com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER);
          // Stored right after the lookup, so later objects that lack a key skip the reflective
          // search.
          this.constructorRef = localConstructor;
          Intrinsics.checkNotNullExpressionValue(localConstructor, "HostRoom.Response::class.java.getDeclaredConstructor(Long::class.javaObjectType,\n          String::class.java, Long::class.javaObjectType, Long::class.javaObjectType,\n          Long::class.javaObjectType, String::class.java, Double::class.javaObjectType,\n          Double::class.javaObjectType, Int::class.javaObjectType, String::class.java,\n          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,\n          Int::class.javaObjectType, Int::class.javaObjectType,\n          HostRoom.Response.TimeItem::class.java, HostRoom.Response.TimeItem::class.java,\n          Boolean::class.javaObjectType, String::class.java, List::class.java,\n          HostRoom.Response.RoomPrice::class.java, List::class.java, List::class.java,\n          String::class.java, String::class.java,\n          HostRoomStepsEntity.Guideline.CancellationMethod::class.java, List::class.java,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
        }
        // mask0 is passed as-is. The trailing null fills the marker parameter, which only serves
        // to set this constructor's signature apart from the others.
        response = localConstructor.newInstance(
            roomId, roomName, roomTypeId, stateId, cityId,
            address, latitude, longitude, area, floorType,
            personCapacity, extraPersonCapacity, bedRoom, minNights,
            maxNights, checkInTime, checkOutTime, fullTimeReception,
            description, cynoVo, pricing, allMedia,
            guideline, creationStep, roomStatus, cancelType,
            rejectionReasons, mask0, null);
        Intrinsics.checkNotNullExpressionValue(response, "localConstructor.newInstance(\n          roomId,\n          roomName,\n          roomTypeId,\n          provinceId,\n          cityId,\n          address,\n          latitude,\n          longitude,\n          area,\n          floorType,\n          personCapacity,\n          extraPersonCapacity,\n          bedRoomCount,\n          minNightCount,\n          maxNightCount,\n          checkInTime,\n          checkOutTime,\n          fullTimeReception,\n          description,\n          cynoVo,\n          pricing,\n          allMedia,\n          guideline,\n          creationStep,\n          roomStatus,\n          cancelType,\n          rejectionReasons,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
      }
      return response;
    } catch (Throwable thrown) {
      // Any failure, including checked reflective exceptions from getDeclaredConstructor or
      // newInstance, is thrown on unchanged rather than wrapped, even though fromJson declares
      // only IOException.
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer_, Object value) throws IOException {
    Response value_ = (Response)value;
    Intrinsics.checkNotNullParameter(writer_, "writer");
    if (value_ == null) {
      // Only a null top-level value is rejected; null properties inside a non-null Response are
      // written normally.
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer_.beginObject();
    writer_.name("roomId");
    this.nullableLongAdapter.toJson(writer_, value_.getRoomId());
    writer_.name("roomName");
    this.nullableStringAdapter.toJson(writer_, value_.getRoomName());
    writer_.name("roomTypeId");
    this.nullableLongAdapter.toJson(writer_, value_.getRoomTypeId());
    // This is written under the JSON key stateId although the property is provinceId. The renamed
    // pairs below, such as bedRoom, minNights, maxNights, checkIn, checkOut and syveMex, follow
    // the same rule.
    writer_.name("stateId");
    // The value comes from getProvinceId, mirroring how fromJson places the stateId value in that
    // constructor position.
    this.nullableLongAdapter.toJson(writer_, value_.getProvinceId());
    writer_.name("cityId");
    this.nullableLongAdapter.toJson(writer_, value_.getCityId());
    writer_.name("address");
    this.nullableStringAdapter.toJson(writer_, value_.getAddress());
    writer_.name("latitude");
    this.nullableDoubleAdapter.toJson(writer_, value_.getLatitude());
    writer_.name("longitude");
    this.nullableDoubleAdapter.toJson(writer_, value_.getLongitude());
    writer_.name("area");
    this.nullableIntAdapter.toJson(writer_, value_.getArea());
    writer_.name("floorType");
    this.nullableStringAdapter.toJson(writer_, value_.getFloorType());
    writer_.name("personCapacity");
    this.nullableIntAdapter.toJson(writer_, value_.getPersonCapacity());
    writer_.name("extraPersonCapacity");
    this.nullableIntAdapter.toJson(writer_, value_.getExtraPersonCapacity());
    writer_.name("bedRoom");
    this.nullableIntAdapter.toJson(writer_, value_.getBedRoomCount());
    writer_.name("minNights");
    this.nullableIntAdapter.toJson(writer_, value_.getMinNightCount());
    writer_.name("maxNights");
    this.nullableIntAdapter.toJson(writer_, value_.getMaxNightCount());
    writer_.name("checkIn");
    this.nullableTimeItemAdapter.toJson(writer_, value_.getCheckInTime());
    writer_.name("checkOut");
    this.nullableTimeItemAdapter.toJson(writer_, value_.getCheckOutTime());
    writer_.name("fullTimeReception");
    this.nullableBooleanAdapter.toJson(writer_, value_.getFullTimeReception());
    writer_.name("description");
    this.nullableStringAdapter.toJson(writer_, value_.getDescription());
    writer_.name("cynoVo");
    this.nullableListOfNullableRoomAttributeItemAdapter.toJson(writer_, value_.getCynoVo());
    writer_.name("roomPrice");
    // The pricing property goes out under roomPrice and allMedia under roomMedia, matching indexes
    // 20 and 21 in options.
    this.nullableRoomPriceAdapter.toJson(writer_, value_.getPricing());
    writer_.name("roomMedia");
    this.nullableListOfNullableImageAdapter.toJson(writer_, value_.getAllMedia());
    writer_.name("syveMex");
    this.nullableListOfNullableSyveMexItemAdapter.toJson(writer_, value_.getGuideline());
    writer_.name("creationStep");
    this.nullableStringAdapter.toJson(writer_, value_.getCreationStep());
    writer_.name("roomStatus");
    this.nullableStringAdapter.toJson(writer_, value_.getRoomStatus());
    writer_.name("cancelType");
    this.nullableCancellationMethodAdapter.toJson(writer_, value_.getCancelType());
    writer_.name("rejectionReasons");
    this.nullableListOfNullableStringAdapter.toJson(writer_, value_.getRejectionReasons());
    writer_.endObject();
  }

  // Rethrows any throwable, checked or not, without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
    // throwable propagates. The RuntimeException return type only lets callers write throw
    // rethrow(...) so the compiler treats the catch block as ending there.
    throw (T) thrown;
  }
}
