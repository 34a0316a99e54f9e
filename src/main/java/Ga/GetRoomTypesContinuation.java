/*
 * Carries the suspension state of getRoomTypes: invokeSuspend records the value in result, marks
 * label as resumed and calls the repository's getRoomTypes with this continuation as the sole
 * argument.
 */
package Ga;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(f = "NewRoomRegistrationRepositoryImpl.kt", l = {96}, m = "getRoomTypes", c = "ir.cyvimex.new_room_registration.data.repository.NewRoomRegistrationRepositoryImpl")
public final class GetRoomTypesContinuation extends ContinuationImpl {

	public Object result;
	public int label;
	public NewRoomRegistrationRepositoryImpl savedRepository;
	public final NewRoomRegistrationRepositoryImpl repository;

	public GetRoomTypesContinuation(final NewRoomRegistrationRepositoryImpl repository, final ContinuationImpl continuation) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		// The sign bit added here is the resume marker of the Kotlin coroutine convention, and the
		// state number lives in the remaining bits.
		label |= Integer.MIN_VALUE;
		return repository.getRoomTypes(this);
	}

}
