/*
 * Declares an empty class with no members or behaviour.
 */
package com.caldenix.aaron.ui2

class NewVersion
