/*
 * Renders a scrollable guarantee information screen with Jetpack Compose: a top bar with a back
 * button, a header row with a shield icon, a body paragraph and three titled items, and a
 * full-width dial button pinned at the bottom. GuaranteeScreen lays out the page and builds each
 * item's ImageVector on demand, reusing any vector already held in the shared cached icon
 * variables. It passes the strings and vector for each item to GuaranteeItem, and calls
 * GuaranteeDivider before each item to space the sections. Apart from the scroll position, the
 * screen keeps no state; both clicks go straight to the caller's lambdas.
 */
package app.guarantee

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Call
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.R
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.body
import app.theme.caption
import app.theme.title
import app.ui2.DottedShape
import app.ui2.TitledTopBar
import icons.cachedNotCleanGuarantee
import icons.cachedNotDeliveryGuarantee
import icons.cachedNotMatchGuarantee
import icons.cachedShieldGuarantee

/**
 * Both callbacks are handed unchanged to the clickable controls, so navigation and dialing belong
 * to the caller. This composable itself only reads string resources, theme locals and the cached
 * icon variables, and it writes those variables the first time each icon is built.
 */
@Composable
internal fun GuaranteeScreen(
    onBackButtonClicked: () -> Unit,
    onDialButtonClicked: () -> Unit
) {
    // Holds the scroll offset of the content column. rememberScrollState is backed by saveable
    // state, so the offset survives recomposition and configuration changes.
    val scrollState = rememberScrollState()
    // The Scaffold measures the top and bottom bars and gives their sizes to the content as
    // contentPadding. The content column adds 16.dp on every side, so a 56.dp top bar would put
    // the first row 72.dp down. The padding is applied after verticalScroll, so it scrolls with
    // the content while the scroll viewport still fills the whole area.
    Scaffold(
        topBar = {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The title text and the auto-mirrored back arrow go into TitledTopBar's slots.
                // The arrow flips when the layout direction is right-to-left.
                TitledTopBar(
                    title = { Text(stringResource(R.string.guarantee)) },
                    navigationIcon = {
                        IconButton(onClick = onBackButtonClicked) {
                            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                )
                // Sits in the same full-width Column as the bar, so the bar and this line together
                // make up the top slot that the Scaffold measures.
                Divider()
            }
        },
        bottomBar = {
            // The bottom bar is laid out right-to-left regardless of the locale.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                // The button fills the bar's width less 16.dp padding on each side. It holds only
                // the call icon, so the whole padded area is one tap target.
                Button(
                    onClick = onDialButtonClicked,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    // The right-to-left provider around the Button changes the direction of its
                    // inner layout. Icons.Filled.Call is not an auto-mirrored icon, so the glyph
                    // itself is not flipped.
                    Icon(imageVector = Icons.Filled.Call, contentDescription = null)
                }
            }
        },
        backgroundColor = Color.White
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(
                    PaddingValues(
                        start = contentPadding.calculateStartPadding(LocalLayoutDirection.current) + 16.dp,
                        end = contentPadding.calculateEndPadding(LocalLayoutDirection.current) + 16.dp,
                        top = contentPadding.calculateTopPadding() + 16.dp,
                        bottom = contentPadding.calculateBottomPadding() + 16.dp
                    )
                )
        ) {
            // The content column's start and end padding is resolved with the surrounding layout
            // direction, because the right-to-left provider wraps only the bottom bar. Items in
            // this row are centred vertically, so the 24.dp icon lines up with the middle of the
            // one-line title.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Icons are built on first use and cached for later compositions.
                val shieldIcon = cachedShieldGuarantee ?: ImageVector.Builder(
                    name = "ShieldGuarantee",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    // First layer of the shield vector. This filled path has two contours, each
                    // ended by close(), and they are combined under the non-zero fill rule. The
                    // viewport and the default size are both 24, so one viewport unit is 1.dp at
                    // the default size.
                    path(
                        fill = SolidColor(Color.Black),
                        strokeLineWidth = 1.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Bevel,
                        strokeLineMiter = 1.0f,
                        pathFillType = PathFillType.NonZero
                    ) {
                        moveTo(20.5101f, 5.72f)
                        curveTo(20.3401f, 5.3f, 20.0701f, 4.93f, 19.7201f, 4.64f)
                        curveTo(19.3301f, 4.31f, 18.8801f, 4.15f, 18.0501f, 3.86f)
                        lineTo(12.8101f, 2.23f)
                        curveTo(12.2901f, 2.07f, 11.7301f, 2.07f, 11.2101f, 2.23f)
                        lineTo(5.9301f, 3.87f)
                        curveTo(5.1301f, 4.16f, 4.6801f, 4.31f, 4.2901f, 4.64f)
                        curveTo(3.9401f, 4.93f, 3.6601f, 5.31f, 3.5001f, 5.72f)
                        curveTo(3.3101f, 6.2f, 3.3101f, 6.65f, 3.3101f, 7.48f)
                        verticalLineTo(11.9f)
                        curveTo(3.3101f, 16.84f, 8.6101f, 20.31f, 10.8901f, 21.57f)
                        curveTo(11.1401f, 21.71f, 11.3301f, 21.82f, 11.6301f, 21.87f)
                        curveTo(11.7501f, 21.89f, 11.8801f, 21.91f, 12.0101f, 21.91f)
                        curveTo(12.1401f, 21.91f, 12.2801f, 21.9f, 12.4001f, 21.87f)
                        curveTo(12.6901f, 21.81f, 12.8801f, 21.7f, 13.1301f, 21.57f)
                        curveTo(15.4101f, 20.31f, 20.7101f, 16.84f, 20.7101f, 11.9f)
                        verticalLineTo(7.48f)
                        curveTo(20.7101f, 6.65f, 20.7101f, 6.2f, 20.5201f, 5.72f)
                        horizontalLineTo(20.5101f)
                        close()
                        // A new contour starts here within the same path. Under the non-zero rule,
                        // whether it appears as a hole depends on its winding compared with the
                        // first contour.
                        moveTo(18.9001f, 11.89f)
                        curveTo(18.9001f, 15.98f, 13.8101f, 19.12f, 12.2501f, 19.98f)
                        curveTo(12.1501f, 20.03f, 12.0901f, 20.07f, 11.9801f, 20.1f)
                        curveTo(11.9201f, 20.08f, 11.8601f, 20.04f, 11.7601f, 19.98f)
                        curveTo(10.2001f, 19.12f, 5.1101f, 15.98f, 5.1101f, 11.89f)
                        verticalLineTo(7.48f)
                        curveTo(5.1101f, 6.9f, 5.1101f, 6.55f, 5.1701f, 6.39f)
                        curveTo(5.2301f, 6.25f, 5.3201f, 6.12f, 5.4401f, 6.02f)
                        curveTo(5.5901f, 5.9f, 5.9401f, 5.77f, 6.4901f, 5.58f)
                        lineTo(11.7301f, 3.95f)
                        curveTo(11.8201f, 3.92f, 11.9001f, 3.91f, 11.9901f, 3.91f)
                        curveTo(12.0801f, 3.91f, 12.1701f, 3.92f, 12.2601f, 3.95f)
                        lineTo(17.4701f, 5.57f)
                        curveTo(18.0601f, 5.78f, 18.4101f, 5.9f, 18.5601f, 6.03f)
                        curveTo(18.6801f, 6.13f, 18.7801f, 6.26f, 18.8301f, 6.4f)
                        curveTo(18.8901f, 6.56f, 18.8901f, 6.91f, 18.8901f, 7.49f)
                        verticalLineTo(11.91f)
                        lineTo(18.9001f, 11.89f)
                        close()
                    }
                    // Second layer, filled with its own colour and no stroke. It is drawn after
                    // the first path, so it paints on top wherever the two overlap.
                    path(fill = SolidColor(Color(0xFF48484E))) {
                        moveTo(14.9601f, 8.37f)
                        lineTo(10.8901f, 12.51f)
                        lineTo(9.4401f, 11.03f)
                        curveTo(9.0901f, 10.67f, 8.5201f, 10.67f, 8.1701f, 11.02f)
                        curveTo(7.8201f, 11.37f, 7.8101f, 11.94f, 8.1601f, 12.29f)
                        lineTo(10.2501f, 14.42f)
                        curveTo(10.4201f, 14.59f, 10.6501f, 14.69f, 10.8901f, 14.69f)
                        curveTo(11.1301f, 14.69f, 11.3601f, 14.59f, 11.5301f, 14.42f)
                        lineTo(16.2401f, 9.62f)
                        curveTo(16.5901f, 9.27f, 16.5801f, 8.7f, 16.2301f, 8.35f)
                        curveTo(15.8801f, 8.0f, 15.3001f, 8.01f, 14.9601f, 8.36f)
                        verticalLineTo(8.37f)
                        close()
                    }
                }.build().also { cachedShieldGuarantee = it }

                // With no tint argument, Icon applies its default tint, the current content
                // colour, to the whole vector, so the two fill colours above are replaced on
                // screen. GuaranteeItem passes Color.Unspecified instead to keep a vector's own
                // colours.
                Icon(imageVector = shieldIcon, contentDescription = null)
                Spacer(modifier = Modifier.width(8.dp))
                // The header title is held to one line. It ends in an ellipsis when it is wider
                // than the space left after the icon and the 8.dp spacer.
                Text(
                    text = stringResource(R.string.guarantee_title),
                    color = LocalAppColors.current.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalAppTypography.current.headerSm
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The body paragraph has no maxLines, so it wraps to as many lines as its text needs,
            // and the column's vertical scroll takes up the extra height.
            Text(
                text = stringResource(R.string.guarantee_body),
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.body
            )

            // A divider comes before every item, the first one included, which separates it from
            // the body text. Nothing follows the last item, so the scroll ends at that item plus
            // the 16.dp bottom padding.
            GuaranteeDivider()
            // The strings are read with stringResource during composition, so they follow the
            // current resources. Unlike the icons, they are not cached.
            val deliveryTitle = stringResource(R.string.guarantee_delivery_title)
            val deliveryDescription = stringResource(R.string.guarantee_delivery_description)
            // Follows the same pattern as the header icon. The builder runs only while
            // cachedNotDeliveryGuarantee is null, and .also stores the result, so later
            // compositions take the left side of the elvis operator and skip the path work.
            val deliveryIcon = cachedNotDeliveryGuarantee ?: ImageVector.Builder(
                name = "NotDeliveryGuarantee",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // Every path in this icon is stroke-only. The fill colour has zero alpha, so only
                // the 1.8-unit outline is drawn, which comes to 1.8.dp at the default 24.dp size.
                path(
                    fill = SolidColor(Color(0x00000000)),
                    stroke = SolidColor(Color(0xFF48484E)),
                    strokeLineWidth = 1.8f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // This path is left open, with no close(), so the round caps finish both free
                    // ends of the stroke.
                    moveTo(18.7366f, 13.9491f)
                    curveTo(19.1625f, 13.7194f, 19.5626f, 13.4444f, 19.9224f, 13.0847f)
                    lineTo(20.5078f, 12.4993f)
                    curveTo(22.4976f, 10.5095f, 22.4976f, 7.2835f, 20.5078f, 5.2937f)
                    lineTo(18.7064f, 3.4923f)
                    curveTo(16.7167f, 1.5025f, 13.4906f, 1.5025f, 11.5008f, 3.4923f)
                    lineTo(10.9154f, 4.0777f)
                    curveTo(10.5658f, 4.4273f, 10.2776f, 4.8078f, 10.0509f, 5.2203f)
                }
                path(
                    fill = SolidColor(Color(0x00000000)),
                    stroke = SolidColor(Color(0xFF48484E)),
                    strokeLineWidth = 1.8f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(10.1012f, 10.2692f)
                    lineTo(3.5251f, 16.8721f)
                    curveTo(2.5424f, 17.8549f, 2.0061f, 19.1797f, 2.0f, 20.5375f)
                    curveTo(1.9964f, 21.343f, 2.657f, 22.0036f, 3.4625f, 22.0f)
                    curveTo(4.305f, 21.9961f, 5.1341f, 21.7887f, 5.8793f, 21.3957f)
                    curveTo(6.5013f, 21.0674f, 6.9714f, 20.5204f, 7.2516f, 19.8753f)
                    curveTo(7.331f, 19.6925f, 7.4457f, 19.5284f, 7.5873f, 19.3872f)
                    curveTo(7.8694f, 19.1061f, 8.2668f, 18.9496f, 8.6959f, 18.9491f)
                    curveTo(9.1301f, 18.9486f, 9.5442f, 18.7528f, 9.827f, 18.4658f)
                    curveTo(10.1045f, 18.1843f, 10.3046f, 17.7758f, 10.3051f, 17.3498f)
                    curveTo(10.3057f, 16.9197f, 10.4218f, 16.4928f, 10.704f, 16.2106f)
                    curveTo(10.9863f, 15.9284f, 11.4118f, 15.814f, 11.842f, 15.8135f)
                    curveTo(12.2788f, 15.813f, 12.6974f, 15.6023f, 12.9805f, 15.3124f)
                    curveTo(13.2551f, 15.0313f, 13.5428f, 14.4939f, 13.7308f, 13.8592f)
                }
                // This path is a single straight segment in a different stroke colour from the
                // others in the icon. It is drawn after them, so it sits on top where they cross.
                path(
                    fill = SolidColor(Color(0x00000000)),
                    stroke = SolidColor(Color(0xFFF03E58)),
                    strokeLineWidth = 1.8f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(21.999f, 21.9996f)
                    lineTo(2.0f, 2.0006f)
                }
                // Unlike the other paths in this icon, this one uses miter joins. The miter limit
                // of 4.0 bevels any join whose miter would be longer than four times the stroke
                // width.
                path(
                    fill = SolidColor(Color(0x00000000)),
                    stroke = SolidColor(Color(0xFF48484E)),
                    strokeLineWidth = 1.8f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(13.4004f, 7.2155f)
                    curveTo(13.805f, 6.8339f, 14.3505f, 6.6f, 14.9506f, 6.6f)
                    curveTo(16.1987f, 6.6f, 17.2105f, 7.6118f, 17.2105f, 8.8599f)
                    curveTo(17.2105f, 9.4866f, 16.9554f, 10.0537f, 16.5434f, 10.463f)
                }
            }.build().also { cachedNotDeliveryGuarantee = it }
            // GuaranteeItem receives the resolved strings and the built vector. It draws the
            // vector untinted, so the colours set in the paths above are the ones shown.
            GuaranteeItem(
                title = deliveryTitle,
                description = deliveryDescription,
                icon = deliveryIcon
            )

            GuaranteeDivider()
            val matchTitle = stringResource(R.string.guarantee_match_title)
            val matchDescription = stringResource(R.string.guarantee_match_description)
            // Each of the three item icons has its own cache variable. Each is therefore built at
            // most once while its variable stays set, no matter which of them was built earlier.
            val matchIcon = cachedNotMatchGuarantee ?: ImageVector.Builder(
                name = "NotMatchGuarantee",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                path(
                    fill = SolidColor(Color(0x00000000)),
                    stroke = SolidColor(Color(0xFF48484E)),
                    strokeLineWidth = 1.8f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(3.0f, 10.1669f)
                    lineTo(7.3182f, 6.5f)
                    // The second moveTo lifts the pen, so a separate stroke starts here. It shares
                    // this path's style but is not joined to the previous line.
                    moveTo(21.0f, 10.1669f)
                    lineTo(12.9766f, 3.3536f)
                    curveTo(12.4109f, 2.8821f, 11.5892f, 2.8821f, 11.0235f, 3.3536f)
                    lineTo(9.8005f, 4.3921f)
                }
                path(
                    fill = SolidColor(Color(0x00000000)),
                    stroke = SolidColor(Color(0xFF48484E)),
                    strokeLineWidth = 1.8f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(4.5254f, 8.8958f)
                    verticalLineTo(17.9466f)
                    curveTo(4.5254f, 19.6315f, 5.8913f, 20.9974f, 7.5762f, 20.9974f)
                    horizontalLineTo(16.4237f)
                    curveTo(17.8391f, 20.9974f, 19.0293f, 20.0336f, 19.3739f, 18.7265f)
                }
                path(
                    fill = SolidColor(Color(0x00000000)),
                    stroke = SolidColor(Color(0xFF48484E)),
                    strokeLineWidth = 1.8f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(19.4746f, 9.0f)
                    verticalLineTo(13.63f)
                }
                // Butt caps end this stroke flush at its endpoints, while the other paths in this
                // icon use round caps that extend half the stroke width past each end.
                path(
                    fill = SolidColor(Color(0x00000000)),
                    stroke = SolidColor(Color(0xFF48484E)),
                    strokeLineWidth = 1.8f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(9.6f, 21.0f)
                    verticalLineTo(15.0f)
                    curveTo(9.6f, 14.4477f, 10.0477f, 14.0f, 10.6f, 14.0f)
                    horizontalLineTo(13.4f)
                    curveTo(13.9523f, 14.0f, 14.4f, 14.4477f, 14.4f, 15.0f)
                    verticalLineTo(21.0f)
                }
                // This path is drawn last in the icon and uses the different stroke colour, so its
                // single segment paints over the outlines drawn before it.
                path(
                    fill = SolidColor(Color(0x00000000)),
                    stroke = SolidColor(Color(0xFFF03E58)),
                    strokeLineWidth = 1.8f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(3.472f, 2.3999f)
                    lineTo(21.7154f, 20.6433f)
                }
            }.build().also { cachedNotMatchGuarantee = it }
            GuaranteeItem(
                title = matchTitle,
                description = matchDescription,
                icon = matchIcon
            )

            GuaranteeDivider()
            val cleanTitle = stringResource(R.string.guarantee_clean_title)
            val cleanDescription = stringResource(R.string.guarantee_clean_description)
            // Same build-once rule as the other icons. The result is stored in
            // cachedNotCleanGuarantee, so the next composition reuses it.
            val cleanIcon = cachedNotCleanGuarantee ?: ImageVector.Builder(
                name = "NotCleanGuarantee",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                path(
                    fill = SolidColor(Color(0x00000000)),
                    stroke = SolidColor(Color(0xFF48484E)),
                    strokeLineWidth = 1.8f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Each moveTo here starts a new subpath. The first three subpaths are one
                    // segment each, and the last is a closed outline, whose close() joins its end
                    // back to its start with a round join.
                    moveTo(22.0f, 2.0f)
                    lineTo(15.0f, 9.0f)
                    moveTo(10.3894f, 13.6106f)
                    lineTo(12.5f, 11.5f)
                    moveTo(6.7939f, 17.2061f)
                    lineTo(5.5955f, 18.4045f)
                    moveTo(9.1909f, 12.4121f)
                    lineTo(11.5879f, 14.8091f)
                    curveTo(12.1235f, 15.3447f, 12.2257f, 16.1495f, 11.8946f, 16.7878f)
                    lineTo(9.1909f, 22.0f)
                    lineTo(2.0f, 14.8091f)
                    lineTo(7.2122f, 12.1054f)
                    curveTo(7.8506f, 11.7743f, 8.6553f, 11.8765f, 9.1909f, 12.4121f)
                    close()
                }
                // A single horizontal stroke at y 22 that runs 3.4 viewport units, from x 14 to
                // 17.4, which is 3.4.dp at the default size.
                path(
                    fill = SolidColor(Color(0x00000000)),
                    stroke = SolidColor(Color(0xFF48484E)),
                    strokeLineWidth = 1.8f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(14.0f, 22.0f)
                    horizontalLineTo(17.4f)
                }
                path(
                    fill = SolidColor(Color(0x00000000)),
                    stroke = SolidColor(Color(0xFF48484E)),
                    strokeLineWidth = 1.8f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(8.7097f, 2.6156f)
                    curveTo(9.1143f, 2.2339f, 9.6598f, 2.0f, 10.2599f, 2.0f)
                    curveTo(11.508f, 2.0f, 12.5198f, 3.0118f, 12.5198f, 4.2599f)
                    curveTo(12.5198f, 4.8866f, 12.2647f, 5.4537f, 11.8527f, 5.863f)
                }
                // Like the matching icon, this icon ends with a single segment in the different
                // stroke colour. Being drawn last keeps it on top of the outlines.
                path(
                    fill = SolidColor(Color(0x00000000)),
                    stroke = SolidColor(Color(0xFFF03E58)),
                    strokeLineWidth = 1.8f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(3.472f, 2.4f)
                    lineTo(21.7154f, 20.6434f)
                }
            }.build().also { cachedNotCleanGuarantee = it }
            // This is the last item in the column, and no divider follows it.
            GuaranteeItem(
                title = cleanTitle,
                description = cleanDescription,
                icon = cleanIcon
            )
        }
    }
}

