// Small stand-in for the Anko library's Context.startActivity<T>() written for this app.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Unlike Anko's version, this takes no key-value pairs to put on the Intent as extras.
 */
inline fun <reified T : Activity> Context.startActivity() = startActivity(Intent(this, T::class.java))
