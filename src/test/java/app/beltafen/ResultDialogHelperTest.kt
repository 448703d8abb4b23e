package app.beltafen

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResultDialogHelperTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun next(): Intent = shadowOf(activity).nextStartedActivity

    /** As the trash clean ends: result page with a reward key, from the start flow. */
    @Test
    fun trashCleanOpensTheResultPageWithItsTexts() {
        ResultDialogHelper.show(
            activity, "清理完成", "已清理12MB", "手机已很干净", "lottie_good.json", "垃圾清理", true,
            rewardKey = "needReward", isFromStartFlow = true
        )
        val intent = next()
        assertEquals("com.jallenia.clear.ui.activity.ResultActivity", intent.component!!.className)
        assertEquals("清理完成", intent.getStringExtra("resultTitle"))
        assertEquals("已清理12MB", intent.getStringExtra("resultResult"))
        assertEquals("手机已很干净", intent.getStringExtra("resultTips"))
        assertEquals("lottie_good.json", intent.getStringExtra("resultLottieName"))
        assertEquals("垃圾清理", intent.getStringExtra("resultDisableName"))
        assertEquals("needReward", intent.getStringExtra("needReward"))
        assertTrue(intent.getBooleanExtra("KEY_IS_RESULT_REWARD_VIDEO", false))
        assertFalse(intent.getBooleanExtra("KEY_IS_RESULT", true))
        assertTrue(intent.getBooleanExtra("isFromStartFlow", false))
    }

    /** The vocabularies name the same places: the virus-scan end and the ad-plugin clean. */
    @Test
    fun namedShapesFillTheSameExtras() {
        ResultDialogHelper.show(
            activity = activity, title = "杀毒完成", tvResultTitle = "扫描完成", tvResult = "暂无发现可疑文件",
            lottiePath = "lottie_good.json", topTitle = "手机杀毒", autondeInterstitialAd = false, intentKey = "needAd"
        )
        next().let {
            assertEquals("扫描完成", it.getStringExtra("resultResult"))
            assertEquals("手机杀毒", it.getStringExtra("resultDisableName"))
            assertEquals("needAd", it.getStringExtra("needReward"))
        }
        ResultDialogHelper.show(activity, "广告清理完成", "已清理3个广告插件", "及时清理", "lottie_good.json", "广告清理完成", from = "needReward")
        assertEquals("needReward", next().getStringExtra("needReward"))
        ResultDialogHelper.show(activity.applicationContext, "电池修复", "电池修复已完成", "", "", "电池修复")
        assertTrue(shadowOf(activity.application).nextStartedActivity.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
