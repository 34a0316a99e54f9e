/*
 * Carries the suspension state of uploadRoomMedia: on resume invokeSuspend saves the value in
 * result, flags label and calls RoomDocumentRepositoryKt.uploadRoomMedia with the repository, then
 * 0L, 0, null, null, 0, null, and this continuation as the last argument.
 */
package Ga;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(f = "NewRoomRegistrationRepositoryImpl.kt", l = {286}, m = "uploadRoomMedia", c = "ir.cyvimex.new_room_registration.data.repository.NewRoomRegistrationRepositoryImpl")
public final class UploadRoomMediaContinuation extends ContinuationImpl {

	public Object result;
	public int label;
	public NewRoomRegistrationRepositoryImpl savedRepository;
	public final NewRoomRegistrationRepositoryImpl repository;
	public int savedLabel ;

	public UploadRoomMediaContinuation(final NewRoomRegistrationRepositoryImpl repository, final ContinuationImpl continuation) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		// OR-ing Integer.MIN_VALUE adds the sign-bit resume marker, so a state of 2 becomes
		// 0x80000002 with 2 still in the low bits.
		label |= Integer.MIN_VALUE;
		return RoomDocumentRepositoryKt.uploadRoomMedia(repository, 0L, 0, null, null, 0, null, this);
	}

}
