/*
 * Reads and writes one city-district JSON object, mapping thirteen keys onto
 * QuickFilterDto.CityDistrictDto properties through four shared nullable adapters for Long,
 * String, Boolean and Double values. fromJson walks the object once and routes each key by its
 * index in options to the matching adapter, then builds the DTO from the collected locals. toJson
 * writes the same keys back in a fixed order.
 */
package ir.cyvimex.remote.model.room.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QuickFilterDto_CityDistrictDtoJsonAdapter(moshi: Moshi) :
	JsonAdapter<QuickFilterDto.CityDistrictDto>() {
	public override fun toString(): String =
		"GeneratedJsonAdapter(QuickFilterDto.CityDistrictDto)"

	/**
	 * The position of each name here is the index selectName returns, so the when branches in
	 * fromJson must be renumbered if a name is added, removed or moved.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"cityId", "cityName", "districtType", "districtTypeTitle", "enName", "faName", "id",
		"isArchived", "latitude", "longitude", "measurementUnit", "order", "radius",
	)

	/**
	 * One adapter instance is reused for cityId, id and order.
	 */
	private val nullableLongAdapter: JsonAdapter<Long?> =
		moshi.adapter(Long::class.javaObjectType, emptySet(), "cityId")

	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(String::class.java, emptySet(), "cityName")

	private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
		moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isArchived")

	private val nullableDoubleAdapter: JsonAdapter<Double?> =
		moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

	/**
	 * Every local starts as null, so a key missing from the JSON and a key given as JSON null both
	 * end up as null in the DTO. When a key appears twice, the later value wins.
	 */
	override fun fromJson(reader: JsonReader): QuickFilterDto.CityDistrictDto {
		var cityId: Long? = null
		var cityName: String? = null
		var districtType: String? = null
		var districtTypeTitle: String? = null
		var enName: String? = null
		var faName: String? = null
		var id: Long? = null
		var isArchived: Boolean? = null
		var latitude: Double? = null
		var longitude: Double? = null
		var measurementUnit: String? = null
		var order: Long? = null
		var radius: Double? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// selectName returns -1 for a name not in options without consuming it, so skipName
			// must run before skipValue, and an unknown key such as "extra": {...} is dropped
			// whole.
			when (reader.selectName(this.options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> cityId = this.nullableLongAdapter.fromJson(reader)
				1 -> cityName = this.nullableStringAdapter.fromJson(reader)
				2 -> districtType = this.nullableStringAdapter.fromJson(reader)
				3 -> districtTypeTitle = this.nullableStringAdapter.fromJson(reader)
				4 -> enName = this.nullableStringAdapter.fromJson(reader)
				5 -> faName = this.nullableStringAdapter.fromJson(reader)
				6 -> id = this.nullableLongAdapter.fromJson(reader)
				7 -> isArchived = this.nullableBooleanAdapter.fromJson(reader)
				8 -> latitude = this.nullableDoubleAdapter.fromJson(reader)
				9 -> longitude = this.nullableDoubleAdapter.fromJson(reader)
				10 -> measurementUnit = this.nullableStringAdapter.fromJson(reader)
				11 -> order = this.nullableLongAdapter.fromJson(reader)
				12 -> radius = this.nullableDoubleAdapter.fromJson(reader)
			}
		}
		reader.endObject()
		// Absent properties are passed to the constructor explicitly as null, so nothing here
		// falls back to parameter defaults.
		return QuickFilterDto.CityDistrictDto(
			cityId = cityId,
			cityName = cityName,
			districtType = districtType,
			districtTypeTitle = districtTypeTitle,
			enName = enName,
			faName = faName,
			id = id,
			isArchived = isArchived,
			latitude = latitude,
			longitude = longitude,
			measurementUnit = measurementUnit,
			order = order,
			radius = radius
		)
	}

	override fun toJson(writer: JsonWriter, value_: QuickFilterDto.CityDistrictDto?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Every property is named even when null; whether a null one reaches the output depends on
		// the writer's serializeNulls setting.
		writer.beginObject()
		writer.name("cityId")
		this.nullableLongAdapter.toJson(writer, value_.cityId)
		writer.name("cityName")
		this.nullableStringAdapter.toJson(writer, value_.cityName)
		writer.name("districtType")
		this.nullableStringAdapter.toJson(writer, value_.districtType)
		writer.name("districtTypeTitle")
		this.nullableStringAdapter.toJson(writer, value_.districtTypeTitle)
		writer.name("enName")
		this.nullableStringAdapter.toJson(writer, value_.enName)
		writer.name("faName")
		this.nullableStringAdapter.toJson(writer, value_.faName)
		writer.name("id")
		this.nullableLongAdapter.toJson(writer, value_.id)
		writer.name("isArchived")
		this.nullableBooleanAdapter.toJson(writer, value_.isArchived)
		writer.name("latitude")
		this.nullableDoubleAdapter.toJson(writer, value_.latitude)
		writer.name("longitude")
		this.nullableDoubleAdapter.toJson(writer, value_.longitude)
		writer.name("measurementUnit")
		this.nullableStringAdapter.toJson(writer, value_.measurementUnit)
		writer.name("order")
		this.nullableLongAdapter.toJson(writer, value_.order)
		writer.name("radius")
		this.nullableDoubleAdapter.toJson(writer, value_.radius)
		writer.endObject()
	}
}
