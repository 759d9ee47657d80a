package app.tasks;

import com.huawei.hmf.tasks.OnSuccessListener;

/**
 * Declares no members of its own and holds no state; it only implements OnSuccessListener.
 */
public final class TaskSuccessListener implements OnSuccessListener {
}
