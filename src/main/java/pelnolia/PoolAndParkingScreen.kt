/*
 * Drives the pool-and-parking step of room registration. It passes the shared registration state
 * to the view model, reacts to the view model's one-shot events, and hosts three bottom sheets
 * over the main content. The content reports an area through onDeleteRoomArea, which sets
 * selectedAreaId. That id goes to the pool and parking sheets and is cleared once both are closed.
 */
package pelnolia

import android.widget.Toast
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.common.result.toMessage
import app.common.result.Result2
import app.roomlist.GenericSnackbarHost
import app.roomlist.GenericSnackbarHostState
import app.roomlist.SnackbarData
import app.ui2.BottomSheet
import app.ui2.SwipeableAnchor
import app.ui2.rememberBottomSheetState
import kotlinx.coroutines.delay
import app.bradador.NewRoomRegistrationState
import app.bradador.RoomRegistrationEvent

@Composable
fun PoolAndParkingScreen(
    sharedState: NewRoomRegistrationState,
    viewModel: PoolAndParkingViewModel,
    navigateBack: () -> Unit,
    navigateToNextStep: () -> Unit
) {
    // Kept as a State rather than read here, so the content and sheets read the latest value
    // themselves.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // Typed to Result2<String>; the unchecked cast in the snackbar content depends on this type.
    val snackbarStateHolder = remember { GenericSnackbarHostState<Result2<String>>() }
    val context = LocalContext.current

    // Null means no area is selected; only onDeleteRoomArea sets it and only the closed-sheets
    // effect clears it.
    var selectedAreaId by remember { mutableStateOf<Long?>(null) }
    val scope = rememberCoroutineScope()

    val poolSheet = rememberBottomSheetState(
        initialValue = SwipeableAnchor.CollapsedAnchor()
    )
    val parkingSheet = rememberBottomSheetState(
        initialValue = SwipeableAnchor.CollapsedAnchor()
    )

    // Unlike the other two sheets, this one is left out of the selectedAreaId reset and the
    // collapse on Success.
    val outsideParkingSheet = rememberBottomSheetState(
        initialValue = SwipeableAnchor.CollapsedAnchor()
    )

    // 1. SharedState에서 가져온 모든 attributes를 ViewModel에 전달
    LaunchedEffect(sharedState.allAttributes) {
        // Nothing is sent while getOrNull yields null; each new allAttributes value restarts this
        // effect.
        sharedState.allAttributes.getOrNull()?.let { viewModel.onEvent(PoolAndParkingAction.SetAllAttributes(it)) }
    }

    // 2. 잠시 기다린 뒤 RoomDetail이 있으면 ViewModel에 전달
    LaunchedEffect(sharedState.roomDetail) {
        // A new roomDetail cancels a pending delay, so only the latest value reaches the view
        // model, 150 ms after it arrives.
        delay(150)
        sharedState.roomDetail.getOrNull()?.let { viewModel.onEvent(PoolAndParkingAction.ProcessRoomDetailAttributes(it)) }
    }

    // 3. 바텀시트가 모두 닫혀있을 때만 selectedAreaId를 초기화합니다.
    LaunchedEffect(poolSheet.isVisible(), parkingSheet.isVisible()) {
        // Visibility is the effect key, so this check reruns each time either sheet opens or
        // closes.
        if (!poolSheet.isVisible() && !parkingSheet.isVisible()) {
            selectedAreaId = null
        }
    }

    // 4. 이벤트 핸들링
    LaunchedEffect(true) {
        // Keyed on a constant, so one collector lives for as long as the screen stays composed.
        viewModel.uiEvents.collect { event ->
            when (event) {
                is RoomRegistrationEvent.NavigateToNextStep -> navigateToNextStep()
                is RoomRegistrationEvent.ShowError -> {
                    Toast.makeText(context, event.error.toMessage(context), Toast.LENGTH_SHORT).show()
                }
                is RoomRegistrationEvent.Success -> {
                    // Both sheets are collapsed before the snackbar is queued, so the message is
                    // not shown under an open sheet.
                    poolSheet.collapse()
                    parkingSheet.collapse()
                    // A Success event without a message still shows a snackbar, with empty text.
                    val message = event.message?.asString(context) ?: ""
                    snackbarStateHolder.showSnackbarShort(Result2.Ok(message))
                }
            }
        }
    }

    BoxWithConstraints {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            PoolAndParkingContent(
                uiState = uiState,
                viewModel = viewModel,
                scope = scope,
                poolSheet = poolSheet,
                parkingSheet = parkingSheet,
                outsideParkingSheet = outsideParkingSheet,
                navigateBack = navigateBack,
                onDeleteRoomArea = { selectedAreaId = it },
            )
        }

        // Declared after the content inside BoxWithConstraints, so it is drawn above it at the top
        // center.
        GenericSnackbarHost(
            hostState = snackbarStateHolder,
            modifier = Modifier.align(Alignment.TopCenter),
            onDismiss = remember { DismissSnackbarLambda(snackbarStateHolder) },
            content = { result ->
                @Suppress("UNCHECKED_CAST")
                SnackbarStateContent(snackbarStateHolder)(result as SnackbarData<Result2<String>>)
            }
        )

        // Both this sheet and the parking sheet receive the same selectedAreaId and shared
        // uiState.
        BottomSheet( // 수영장
            sheetState = poolSheet,
            content = { Column { with(PoolInfoBottomSheet(poolSheet, viewModel, scope, selectedAreaId, uiState)) { invoke() } } }
        )

        BottomSheet( // 주차장
            sheetState = parkingSheet,
            content = { Column { with(ParkingInfoBottomSheet(parkingSheet, viewModel, scope, selectedAreaId, uiState)) { invoke() } } }
        )

        // '실외 주차' 바텀시트
        BottomSheet(
            sheetState = outsideParkingSheet,
            content = { Column { PoolAndParkingBottomSheetContent(scope, outsideParkingSheet) } }
        )
    }
}
