/*
 * A Koin module with two entries. One is a single AppCrashHandler that carries the ad SDK's
 * AdConfig. The other is a view model factory. The ad ids are Koin properties that default to
 * empty strings when unset. The AdConfig is completed with an empty flag map, the build channel, a
 * new OkHttpClient, AdReporter and a null last argument.
 */
package core

import adconfig.AdConfig
import adconfig.AdIds
import adconfig.AppInfo
import com.jallenia.clear.TabSwitchInsertAdViewModel
import com.ralterix.android.ad.reporter.AdReporter
import config.AppConfig
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * What the app injects: the crash handler with the ad SDK's set-up (its ids from assets/ad.properties),
 * and MainActivity's view model.
 */
object AppModules {
    val appModule = module {
        // single builds this once per Koin container, when it is first resolved. The handler
        // stores the default exception handler of that moment as the one it passes crashes on to.
        single {
            AppCrashHandler(
                AdConfig(
                    AdIds(
                        getProperty("umeng_app_key", ""),
                        getProperty("reward_code_id", ""),
                        getProperty("interstitial_code_id", ""),
                        getProperty("splash_code_id", ""),
                        getProperty("feed_code_id", "")
                    ),
                    emptyMap<String, Boolean>(),
                    AppInfo(AppConfig.channel),
                    OkHttpClient(),
                    AdReporter,
                    null
                )
            )
        }
        // viewModel makes Koin give each ViewModelStore owner its own TabSwitchInsertAdViewModel.
        viewModel { TabSwitchInsertAdViewModel() }
    }
}
