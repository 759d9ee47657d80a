/*
 * Supplies the RecordDao from the global Koin container. The DAO is resolved on the first getDao
 * call, not when the provider is constructed.
 */
package record;

import com.ralterix.android.repository.db.dao.RecordDao;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.JvmClassMappingKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class RecordDaoProvider implements KoinComponent {
    public final Lazy recordDao;

    public RecordDaoProvider() {
        // SYNCHRONIZED makes concurrent first calls resolve the DAO only once. The lookup throws
        // if the global Koin context has not been started.
        this.recordDao = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> getKoin().get(JvmClassMappingKt.getKotlinClass(RecordDao.class), null, null));
    }

    public final RecordDao getDao() {
        return (RecordDao) recordDao.getValue();
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
