/*
 * Shows an already loaded ad and reports its events to the given callback.
 */
package ad.loader

interface AdRenderer<AD : Ad, in RenderCallback : AdCallback> {
    fun render(ad: AD, renderCallback: RenderCallback)
}
