package app.locale

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

// Small helpers the onboarding screens call from this package.

/** Debug log with the caller's class name as the tag. */
fun Any.log(message: String) {
    Log.d(javaClass.simpleName, message)
}

/** The male text when isMale, else the female one, formatted with args. */
fun getGenderedString(
    context: Context,
    maleRes: Int,
    femaleRes: Int,
    isMale: Boolean,
    vararg args: Any?,
): String = context.getString(if (isMale) maleRes else femaleRes, *args)

/** Starts block in scope on context. */
fun launchCoroutine(
    scope: CoroutineScope,
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
): Job = scope.launch(context, block = block)
