package app.tasks;

import com.huawei.hmf.tasks.OnSuccessListener;

/**
 * Holds no state; it only implements OnSuccessListener with a callback that does nothing.
 */
public final class TaskSuccessListener implements OnSuccessListener {
    @Override
    public void onSuccess(Object result) {
    }
}
