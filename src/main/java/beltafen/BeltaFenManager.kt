package beltafen

import android.text.format.DateUtils
import util.SettingsStore

/**
 * Which start-flow tasks are done today: 10001 speed-up, 10002 trash clean, 10003 app scan,
 * 10004 cooling, 10005 the fifth. Each state is kept under "Func<n>CompleteState" (n = key -
 * 10000); they hold for the day on which the first flow page last showed ("LastStartTime").
 */
object BeltaFenManager {
    val stateMap: MutableMap<Int, Boolean> = linkedMapOf(10001 to false, 10002 to false, 10003 to false, 10004 to false, 10005 to false)

    fun setState(key: Int, state: Boolean) {
        stateMap[key] = state
        SettingsStore.put("Func${key - 10000}CompleteState", state)
    }

    fun isFinished(key: Int): Boolean = stateMap[key] == true

    fun isStateValid(): Boolean = DateUtils.isToday(SettingsStore.get("LastStartTime", 0L) as Long)

    /** The first flow page shows once a day. */
    fun shouldSkipFlow(): Boolean = isStateValid()
}
