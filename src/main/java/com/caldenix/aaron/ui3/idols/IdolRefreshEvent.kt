/*
 * Empty marker class; its instances carry no data, only their type.
 */
package com.caldenix.aaron.ui3.idols

class IdolRefreshEvent
