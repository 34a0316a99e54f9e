/*
 * Declares the wallet transaction list reply for Moshi: a Response wraps the JSON value array of
 * TransactionItem rows, each with amounts, creation time, labels and a note.
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

class TransactionList {

    @JsonClass(generateAdapter = true)
    data class Response(

        @param:Json(name = "value")
        val transaction: List<TransactionItem>? = null

    ) {

        /**
         * Each field is nullable with a null default, so missing keys stay null; createdOn is a
         * java.util.Date, which Moshi has no built-in adapter for, so the Moshi that decodes this
         * needs a Date adapter registered.
         */
        @JsonClass(generateAdapter = true)
        data class TransactionItem(

            @param:Json(name = "transactionId")
            val transactionId: Long? = null,

            @param:Json(name = "paymentReasonType")
            val paymentReasonType: String? = null,

            @param:Json(name = "paymentReasonTypeTitle")
            val title: String? = null,

            @param:Json(name = "note")
            val note: String? = null,

            @param:Json(name = "debit")
            val debit: Double? = null,

            @param:Json(name = "credit")
            val credit: Double? = null,

            @param:Json(name = "total")
            val total: Double? = null,

            @param:Json(name = "createdOn")
            val createdDate: Date? = null,

            @param:Json(name = "createdOnPersian")
            val createdOnPersian: String? = null,

            @param:Json(name = "description")
            val description: String? = null,

            @param:Json(name = "relationType")
            val relationType: String? = null
        )
    }

}
