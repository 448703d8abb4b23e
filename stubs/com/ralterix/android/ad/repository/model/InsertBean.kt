// Stand-in for the vendor ad SDK's local interstitial entry (com.ralterix.android.ad.repository.model).
package com.ralterix.android.ad.repository.model

class InsertBean
