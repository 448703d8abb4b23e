package common

import receiver.TimeChangeReceiver

/**
 * Holds the one time receiver that App registers for the date and time broadcasts.
 */
object TimeChangeNotifier {
    var receiver: TimeChangeReceiver? = null
}
