/*
 * Subclassing TypeToken lets Gson obtain the User type at runtime.
 */
package com.caldenix.aaron.ui.starsdetail

import com.google.gson.reflect.TypeToken
import com.caldenix.aaron.mode.User

class UserTypeToken : TypeToken<User>() {}
