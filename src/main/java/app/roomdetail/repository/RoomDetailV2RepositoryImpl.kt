/*
 * Fetches a room's detail page data and its attribute groups from the room service, then turns the
 * transport objects into the app's display models. Each public call passes a service failure
 * through with its error unchanged and maps only a success. Image and icon names are resolved into
 * addresses through the shared image URL provider during mapping, so the returned models carry
 * ready-to-load addresses. The two calls share no mutable state and can be made in any order.
 */
package app.roomdetail.repository

import app.comment.mapper.toComment
import app.comment.mapper.toMedia
import app.common.result.Result
import app.model.pdp.ImageTag
import app.model.pdp.PdpSection
import app.model.pdp.Price
import app.model.pdp.Profile
import app.model.pdp.RoomArea
import app.model.pdp.RoomDetail
import app.model.pdp.RoomInfo
import app.roomdetail.mapper.toRoomDetailItem
import app.theme.toIntSafe
import ir.cyvimex.room_detail_v2.data.model.room_detail.PdpSectionDto
import image.url.ImageUrlProvider
import roomdetail.network.RoomPdpService
import search.attributes.Attribute
import search.attributes.RoomAttributes

/**
 * Holds only the service and the URL provider and keeps no cache, so every call goes back to the
 * service.
 */
