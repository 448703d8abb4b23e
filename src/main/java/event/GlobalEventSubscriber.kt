package event

import org.greenrobot.eventbus.NoSubscriberEvent
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

/**
 * App-wide EventBus subscriber: an event that no screen takes comes here and is logged.
 */
class GlobalEventSubscriber {
    @Subscribe
    fun onNoSubscriber(event: NoSubscriberEvent) {
        Timber.tag("GlobalEvent").w("no subscriber for %s", event.originalEvent)
    }
}
