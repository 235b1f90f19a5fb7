/*
 * Gathers static wrappers so Java code can reach Kotlin-only APIs: coroutine launching and context
 * switching, kotlin.Result checks, Room's column lookup, Koin and view-model helpers, Remote
 * Config reads and list builders. Most methods only forward to the library call in their body and
 * keep no state. Remote Config values are read from the shared FirebaseRemoteConfig instance on
 * every call.
 */
package app.utils

import android.content.ComponentCallbacks
import android.database.Cursor
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.Closeable
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.Koin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Statics shared across the app: coroutine launching, Room cursor columns, Koin lookups, Remote
 * Config values and small list builders. Kotlin, so that Kotlin callers can pass suspend blocks
 * by name while Java callers call the same statics.
 */
object CoroutineUtils {
    /** Launches block in scope; bit 1 of mask means no context was given, as in launch's defaults. */
    @JvmStatic
    @JvmName("launchSuspend")
    fun launch(scope: CoroutineScope, context: CoroutineContext? = null, block: suspend CoroutineScope.() -> Unit, mask: Int = 0): Job =
        scope.launch(if (context == null || mask and 1 != 0) EmptyCoroutineContext else context, CoroutineStart.DEFAULT, block)

    /** The same for a compiled coroutine body (a SuspendLambda) handed over as a Function2. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Function2<CoroutineScope, Continuation<Unit>, Any?>, mask: Int): Job =
        launch(scope, context, block as suspend CoroutineScope.() -> Unit, mask)

    /**
     * Forwards to the Function2 overload, so the mask rule holds here too: a mask of 1 launches on
     * the scope's own context even when a context is passed.
     */
    @JvmStatic
    fun launchCoroutine(scope: CoroutineScope, context: CoroutineContext?, block: Function2<CoroutineScope, Continuation<Unit>, Any?>, mask: Int): Job =
        launch(scope, context, block, mask)

    /**
     * Suspends the caller until block finishes in context, then returns the block's value; a
     * failure inside block is rethrown here.
     */
    @JvmStatic
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    /** Rethrows the failure a coroutine body was resumed with (kotlin.Result's throwOnFailure). */
    @JvmStatic
    @JvmName("throwOnFailure")
    fun throwOnFailure(result: Result<Any?>) {
        // getOrThrow returns the value on success, and the value is dropped; on failure it throws
        // the stored exception.
        result.getOrThrow()
    }

    @JvmStatic
    @JvmName("checkResult")
    fun checkResult(result: Result<Any?>) {
        result.getOrThrow()
    }

    /**
     * Declared as Nothing, so a call can stand where any value is expected and control never
     * continues past it.
     */
    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

    /** Boxes a value that a coroutine body produces and drops. */
    @JvmStatic
    fun boxInt(primitive: Int): Int? = primitive

    /**
     * Unlike Cursor.getColumnIndex, which returns -1 for an unknown column, this throws.
     */
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int =
        androidx.room.util.getColumnIndexOrThrow(cursor, name)

    @JvmStatic
    fun getKoin(callbacks: ComponentCallbacks): Koin = callbacks.getKoin()

    /**
     * The factory creates clazz from Koin definitions in scope. qualifier chooses among
     * definitions, and parameters, when given, supply constructor arguments.
     */
    @JvmStatic
    fun createViewModelFactory(
        owner: ViewModelStoreOwner,
        clazz: KClass<out ViewModel>,
        qualifier: Qualifier?,
        parameters: (() -> ParametersHolder)?,
        scope: Scope
    ): ViewModelProvider.Factory = KoinViewModelFactory(clazz, scope, qualifier, parameters)

    /**
     * The scope is cancelled when the view model is cleared, so work launched in it stops with the
     * owning screen.
     */
    @JvmStatic
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** androidx.viewbinding's ViewBindings.findChildViewById: the view with id below a direct child. */
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? {
        // Only descendants of direct children are searched. The root never matches itself, and a
        // root that is not a group has no children, so the result is null.
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            // Children are tried in order, so if the id sits under both child 0 and child 2, the
            // view under child 0 is returned.
            val view = rootView.getChildAt(i).findViewById<View>(id)
            if (view != null) return view
        }
        return null
    }

    /**
     * A key absent from Remote Config and from its defaults gives false.
     */
    @JvmStatic
    fun getBoolean(key: String): Boolean = FirebaseRemoteConfig.getInstance().getBoolean(key)

    @JvmStatic
    fun getBooleanPref(key: String): Boolean = getBoolean(key)

    /** Opens the status viewer at this position of the list; the lists refresh on its result (6666). */
    @JvmStatic
    fun openStatusViewer(activity: android.app.Activity, position: Int) {
        val intent = android.content.Intent(activity, statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.viewer.StatusViewerActivity::class.java)
        // The extras carry the position and a from-list flag; the result reaches the caller's
        // onActivityResult under request code 6666.
        activity.startActivityForResult(intent.putExtra("itemPosition", position).putExtra("fromList", true), 6666)
    }

    /**
     * An absent key gives 0.
     */
    @JvmStatic
    fun getRemoteLong(key: String): Long = FirebaseRemoteConfig.getInstance().getLong(key)

    @JvmStatic
    fun <T> listOf(element: T): List<T> = kotlin.collections.listOf(element)

    @JvmStatic
    fun <T> singleItemList(element: T): List<T> = kotlin.collections.listOf(element)

    @JvmStatic
    fun <T> listOfArray(elements: Array<out T>): List<T> = kotlin.collections.listOf(*elements)

    @JvmStatic
    fun <T> arrayToList(elements: Array<out T>): List<T> = kotlin.collections.listOf(*elements)

    @JvmStatic
    fun <T> toList(elements: Array<out T>): List<T> = elements.toList()

    /** kotlin.io's closeFinally: closes after use; a failure while closing is added to cause. */
    @JvmStatic
    fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        // A null closeable is skipped. With no earlier failure, a close exception propagates; with
        // an earlier failure, it is swallowed so callers still see the original cause.
        when {
            closeable == null -> {}
            cause == null -> closeable.close()
            else -> try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }
}