class RoomDetailV2RepositoryImpl(
    private val api: RoomPdpService,
    private val imageAddressMapper: ImageUrlProvider,
) {
   /**
    * Builds one RoomDetail from a single service response. checkIn, checkOut and utmSource are
    * handed to the service exactly as given, including null.
    */
   suspend fun getRoomDetail(
      roomId: Long,
      checkIn: String?,
      checkOut: String?,
      utmSource: String?,
   ): app.common.result.Result<RoomDetail> {
      // Suspends until the service answers. Errors come back as a Result value rather than an
      // exception, so the mapping below runs only on the success branch.
      val result =
         api.getRoomPdp(
            roomId = roomId,
            checkInDate = checkIn,
            checkOutDate = checkOut,
            utmSource = utmSource,
         )
      // Re-wrapping the error in a new Failure gives a failure of the declared return type while
      // leaving the error itself untouched.
      return when (result) {
         is app.common.result.Result.Failure -> app.common.result.Result.Failure(result.error)

         is app.common.result.Result.Success -> {
            // detail is the raw response object, and any of its top-level blocks may be null.
            val detail = result.value
            // Missing pdpSections, price or roomInfo become null, and missing lists inside a
            // section stay null instead of empty. Null icon names become empty strings before they
            // reach the URL provider. A null latitude or longitude is written as 0.0 in the static
            // map address, and the height comes out as 600 / 1.3333334f truncated, which is 450.
            // The profile image address appends profileImageId as text, so a null id appears as
            // "null". Price fields go through toIntSafe only when present. isActive defaults to
            // false. roomInfo also takes fields from seoInfo and locationHierarchy, with stateName
            // filling provinceName, but all of these are dropped when roomInfo is null.
            val mapped =
               RoomDetail(
                  pdpSections =
                     detail.pdpSections?.map { section: PdpSectionDto ->
                        PdpSection(
                           cancelRuleDescription = section.cancelRuleDescription,
                           cancelRuleTitle = section.cancelRuleTitle,
                           count = section.count,
                           description = section.description,
                           hostId = section.hostId,
                           icon = section.icon,
                           imageTags =
                              section.imageTags?.map { imageTag ->
                                 ImageTag(
                                    description = imageTag.description,
                                    icon =
                                       imageAddressMapper.generalIconUrl(
                                          imageTag.icon.orEmpty(),
                                       ),
                                    name = imageTag.name,
                                    order = imageTag.order,
                                 )
                              },
                           images =
                              section.images?.map { media ->
                                 media.toMedia(
                                    imageAddressMapper = imageAddressMapper,
                                    roomId = roomId,
                                 )
                              },
                           items =
                              section.roomDetailItems?.map { item ->
                                 item.toRoomDetailItem(
                                    imageAddressMapper,
                                 )
                              },
                           latitude = section.latitude,
                           longitude = section.longitude,
                           // Static map preview, 600 px wide with a 4:3 aspect ratio
                           neshanMapAddress =
                              "https://api.neshan.org/v2/static?key=YOUR_NESHAN_API_KEY&type=standard-day&zoom=16&center=" +
                                 "${section.latitude ?: 0.0},${section.longitude ?: 0.0}&width=600&height=${(600 / 1.3333334f).toInt()}" +
                                 "&marker=none",
                           name = section.name,
                           order = section.order,
                           profile =
                              section.profile?.let { profile ->
                                 Profile(
                                    description = profile.description,
                                    name = profile.name,
                                    hostId = profile.hostId,
                                    profileImage =
                                       (
                                          "https://core.rental.example/api/v1/Media/images/" +
                                             profile.profileImageId.toString()
                                       ),
                                 )
                              },
                           roomAreas =
                              section.roomAreas?.map { roomArea ->
                                 RoomArea(
                                    description = roomArea.description,
                                    icon =
                                       imageAddressMapper.webIconSvgUrl(
                                          roomArea.icon.orEmpty(),
                                       ),
                                    roomAreaItems =
                                       roomArea.roomAreaItems?.map { item ->
                                          item.toRoomDetailItem(imageAddressMapper)
                                       },
                                    name = roomArea.name,
                                    order = roomArea.order,
                                 )
                              },
                           sectionType = section.sectionType.orEmpty(),
                           tabName = section.tabName,
                           video =
                              section.video?.let { media ->
                                 media.toMedia(
                                    imageAddressMapper = imageAddressMapper,
                                    roomId = roomId,
                                 )
                              },
                           commentsMedia = section.commentsMedia?.map { dto-> dto.toComment(imageAddressMapper) }
                        )
                     },
                  price =
                     detail.price?.let { price ->
                        Price(
                           afterDiscount = price.afterDiscount?.let(::toIntSafe),
                           basePrice = price.basePrice?.let(::toIntSafe),
                           currencyId = price.currencyId,
                           extraPersonPrice = price.extraPersonPrice?.let(::toIntSafe),
                           nightlyComment = price.nightlyComment,
                           nightlyIcon = price.nightlyIcon,
                           totalDiscountValue = price.totalDiscountValue,
                        )
                     },
                  roomInfo =
                     detail.roomInfo?.let { info ->
                        RoomInfo(
                           description = info.description,
                           descriptionTitle = info.descriptionTitle,
                           hostId = info.hostId,
                           isActive = info.isActive ?: false,
                           isFavorite = info.isFavorite,
                           roomId = info.roomId,
                           roomName = info.roomName,
                           personCount = info.personCount,
                           extraPersonCount = info.extraPersonCount,
                           area = detail.seoInfo?.area,
                           bedRoomCount = detail.seoInfo?.bedRoomCount,
                           commentCount = detail.seoInfo?.commentCount,
                           isInstant = detail.seoInfo?.isInstant,
                           isLastSecondDiscount = detail.seoInfo?.isLastSecondDiscount,
                           isPetAllowed = detail.seoInfo?.isPetAllowed,
                           isPrime = detail.seoInfo?.isPrime,
                           isSmokingAllowed = detail.seoInfo?.isSmokingAllowed,
                           rate = detail.seoInfo?.rate,
                           rateCount = detail.seoInfo?.rateCount,
                           rentType = detail.seoInfo?.rentType,
                           successfulBookingCount = detail.seoInfo?.successfulBookingCount,
                           cityEnName = detail.locationHierarchy?.cityEnName,
                           cityName = detail.locationHierarchy?.cityName,
                           roomType = detail.locationHierarchy?.roomType,
                           provinceName = detail.locationHierarchy?.stateName,
                           virtualTourUrl = info.virtualTourUrl,
                        )
                     },
               )
            // Mapping never produces a failure, so a response full of nulls still comes back as
            // Success with null fields.
            Result.Success(mapped)
         }
      }
   }

   /**
    * Loads a room's attribute groups and passes failures through the same way getRoomDetail does.
    */
   suspend fun getRoomAttributes(roomId: Long): app.common.result.Result<List<RoomAttributes>> {
      // Only the room id is sent here. No dates or source are passed, unlike the detail call.
      val result = api.getRoomPdpAttributes(roomId)
      return when (result) {
         is app.common.result.Result.Failure ->
            app.common.result.Result.Failure(result.error)

         is app.common.result.Result.Success -> {
            // result.value is mapped directly, so the list itself is used as non-null. Within each
            // group, a null items list stays null, and present items are copied into a new
            // ArrayList. The group icon is passed through unchanged. Each item icon is resolved
            // with webIconSvgUrl, and a null item icon is treated as an empty name.
            val mapped =
               result.value.map { attrs ->
                  RoomAttributes(
                     icon = attrs.icon,
                     name = attrs.name,
                     items =
                        attrs.items?.mapTo(ArrayList()) { item ->
                           Attribute(
                              description = item.description,
                              icon =
                                 imageAddressMapper.webIconSvgUrl(
                                    item.icon.orEmpty(),
                                 ),
                              name = item.name,
                           )
                        },
                  )
               }
            // Groups and their items keep the order in which the service returned them.
            Result.Success(mapped)
         }
      }
   }
}
