/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.caldenix.aaron.asynctask;

public class LoginAsyncTask {

}
