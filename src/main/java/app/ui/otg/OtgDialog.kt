/*
 * Lays out the OTG help dialog as one column. The column holds a top bar with a title and a close
 * icon, then two titled explanations read from string resources, a divider and a full-width
 * outlined button. The close icon and the button both call the same onCloseClick, so the caller
 * cannot tell which one was pressed. The default title is read from resources at composition time.
 */
package app.ui.otg

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import app.theme.OtgMediumOutlinedButton
import app.ui2.TitledTopBar
import app.ui.otg2.StringResources
import app.R

@Composable
public fun DialogContent(text: String = StringResources.get(R.string.about), onCloseClick: Function0<Unit>): Unit {
    Column(
        modifier = Modifier,
    ) {
        // The title goes through ContentLambda variant 0 as semibold 16sp text. The navigation
        // icon goes through CloseLambda variant 0, which uses ComposeLambdas.iconLambda.
        TitledTopBar(
            modifier = Modifier.fillMaxWidth(),
            title = { ContentLambda(text, 0)() },
            navigationIcon = { CloseLambda(onCloseClick, 0)() },
            tonalElevation = 1.dp,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The two horizontal paddings add up, giving 16 + 4 = 20 dp on each side.
        Column(modifier = Modifier.padding(horizontal = 16.dp).padding(horizontal = 4.dp)) {
            Text(text = StringResources.get(R.string.lbl_otg_title), style = LocalTypography.current.buttonMd)
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = StringResources.get(R.string.lbl_otg_desc), color = LocalOtgColors.current.textSecondary, textAlign = TextAlign.Justify, style = LocalTypography.current.captionMd)
            Spacer(modifier = Modifier.height(12.dp))
            Text(text = StringResources.get(R.string.lbl_otg_helper_title), style = LocalTypography.current.buttonMd)
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = StringResources.get(R.string.lbl_otg_helper_desc), color = LocalOtgColors.current.textSecondary, textAlign = TextAlign.Justify, style = LocalTypography.current.captionMd)
            Spacer(modifier = Modifier.height(8.dp))
        }
        // A Spacer with a background serves as a full-width divider 1 dp tall.
        Spacer(
            modifier = Modifier.fillMaxWidth().height(1.dp).background(
                colorResource(R.color.divider),
            ),
        )
        // Padding comes before fillMaxWidth, so the button fills the width left after 16 dp on
        // each side.
        OtgMediumOutlinedButton(
            modifier = Modifier.padding(horizontal = 16.dp,
                vertical = 10.dp).fillMaxWidth(),
            onClick = { onCloseClick() },
            texts = ComposeLambdas.otgButtonLambda,
        )
    }
}
