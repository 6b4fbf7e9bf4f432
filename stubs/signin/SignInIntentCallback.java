// Stand-in for play-services-auth's internal callback that completes a sign-in intent task.
package signin;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class SignInIntentCallback {
    public final TaskCompletionSource<Object> task;

    @SuppressWarnings("unchecked")
    public SignInIntentCallback(TaskCompletionSource<?> task) {
        this.task = (TaskCompletionSource<Object>) task;
    }
}
