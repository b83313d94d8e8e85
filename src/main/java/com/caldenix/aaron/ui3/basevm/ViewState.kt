/*
 * The four display states that attachStateView maps onto StatusView2.
 */
package com.caldenix.aaron.ui3.basevm

enum class ViewState {
    Loading,
    Error,
    Empty,
    Content
}
