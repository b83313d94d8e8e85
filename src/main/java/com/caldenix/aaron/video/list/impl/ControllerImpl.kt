/*
 * Declares the calls a player controller supports for showing, hiding, progress and window
 * attachment.
 */
package com.caldenix.aaron.video.list.impl

interface ControllerImpl {
    fun show()
    fun hide()
    fun showNext(showNext: Boolean)
    fun showLast(showLast: Boolean)
    fun attachWindow()
    fun dettachWindow()
    fun onProgress()
    fun closeAll()
}
