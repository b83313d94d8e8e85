/*
 * Holds the send callback for an input, which receives the input and its text, plus a mutable
 * maxLength that defaults to 500.
 */
package com.caldenix.aaron.ui.input

class InputConfig(val onSendClick: (input: Input, content: String) -> Unit) {
    var maxLength = 500
}
