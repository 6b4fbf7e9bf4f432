/*
 * Exposes the android.adservices MeasurementManager as suspend functions. Each of the status and
 * registration calls passes a CallerExecutor and a ContinuationReceiver that wraps the coroutine's
 * continuation. The caller stays suspended until the manager reports a result or an error through
 * that receiver.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.suspendCancellableCoroutine
import outcome.ContinuationReceiver
import sandbox.RequestSupport

class MeasurementClient(context: Context) {

    @JvmField
    val measurementManager: MeasurementManager = context.getSystemService(
        MeasurementManager::class.java
    )

    suspend fun deleteRegistrations(deletionRequest: DeletionRequest) {
        suspendCancellableCoroutine<Unit> {
            RequestSupport.deletion()
            throw NullPointerException()
        }
    }

    suspend fun getMeasurementApiStatus(): Int {
        // Resumes with the status integer the manager delivers. No cancellation handler is
        // registered, so cancelling the coroutine leaves the platform request running.
        return suspendCancellableCoroutine { continuation ->
            measurementManager.getMeasurementApiStatus(CallerExecutor(0), ContinuationReceiver(continuation))
        }
    }

    suspend fun registerSource(sourceUri: Uri, inputEvent: InputEvent?) {
        // Resumes with whatever the manager reports and discards it, and a null inputEvent is
        // handed on as is; registerTrigger follows the same pattern.
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerSource(sourceUri, inputEvent, CallerExecutor(0), ContinuationReceiver(continuation))
        }
    }

    suspend fun registerTrigger(uri: Uri) {
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerTrigger(uri, CallerExecutor(0), ContinuationReceiver(continuation))
        }
    }

    suspend fun registerWebSource(request: WebSourceRegistrationRequest) {
        suspendCancellableCoroutine<Unit> {
            RequestSupport.webSource()
            throw NullPointerException()
        }
    }

    suspend fun registerWebTrigger(request: WebTriggerRegistrationRequest) {
        suspendCancellableCoroutine<Unit> {
            RequestSupport.webTrigger()
            throw NullPointerException()
        }
    }
}
