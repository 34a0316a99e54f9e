package app.tutorial

import Ga.NewRoomRegistrationRepositoryImpl
import app.common.result.Result

/** Holds the registration repository that tells whether the host may skip the media step's tutorial. */
class ShowRoomTutorialUseCase(val value: NewRoomRegistrationRepositoryImpl)

/**
 * Asks the API whether the host has uploaded room media before (CheckHostIsNew): true when so, then
 * the media step's tutorial may be skipped.
 */
suspend fun NewRoomRegistrationRepositoryImpl.getShowRoomTutorial(): Result<Boolean> =
    when (val result = api.checkHostIsNew()) {
        is Result.Success -> Result.Success(result.value.hasUploadedMedia == true)
        is Result.Failure -> Result.Failure(result.error)
    }
