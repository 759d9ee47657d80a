/*
 * Builds one object per integer index as a Koin definition function. Each DefinitionFactory holds
 * a fixed index, and invoking it with a Scope and ParametersHolder constructs the object that
 * index selects. The companion keeps one shared instance per index, and ModuleDefinition passes
 * those instances to BeanDefinitions, so the Kind chosen there (singleton or factory) decides how
 * often invoke runs. Companion names do not follow the built type; for example helperBinding holds
 * index 1 and builds a LogHelper.
 */
package app.di

import android.content.Context
import app.apk.AppFinder
import app.config.ConfigProvider
import app.dialog.DialogManager
import app.dialog.PrivacyPolicyText
import app.files.FileRepositoryImpl
import app.helper.CacheHelper
import app.helper.ContextHelper
import app.helper.LogHelper
import app.helper.NetworkHelper
import app.thumbnail.NoOpCallbacks
import app.transfer.TransferManager
import app.wifidirect.TransferService
import com.zalvenor.kreplacement.ui.change.ChangeViewModel
import com.zalvenor.kreplacement.ui.change.ExpendViewModel
import com.zalvenor.kreplacement.ui.files.AnalysisStorageViewModel
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.main.TabSwitchInsertAdViewModel
import com.zalvenor.kreplacement.ui.record.RecordViewModel
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DefinitionFactory(
    val index: Int
) : (Scope, ParametersHolder) -> Any? { // ⭐ 实现 Function2<P1, P2, R>

    /**
     * Every branch calls a constructor, so each call makes a new object. Indexes 0, 4, 8, 9 and 11
     * first resolve a Context from p1, and Koin throws here if the scope has no Context
     * definition.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        // Indexes 0 through 20 have their own branches. Any other value, such as the 21 used by
        // analysisViewModel, falls to else and builds an AnalysisStorageViewModel.
        return when(index) {
            // 使用 index 进行分支，并传递合约要求的参数 (p1: Scope, p2: ParametersHolder)
            0 -> ContextHelper(p1.get<Context>(null, Context::class, null))
            1 -> LogHelper()
            2 -> NetworkHelper()
            3 -> CacheHelper()
            4 -> ConfigProvider(p1.get<Context>(null, Context::class, null))
            5 -> AppPreferences()
            6 -> DataCache()
            7 -> DialogManager()
            8 -> TransferService(p1.get<Context>(null, Context::class, null))
            9 -> TransferManager(p1.get<Context>(null, Context::class, null))
            10 -> NoOpCallbacks()
            11 -> FileRepositoryImpl(p1.get<Context>(null, Context::class, null))
            12 -> PrivacyPolicyText()
            13 -> NoOpCallbacks(0)
            14 -> AppFinder()
            15 -> TabSwitchInsertAdViewModel()
            16 -> EditModeViewModel()
            17 -> TransferViewModel()
            18 -> RecordViewModel()
            19 -> ChangeViewModel()
            20 -> ExpendViewModel()
            else -> AnalysisStorageViewModel()
        }
    }

    /**
     * Declaration order here is not index order, so check the number passed, not the position,
     * when tracing what a binding builds.
     */
    companion object {
        val helperBinding: DefinitionFactory = DefinitionFactory(1)
        val cacheBinding: DefinitionFactory = DefinitionFactory(4)
        val prefsBinding: DefinitionFactory = DefinitionFactory(2)
        val configBinding: DefinitionFactory = DefinitionFactory(3)
        val storageBinding: DefinitionFactory = DefinitionFactory(0)
        val factoryBinding: DefinitionFactory = DefinitionFactory(12)
        val repoBinding: DefinitionFactory = DefinitionFactory(5)
        val workerBinding: DefinitionFactory = DefinitionFactory(11)
        val sessionBinding: DefinitionFactory = DefinitionFactory(9)
        val clientBinding: DefinitionFactory = DefinitionFactory(6)
        val adBinding: DefinitionFactory = DefinitionFactory(7)
        val dbBinding: DefinitionFactory = DefinitionFactory(8)
        val dispatcherBinding: DefinitionFactory = DefinitionFactory(10)
        val transferViewModel: DefinitionFactory = DefinitionFactory(17)
        /**
         * schedulerBinding, index 13, builds NoOpCallbacks(0), while dispatcherBinding, index 10,
         * uses the no-argument NoOpCallbacks constructor.
         */
        val schedulerBinding: DefinitionFactory = DefinitionFactory(13)
        val uploadBinding: DefinitionFactory = DefinitionFactory(14)
        val editModeViewModel: DefinitionFactory = DefinitionFactory(16)

        val tabSwitchViewModel: DefinitionFactory = DefinitionFactory(15)
        val expendViewModel: DefinitionFactory = DefinitionFactory(20)
        val recordViewModel: DefinitionFactory = DefinitionFactory(18)
        val changeViewModel: DefinitionFactory = DefinitionFactory(19)
        val analysisViewModel: DefinitionFactory = DefinitionFactory(21)
    }
}
