/*
 * Captures the generic type List<Task2Entity> at runtime so Gson can deserialize entity lists.
 */
package com.caldenix.aaron.ui.starsdetail

import com.google.gson.reflect.TypeToken
import com.caldenix.aaron.kotlindata.data.Task2Entity

 class LoadListTypeToken : TypeToken<List<Task2Entity>>()
