package app.tasks;

import com.huawei.hmf.tasks.OnFailureListener;

/**
 * Declares no members of its own and holds no state; it only implements OnFailureListener.
 */
public final class TaskFailureListener implements OnFailureListener {
}
