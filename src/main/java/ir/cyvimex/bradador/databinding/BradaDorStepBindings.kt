package ir.cyvimex.bradador.databinding

/**
 * The names that the view-based registration's steps (under `ir/cyvimex/bradador`) give the bindings of
 * `room_registration_progress_app_bar` and `room_registration_action`, written with the pricing step.
 */
typealias BradaDorProgressAppBarBinding = databinding.RoomRegistrationProgressAppBarBinding

typealias BradaDorActionBinding = databinding.RoomRegistrationActionBinding
