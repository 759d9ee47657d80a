package app.tasks;

import com.huawei.hmf.tasks.OnFailureListener;

/**
 * Holds no state; it only implements OnFailureListener with a callback that does nothing.
 */
public final class TaskFailureListener implements OnFailureListener {
    @Override
    public void onFailure(Exception e) {
    }
}
