/*
 * Previews for the filter UI: a tinted icon, and a SectionList built from a fixed, nested checkbox
 * section. The section sits in remembered state so that recompositions reuse the same instance.
 * Nothing in the preview ever writes that state.
 */
package app.map

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import app.form.FilterField
import icons2.GroupIcon
import app.theme.LocalAppColors

@Composable
internal fun FilterIconPreview() {
    Icon(
        imageVector = GroupIcon,
        contentDescription = null,
        tint = LocalAppColors.current.iconTint
    )
}

@Preview
@Composable
private fun SectionListPreview() {
    // The sample gives three top-level items. The first has no children. The second and third each
    // have two children, one checked and one unchecked. This lets the preview show parents whose
    // children are in mixed states.
    val section = remember {
        mutableStateOf(
            FilterField.Checkbox(
                "سکشن پرنت",
                "اندکی توضیحات بدرد نخور اضافه",
                "SectionNumber1",
                listOf(
                    FilterField.Checkbox.CheckboxItem(
                        label = "اول",
                        keyName = "fieldName1",
                        group = "گروه ۱",
                        sort = "اول",
                        checked = false
                    ),
                    FilterField.Checkbox.CheckboxItem(
                        "دوم",
                        "توضیحاتی درباره این مورد",
                        "fieldName2",
                        "گروه ۱",
                        "دوم",
                        listOf(
                            FilterField.Checkbox.CheckboxItem(
                                label = "دوم-۱",
                                keyName = "fieldName2-1",
                                group = "گروه ۲",
                                sort = "دوم-۱",
                                checked = false
                            ),
                            FilterField.Checkbox.CheckboxItem(
                                label = "دوم-۲",
                                keyName = "fieldName2-2",
                                group = "گروه ۲",
                                sort = "دوم-۲",
                                checked = true
                            )
                        ),
                        true
                    ),
                    FilterField.Checkbox.CheckboxItem(
                        label = "سوم",
                        keyName = "fieldName3",
                        group = "گروه 3",
                        sort = "سوم",
                        children = listOf(
                            FilterField.Checkbox.CheckboxItem(
                                label = "سوم-۱",
                                keyName = "fieldName3-1",
                                group = "گروه ۳",
                                sort = "سوم-۱",
                                checked = false
                            ),
                            FilterField.Checkbox.CheckboxItem(
                                label = "سوم-۲",
                                keyName = "fieldName3-2",
                                group = "گروه ۳",
                                sort = "سوم-۲",
                                checked = true
                            )
                        ),
                        checked = false
                    )
                )
            )
        )
    }
    // Read once from the state. Because onItemClick does nothing, clicking an item leaves the
    // shown options unchanged.
    val options = section.value.items
    SectionList(
        title = section.value.title,
        options = options,
        onItemClick = {}
    )
}
