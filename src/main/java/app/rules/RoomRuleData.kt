/*
 * Lists the fixed house-rule categories that a host picks from. Each category pairs a title with a
 * key and a list of radio options. Each option carries display text, a numeric code and a string.
 * Every category except HOST_RULE has at least two options, and a screen shows them in the order
 * written here.
 */
package app.rules

import app.itemmodels.RadioButtonDataModel

/**
 * Each rule set pairs a display title and key with its selectable options, which are shown in the
 * order listed.
 */
data class RoomRuleData(
    val title: String,
    val key: String,
    val rules: List<RadioButtonDataModel>
) {
    /**
     * The categories are fixed values on the companion, so every caller shares the same instances,
     * and two RoomRuleData values compare equal by content because the class is a data class.
     */
    companion object {
        /**
         * Option codes share leading digits per category (101 here), and the last two digits
         * number the options from 01.
         */
        val PET = RoomRuleData(
            title = "شرایط ورود حیوان خانگی",
            key = "Pet",
            rules = listOf(
                RadioButtonDataModel("کاملا مجاز و آزاد است", 10101, "PetAllowed"),
                RadioButtonDataModel("فقط در فضای باز اقامتگاه مجاز است", 10102, "PetAllowedOutOfBuilding"),
                RadioButtonDataModel("فقط داخل جعبه مجاز است", 10103, "PetAllowedWithBox"),
                RadioButtonDataModel("مجاز نیست", 10104, "PetNotAllowed")
            )
        )
        /**
         * PARTY uses the prefix 102: its three options are 10201, 10202 and 10203.
         */
        val PARTY = RoomRuleData(
            title = "شرایط برگزاری مراسم",
            key = "Party",
            rules = listOf(
                RadioButtonDataModel("کاملا مجاز و آزاد است", 10201, "PartyAllowed"),
                RadioButtonDataModel("کاملا مجاز است ولی نیاز به هماهنگی دارد", 10202, "PartyAllowedButNeedAlert"),
                RadioButtonDataModel("مجاز نیست", 10203, "PartyNotAllowed")
            )
        )
        /**
         * The four options here run from 10301 to 10304, and each option's string starts with the
         * category key, NoneMarriedGroups, the same pattern that every other category with options
         * follows.
         */
        val NONE_MARRIED_GROUPS = RoomRuleData(
            title = "امکان پذیرش جمع های مجردی",
            key = "NoneMarriedGroups",
            rules = listOf(
                RadioButtonDataModel("کاملا مجاز و آزاد است", 10301, "NoneMarriedGroupsAllowed"),
                RadioButtonDataModel("عدم پذیرش اجاره به فرد و جمع\u200cهای مجردی آقایان", 10302, "NoneMarriedGroupsAllowedOnlyMen"),
                RadioButtonDataModel("عدم پذیرش اجاره به فرد و جمع\u200cهای مجردی خانم\u200cها", 10303, "NoneMarriedGroupsAllowedOnlyWomen"),
                RadioButtonDataModel("عدم پذیرش اجاره به فرد و جمع\u200cهای مجردی", 10304, "NoneMarriedGroupsNotAllowed")
            )
        )
        /**
         * SMOKING, SHOES_INSIDE_BUILDING and YARD_USAGE each have exactly two options ending in 01
         * and 02, under the prefixes 104, 105 and 106.
         */
        val SMOKING = RoomRuleData(
            title = "استعمال دخانیات (سیگار، قلیان و...) در فضای داخل اقامتگاه",
            key = "Smoking",
            rules = listOf(
                RadioButtonDataModel("کاملا مجاز وآزاد است", 10401, "SmokingAllowed"),
                RadioButtonDataModel("مجاز نیست", 10402, "SmokingNotAllowed")
            )
        )
        /**
         * For example, the first option here is 10501 and the second is 10502.
         */
        val SHOES_INSIDE_BUILDING = RoomRuleData(
            title = "امکان تردد با کفش داخل محیط ساختمان",
            key = "ShoesInsideBuilding",
            rules = listOf(
                RadioButtonDataModel("کاملا مجاز وآزاد است", 10501, "ShoesInsideBuildingAllowed"),
                RadioButtonDataModel("مجاز نیست", 10502, "ShoesInsideBuildingNotAllowed")
            )
        )
        /**
         * 106 is the last prefix in the 10x sequence. Each option's string is the key YardUsage
         * followed by Allowed or NotAllowed.
         */
        val YARD_USAGE = RoomRuleData(
            title = "امکان استفاده از حیاط و باغ",
            key = "YardUsage",
            rules = listOf(
                RadioButtonDataModel("کاملا مجاز وآزاد است", 10601, "YardUsageAllowed"),
                RadioButtonDataModel("مجاز نیست", 10602, "YardUsageNotAllowed")
            )
        )
        /**
         * Codes here start at 30101 rather than continuing the 10x01 sequence, so a code cannot be
         * derived from declaration order.
         */
        val IDENTITY_DOCUMENT = RoomRuleData(
            title = "مدرک شناسایی مورد نیاز",
            key = "IdentityDocument",
            rules = listOf(
                RadioButtonDataModel("مدرک محرمیت لازم است", 30101, "IdentityDocumentMarriageDocument"),
                RadioButtonDataModel("کارت شناسایی معتبر کافی است", 30102, "IdentityDocumentNationalCard")
            )
        )
        /**
         * HOST_RULE has no options, so anything reading its rules gets an empty list.
         */
        val HOST_RULE = RoomRuleData("سایر قوانین و مقررات", "HostRule", emptyList())
    }
}
