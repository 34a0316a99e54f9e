package app.data.source

import app.host.HostEssentialInfo
import app.model.PaginationEntity
import app.model.RoomRequest
import app.model.UserProfileUpdateInfoEntity
import java.util.Date

/**
 * Every method suspends and returns Any?, so result types are not checked at compile time.
 */
interface PageLocalSource {

    /**
     * updateRecords, updateRecordStatus and replaceRecordStatus share the signature (Long,
     * PaginationEntity), so the compiler cannot catch a call to the wrong one.
     */
    suspend fun updateRecords(id: Long, status: PaginationEntity): Any?

    suspend fun getPageDetails(id: Long): Any?

    suspend fun getLatestCityCardsWithSubItems(host: String): Any?

    suspend fun getLatestPage(): Any?

    suspend fun getPages(): Any?

    suspend fun insertPage(name: String, id: Long, from: Long, to: Long): Any?

    suspend fun getRecord(query: String): Any?

    suspend fun getRecordsByTag(label: String): Any?

    suspend fun getRecordsByName(name: String): Any?

    suspend fun getRecordCount(): Any?

    suspend fun deleteRecordsByTag(label: String): Any?

    suspend fun getCityCardsByName(): Any?

    suspend fun deleteRecordsByKey(key: String): Any?

    suspend fun updateRecordStatus(id: Long, status: PaginationEntity): Any?

    suspend fun getLatestHostFeatures(): Any?

    suspend fun replaceRecordStatus(id: Long, status: PaginationEntity): Any?

    suspend fun getRecords(): Any?

    suspend fun insertPageWithItems(
        name: String,
        id: Long,
        from: Long,
        to: Long,
        items: List<*>,
        subItems: List<*>,
        tags: List<*>
    ): Any?

    suspend fun insertPageSetting(
        auth: Long,
        pageType: Long,
        pageId: Long,
        title: String,
        x: Int,
        y: Int,
        width: Int,
        height: Int,
        columns: Int,
        rows: Int
    ): Any?

    suspend fun insertCityCards(id: Long, count: Int?, from: Date, to: Date): Any?

    suspend fun getPendingRecords(): Any?

    suspend fun insertRecordWithStatus(params: RoomRequest, status: PaginationEntity): Any?

    suspend fun deleteRecordById(id: Long): Any?

    suspend fun getAllSessions(): Any?

    suspend fun getAllRecords(): Any?

    suspend fun getRecordsByKey(tags: String, title: String): Any?

    suspend fun getLastOpenedRecord(): Any?

    suspend fun deleteRecord(fk: Long): Any?

    suspend fun insertStatus(status: PaginationEntity): Any?

    suspend fun insertRecordData(params: RoomRequest): Any?

    suspend fun deleteSession(id: Long): Any?

    suspend fun insertSession(params: UserProfileUpdateInfoEntity): Any?

    suspend fun getPendingRecordSync(): Any?

    suspend fun updateRecord(params: RoomRequest): Any?

    suspend fun insertHostFeatures(params: HostEssentialInfo): Any?

    suspend fun deletePage(pageId: Long): Any?

    suspend fun getRecordById(id: Long): Any?

    suspend fun replaceRecord(params: RoomRequest): Any?

    suspend fun getLatestPageSummary(): Any?

    suspend fun deleteAllRecords(): Any?

    suspend fun deleteAllSessions(): Any?

    suspend fun getSessionById(id: Long): Any?

    suspend fun insertRecord(params: RoomRequest): Any?
}
