package record;

import com.bumptech.glide.f;
import com.ralterix.android.repository.db.dao.RecordDao;

import inject.InjectInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class RecordDaoProvider implements KoinComponent {
    public final Lazy recordDao;

    public RecordDaoProvider() {
        // Synchronized, so the dao is resolved once even on concurrent first access.
        this.recordDao = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new InjectInitializer(this, 1));
    }

    public final RecordDao getRecordDao() {
        return (RecordDao) recordDao.getValue();
    }

    @Override
    public final Koin getKoin() {
        // The Koin instance comes from the container set up at app start and must exist before the
        // dao is first read.
        return f.m();
    }
}
