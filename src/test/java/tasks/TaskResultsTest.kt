package tasks

import app.common.result.AppError
import app.common.result.Result
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** A Play services task (the FCM token's) as the token workers read it. */
class TaskResultsTest {
    @Test
    fun aTasksValueOrFailureBecomesAResult() = runBlocking {
        assertEquals(Result.Success("token"), Tasks.forResult("token").awaitResult())
        val failed = Tasks.forException<String>(IllegalStateException("no FirebaseApp")).awaitResult()
        assertEquals(Result.Failure<String>(AppError.MessageError("no FirebaseApp")), failed)
    }
}
