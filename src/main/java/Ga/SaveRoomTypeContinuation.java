/*
 * Carries the suspension state of saveRoomType: invokeSuspend keeps the resumed value in result,
 * marks label and calls the repository's saveRoomType with null and this continuation. The
 * constructor hands the caller's continuation to ContinuationImpl.
 */
package Ga;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(f = "NewRoomRegistrationRepositoryImpl.kt", l = {52}, m = "saveRoomType", c = "ir.cyvimex.new_room_registration.data.repository.NewRoomRegistrationRepositoryImpl")
public final class SaveRoomTypeContinuation extends ContinuationImpl {

	public Object result;
	public int label;
	public NewRoomRegistrationRepositoryImpl savedRepository;
	public final NewRoomRegistrationRepositoryImpl repository;

	public SaveRoomTypeContinuation(final NewRoomRegistrationRepositoryImpl repository, final ContinuationImpl continuation) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		// Integer.MIN_VALUE sets just the sign bit, the resume marker, and leaves the state bits
		// as stored.
		label |= Integer.MIN_VALUE;
		return repository.saveRoomType(null, this);
	}

}
