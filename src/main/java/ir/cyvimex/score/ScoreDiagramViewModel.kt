package ir.cyvimex.score

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.result.Result
import data.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import ir.cyvimex.remote.model.hostroom.details.HostRoomScore
import model.ScoreRoomModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/*
 * Written (they stand nowhere): the score screens' view model, what it loads and sends. The room's
 * scores with the six improvements its host has committed to, where the room stands in its city
 * (the diagram), and the commit of the improvements, through the app's API.
 */

/** The room's scores ([ScoreFragment]'s report). */
data class RoomScore(
    val totalScore: Double,
    val visibleScore: Double,
    val facilityScore: Double,
    val dueScore: Double,
    val isOwnerLegal: Boolean,
    val hygienScore: Double?,
)

/** The six improvements, as the score screen's chips show them. */
data class ScoreOptions(
    val cleanliness: Boolean = false,
    val rules: Boolean = false,
    val facilities: Boolean = false,
    val cost: Boolean = false,
    val guestHappiness: Boolean = false,
    val accuracyOfDescription: Boolean = false,
)

interface ScoreService {
    @GET("api/v1/RoomScore/{roomId}")
    suspend fun getRoomScore(@Path("roomId") roomId: Long): Result<@JvmSuppressWildcards Map<String, Any?>>

    @GET("api/v1/RoomScore/{roomId}/Diagram")
    suspend fun getScoreDiagram(@Path("roomId") roomId: Long): Result<HostRoomScore.Response>

    @POST("api/v1/RoomScore/{roomId}")
    suspend fun submitScore(@Path("roomId") roomId: Long, @Body options: @JvmSuppressWildcards Map<String, Boolean>): Result<HostRoomScore.Response>
}

class ScoreDiagramViewModel(private val service: ScoreService, private val roomId: Long) : ViewModel() {
    interface Factory : ViewModelProvider.Factory

    /** The diagram of where the room stands ([ScoreDiagramFragment]). */
    val state: LiveData<Resource<ScoreRoomModel>> = MutableLiveData(Resource.Idle)

    /** The room's scores ([ScoreFragment]). */
    val scoreDiagramState: LiveData<Resource<RoomScore>> = MutableLiveData(Resource.Idle)

    /** The chips' improvements as the host sets them; [scores] follows it. */
    val uiState = MutableStateFlow(ScoreOptions())
    val scores: StateFlow<ScoreOptions> get() = uiState

    init {
        viewModelScope.launch { loadScore() }
        viewModelScope.launch { loadDiagram() }
    }

    private suspend fun loadScore() {
        val live = scoreDiagramState as MutableLiveData
        live.value = Resource.Loading
        live.value = when (val result = service.getRoomScore(roomId)) {
            is Result.Success -> {
                val map = result.value
                uiState.value = ScoreOptions(
                    map.flag("cleanliness"), map.flag("rules"), map.flag("facilities"), map.flag("cost"),
                    map.flag("guestHappiness"), map.flag("accuracyOfDescription"),
                )
                Resource.Success(
                    RoomScore(
                        map.number("totalScore") ?: 0.0, map.number("visibleScore") ?: 0.0,
                        map.number("facilityScore") ?: 0.0, map.number("dueScore") ?: 0.0,
                        map.flag("isOwnerLegal"), map.number("hygienScore"),
                    )
                )
            }
            is Result.Failure -> Resource.Failure(result.error)
        }
    }

    private suspend fun loadDiagram() {
        val live = state as MutableLiveData
        live.value = Resource.Loading
        live.value = when (val result = service.getScoreDiagram(roomId)) {
            is Result.Success -> Resource.Success(result.value.toDiagram())
            is Result.Failure -> Resource.Failure(result.error)
        }
    }

    /** Commits the six improvements; the room's new standing follows on success. */
    fun submitScoreDiagram(
        cleanliness: Boolean,
        rules: Boolean,
        facilities: Boolean,
        cost: Boolean,
        guestHappiness: Boolean,
        accuracyOfDescription: Boolean,
    ): Flow<Resource<ScoreRoomModel>> = flow {
        emit(Resource.Loading)
        val options = mapOf(
            "cleanliness" to cleanliness, "rules" to rules, "facilities" to facilities, "cost" to cost,
            "guestHappiness" to guestHappiness, "accuracyOfDescription" to accuracyOfDescription,
        )
        when (val result = service.submitScore(roomId, options)) {
            is Result.Success -> {
                val diagram = Resource.Success(result.value.toDiagram())
                (state as MutableLiveData).value = diagram
                emit(diagram)
            }
            is Result.Failure -> emit(Resource.Failure(result.error))
        }
    }
}

private fun Map<String, Any?>.number(key: String): Double? = (this[key] as? Number)?.toDouble()

private fun Map<String, Any?>.flag(key: String): Boolean = this[key] == true

/** The best room's score and page, the room's (before its last improvements) and its new one. */
private fun HostRoomScore.Response.toDiagram() = ScoreRoomModel(
    bestRoomScore ?: 0.0, bestRoomPageIndex ?: 0, roomScore, roomPageIndex ?: 0, newRoomScore, newRoomPageIndex ?: 0,
)

/** The score screens' factory over the view model [provider] gives. */
class ScoreDiagramViewModelFactoryImpl(private val provider: javax.inject.Provider<ScoreDiagramViewModel>) :
    ScoreDiagramViewModel.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = provider.get() as T
}