/**
 * Emits two spacers and a line as siblings in the caller's layout. Inside a Column they stack to
 * 12 + 0.8 + 12 = 24.8.dp of height; inside a Row they would sit side by side instead.
 */
@Composable
fun GuaranteeDivider() {
    Spacer(modifier = Modifier.height(12.dp))
    // The 0.8.dp line fills the width, and its outline-coloured background is drawn in
    // DottedShape(12.dp) instead of a plain rectangle.
    Box(
        modifier = Modifier
            .height(0.8.dp)
            .fillMaxWidth()
            .background(LocalAppColors.current.outline, DottedShape(12.dp))
    )
    Spacer(modifier = Modifier.height(12.dp))
}

/**
 * Lays out one guarantee entry. The icon sits at the start, and a column with the title and
 * description sits next to it.
 */
@Composable
fun GuaranteeItem(
    title: String,
    description: String,
    icon: ImageVector
) {
    // A Row aligns its children to the top by default, so the icon lines up with the top of the
    // title rather than the middle of the whole text block.
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Color.Unspecified tells Icon to apply no tint, so each path's own stroke colours show,
        // including the segment drawn in the different colour.
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.width(8.dp))
        // This Column has no width modifier, so the Row measures it with the width left after the
        // 24.dp icon and the 8.dp spacer.
        Column {
            // The title is held to one line and ends in an ellipsis when it overflows the
            // remaining width.
            Text(
                text = title,
                color = LocalAppColors.current.titleColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.title
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The description has no maxLines, so it wraps freely, and a long text makes the item
            // taller rather than being cut off.
            Text(
                text = description,
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.caption
            )
        }
    }
}
