/*
 * Declares an empty event class with no fields or behavior.
 */
package com.caldenix.aaron.ui3.idols

class PayIdolEvent
