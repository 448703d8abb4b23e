// Stand-in for the vendor ad SDK's web page screen of an ad; the app only finishes it.
package com.ralterix.android.ad.activity

import android.app.Activity

class AdWebViewActivity : Activity()
