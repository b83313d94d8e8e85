/*
 * Empty event object posted on EventBus after the image list and cover are saved.
 */
package com.valletor.media.ui.photo

class ChageImageListEvent
