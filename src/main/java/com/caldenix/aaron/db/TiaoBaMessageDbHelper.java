/*
 * Declares an empty class with no fields or methods.
 */
package com.caldenix.aaron.db;

public class TiaoBaMessageDbHelper
{
	
}
