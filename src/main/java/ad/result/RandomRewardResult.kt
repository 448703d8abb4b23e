package ad.result

import com.ralterix.android.ad.repository.model.VideoBean

sealed class RandomRewardResult {
    class Success(val videoBean: VideoBean) : RandomRewardResult()
    class Failure(val error: Throwable) : RandomRewardResult()
}
