/*
 * Stores the suspension state of getCancellationRules: invokeSuspend saves the resumed value in
 * result, flags label and calls the top-level
 * evrolor.CancellationRulesRepositoryKt.getCancellationRules, passing the repository first and
 * this continuation last.
 */
package Ga;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(f = "NewRoomRegistrationRepositoryImpl.kt", l = {261}, m = "getCancellationRules", c = "ir.cyvimex.new_room_registration.data.repository.NewRoomRegistrationRepositoryImpl")
public final class GetCancellationRulesContinuation extends ContinuationImpl {

	public Object result;
	public int label;
	public final NewRoomRegistrationRepositoryImpl repository;

	public GetCancellationRulesContinuation(final NewRoomRegistrationRepositoryImpl repository, final ContinuationImpl continuation) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		// OR with Integer.MIN_VALUE adds the resume marker to label, so for example a stored state
		// of 1 becomes 0x80000001.
		label |= Integer.MIN_VALUE;
		return evrolor.CancellationRulesRepositoryKt.getCancellationRules(repository, this);
	}

}
