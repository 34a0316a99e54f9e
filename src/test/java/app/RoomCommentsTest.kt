package app

import app.comment.mapper.toComment
import app.comment.mapper.toMedia
import app.options.AppOptionsImpl
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import image.url.ImageUrlProvider
import ir.cyvimex.remote.helper.date.DateJsonAdapter
import ir.cyvimex.remote.model.comment.CommentDto
import ir.cyvimex.remote.model.comment.MediaDto
import java.net.URL
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import review.comment.Comment
import review.comment.RoomMedia
import stubs.server.ApiStandInRule

/** A room's comments as the API sends them, read with the app's adapters and mapped for its screens. */
class RoomCommentsTest {
    @get:Rule val api = ApiStandInRule()

    private val moshi = Moshi.Builder().add(Date::class.java, DateJsonAdapter()).build()
    private val urls = ImageUrlProvider(AppOptionsImpl())

    @Test fun commentWithHostReplyComesFromTheApiMapped() {
        val store = api.standIn.store
        // Seeding runs under the store's lock and uses the first room and the first user already
        // in the store, returning the room id for the request.
        val roomId = synchronized(store) {
            val roomId = store.rooms.keys.first()
            val guest = store.users.keys.first()
            // Comment 901 is top-level with one positive point. Comment 902 names 901 in replyTo,
            // so it becomes 901's reply rather than a second comment.
            store.comments[901L] = linkedMapOf<String, Any?>("id" to 901L, "roomId" to roomId, "userId" to guest, "body" to "clean and quiet",
                "createdOn" to 1_700_000_000_000L, "positivePoints" to listOf("view"))
            store.comments[902L] = linkedMapOf<String, Any?>("id" to 902L, "roomId" to roomId, "userId" to guest, "body" to "thank you",
                "replyTo" to 901L, "createdOn" to 1_700_000_100_000L)
            roomId
        }

        // take=10 and skip=0 ask for the first page, and the body is read as plain text and parsed
        // next.
        val json = URL(api.baseUrl + "api/v2/Comments/GetAllByRoomId?roomId=$roomId&take=10&skip=0").readText()
        // The body is a top-level JSON array, so the adapter needs a parameterized List type.
        val type = Types.newParameterizedType(List::class.java, CommentDto::class.java)
        val dtos = moshi.adapter<List<CommentDto>>(type).fromJson(json)!!
        // single fails unless the reply is nested under its comment rather than listed beside it.
        val comment = dtos.single().toComment(urls)

        assertEquals(901L, comment.commentId)
        assertEquals("clean and quiet", comment.body)
        // createdOn was stored as epoch milliseconds and comes back as the same instant.
        assertEquals(Date(1_700_000_000_000L), comment.date)
        assertEquals(-1, comment.bookingId)                       // no booking: -1
        assertEquals(0f, comment.point)                            // not scored: 0
        assertEquals(Comment.RecommendationType.OtherRecommendation, comment.recommendationType)
        assertEquals(listOf("view"), comment.positivePoints)
        assertEquals(emptyList<RoomMedia>(), comment.commentMedia)
        val reply = comment.replies!!.single()
        assertEquals("thank you", reply.body)
        assertEquals(true, reply.isFromHost)
        // The reply's profile image points into the Large image folder of the configured image
        // host.
        assertEquals(true, reply.profileImageUrl.startsWith("https://cdn.lodging.example/images-new/Large/"))
        assertEquals(false, comment.allowReplyStatus)              // already answered
    }

    @Test fun recommendationTypesAndMissingFields() {
        // Every DTO gets the same fixed fields, and only the recommendation type string varies
        // between calls.
        fun dto(type: String?) = CommentDto(null, null, 7, 1L, null, null, null, null, null, null, 4.5f, null, null, 33L,
            type, 5L, null, null, null, null, null)
        // Recommended maps to ServiceRecommendation, NotSure to LocationRecommendation and
        // NotRecommended to PriceRecommendation.
        assertEquals(Comment.RecommendationType.ServiceRecommendation, dto("Recommended").toComment(urls).recommendationType)
        assertEquals(Comment.RecommendationType.LocationRecommendation, dto("NotSure").toComment(urls).recommendationType)
        assertEquals(Comment.RecommendationType.PriceRecommendation, dto("NotRecommended").toComment(urls).recommendationType)
        val c = dto(null).toComment(urls)
        // A null type falls back to OtherRecommendation.
        assertEquals(Comment.RecommendationType.OtherRecommendation, c.recommendationType)
        // A null body becomes an empty string, a null allow-reply flag becomes false and a null
        // point list becomes empty, while null replies stay null.
        assertEquals("", c.body)
        assertEquals(false, c.isAllowReply)
        assertEquals(emptyList<String>(), c.negativePoints)
        assertNull(c.replies)
        // The 33L given to the DTO appears in the media path on the core host, and the whole URL
        // is compared as text.
        assertEquals("https://core.lodging.example/api/v1/media/images/33/1/1", c.profileImage)
    }

    @Test fun mediaIsAVideoOnlyWithANonBlankVideoUrl() {
        // A non-blank video URL makes the media a video, and its large image keeps the raw name
        // v1.mp4 instead of a built URL.
        val video = MediaDto("tour", "play", "v1.mp4", 1, "https://v.example/1.mp4").toMedia(urls, 5L)
        assertEquals(RoomMedia.Type.Video, video.type)
        assertEquals("v1.mp4", video.mediaLargeImage)
        assertEquals("https://v.example/1.mp4", video.mediaVideo)
        // A video URL made only of spaces counts as blank, so this media is an image.
        val image = MediaDto(null, null, "p1.jpg", 2, "  ").toMedia(urls, 5L)
        assertEquals(RoomMedia.Type.Image, image.type)
        // For images, both sizes are built from the name: Medium for the small one and Large for
        // the large one.
        assertEquals("https://cdn.lodging.example/images-new/Medium/p1.jpg", image.mediaSmallImage)
        assertEquals("https://cdn.lodging.example/images-new/Large/p1.jpg", image.mediaLargeImage)
        // With no icon name, only the .svg suffix follows the icon folder.
        assertEquals("https://cdn.lodging.example/images/Web/Icon/.svg", image.icon)
        // The room id comes from the second argument of toMedia, not from the DTO.
        assertEquals(5L, image.roomId)
    }
}
