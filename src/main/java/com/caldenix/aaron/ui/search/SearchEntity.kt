/*
 * Declares an empty class with no fields, constructor or methods.
 */
package com.caldenix.aaron.ui.search

class SearchEntity
