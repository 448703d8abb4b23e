/*
 * Shows the agreement dialog and reports the user's choice through the handler it is given.
 */
package c5

import ad.loader.AdActionHandler

interface AgreementHost {
    fun showAgreementDialog(handler: AdActionHandler, isAgreed: Boolean)
}
