/*
 * Groups a Retrofit login API with a nested CommonUtils object of helpers that callers invoke
 * directly. The helpers cover view and keyboard handling, toasts and an error overlay, Glide image
 * loading, locale switching, precondition checks, blocking waits on task objects and SQLite table
 * checks. They also write and read size-framed Parcel fields and decode tag-and-varint binary
 * data. The Parcel writers put a header holding a field id and payload size before each value
 * (beginHeader then finishHeader), and the readers pass that header to readSize and then jump to
 * the recorded end, so both sides must agree on the layout. The binary decoders pass a byte array
 * and a position from call to call, each returning the next position and leaving its value in
 * registers.a, registers.b or registers.c for the caller to take before the next read overwrites
 * it. The device checks share two nullable Boolean caches that are filled on first use.
 */
package app.android.util

import android.animation.LayoutTransition
import android.annotation.TargetApi
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.drawable.Drawable
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.os.PowerManager
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.syderel.sa.R
import com.syderel.sa.login.model.APIResponse
import com.syderel.sa.login.model.WrappedTokenResponse

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

import app.storage.StoredLocaleLoader
import app.cart.ui2.RetryListener
import app.cart.ui2.DetailsListener
import app.cart.ui2.EnterKeyListener
import app.cart.ui2.AfterTextChangedListener
import app.cart.ui2.editAll

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

import f.e.a.c.g.g.g_2
import f.e.a.c.g.h.a3
import f.e.a.c.g.h.b5
import f.e.a.c.g.h.c3
import f.e.a.c.g.h.d2
import f.e.a.c.g.h.d7
import f.e.a.c.g.h.e5
import f.e.a.c.g.h.e6
import f.e.a.c.g.h.f7
import f.e.a.c.g.h.g6
import f.e.a.c.g.h.n7
import f.e.a.c.g.h.s3
import f.e.a.c.g.h.s6
import f.e.a.c.g.h.t3
import f.e.a.c.g.h.u4
import f.e.a.c.g.h.w4
import f.e.a.c.g.h.x4
import f.e.a.c.g.h.z2
import f.e.a.c.g.h.z3
import f.e.a.c.j.b.ka
import f.e.a.c.m.h0
import f.e.a.c.m.i0
import f.e.a.c.m.n_2

import java.io.File
import java.io.Serializable
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.TreeSet
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.checkerframework.checker.nullness.compatqual.NullableDecl
import org.checkerframework.checker.nullness.qual.EnsuresNonNull

/**
 * Retrofit turns each method into a form-encoded POST whose path is resolved against the client's
 * base URL; each call returns an unexecuted Call that the caller must execute or enqueue.
 */
interface AuthApi {
    /**
     * Sends the phone number as the form field telephone and the os, device and app values as HTTP
     * headers rather than body fields; the response body is parsed into APIResponse.
     */
    @FormUrlEncoded
    @POST("login")
    fun login(@Field("telephone") telephone: String,
              @Header("os") os: String,
              @Header("device") device: String,
              @Header("app") app: String): Call<APIResponse>

    /**
     * Posts only the phone number to resend/code; the reply is parsed as APIResponse, as with
     * login.
     */
    @FormUrlEncoded
    @POST("resend/code")
    fun resendCode(@Field("telephone") telephone: String): Call<APIResponse>

    /**
     * Posts the phone number together with the entered code and, unlike the other two calls,
     * parses the reply as WrappedTokenResponse.
     */
    @FormUrlEncoded
    @POST("check/code")
    fun checkCode(@Field("telephone") telephone: String, @Field("code") code: String): Call<WrappedTokenResponse>

    /**
     * A Kotlin object nested in the interface, so its members are reached as AuthApi.CommonUtils;
     * members marked JvmStatic are also callable as static methods from Java, the rest only
     * through the INSTANCE field.
     */
    object CommonUtils {
        // Null until isWatchDevice first runs; after that it holds the watch-feature answer for
        // the life of the process, and the package manager is not asked again.
        var cachedIsWatchDevice: Boolean? = null
        // Null until isCnDevice reaches its feature check on a watch, then cached the same way as
        // cachedIsWatchDevice.
        var hasCnGoogleFeature: Boolean? = null
        var cachedBooleanA: Boolean? = null
        var cachedBooleanB: Boolean? = null
        var logger: f.e.a.c.i.f.a? = null
        var serviceClient: g_2? = null
        var measurementService: ka? = null
        var certificateStore: f.e.a.c.d.n.a? = null
        // Wraps the lambda in an AfterTextChangedListener and adds it, so repeated calls stack
        // several listeners on the same field rather than replacing one.
        @JvmStatic
        fun addAfterTextChangedListener(text: EditText, afterTextChanged: (String) -> Unit) {
            text.addTextChangedListener(AfterTextChangedListener(afterTextChanged))
        }
        // Hands the same listener object and the same executor, f.e.a.c.m.k_2.b, to the task's e,
        // d and a methods in turn; awaitTask, awaitTaskWithTimeout and whenAllSucceed register
        // their waiters through this method.
        fun <T> addListeners(task: f.e.a.c.m.i_2<T>, listener: f.e.a.c.m.m_2<in T>) {
            val executor = f.e.a.c.m.k_2.b
            task.e(executor, listener)
            task.d(executor, listener)
            task.a(executor, listener)
        }
        // Animates size changes of the group's children (as android:animateLayoutChanges does, plus CHANGING).
        @JvmStatic
        fun animateLayoutChanges(group: ViewGroup) {
            // A LayoutTransition is created only when the group has none, so one set up elsewhere
            // keeps its other settings and merely gains CHANGING.
            if (group.layoutTransition == null) {
                group.layoutTransition = LayoutTransition()
            }
            group.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        }
        // Appends a field in an indented text form and recurses for nested values.
        // appendMessageFields calls it for each field it prints, and it calls back into
        // appendMessageFields for u4 values, adding two to the indent at each level. For example,
        // a Map.Entry with key 1 and value 2 under the name tags at indent 0 gives tags {, then
        // key: 1 and value: 2 at indent 2, then } at indent 0.
        fun appendField(builder: StringBuilder, indent: Int, name: String, value: Any?) {
            // A list prints no header of its own: each element becomes a separate line under the
            // same name, so a list [1, 2] named ids yields ids: 1 and ids: 2, and an empty list
            // prints nothing.
            if (value is List<*>) {
                for (element in value) {
                    appendField(builder, indent, name, element)
                }
                return
            }
            // Each map entry is passed back in as a Map.Entry under the map's name and lands in
            // the key/value branch further down; an empty map prints nothing.
            if (value is Map<*, *>) {
                for (entry in value.entries) {
                    appendField(builder, indent, name, entry)
                }
                return
            }
            // The indent is written as that many spaces after a newline, so every field starts on
            // its own line, including the first.
            builder.append('\n')
            for (i in 0 until indent) {
                builder.append(' ')
            }
            builder.append(name)
            // Strings are turned into bytes with w4.a, wrapped in z3 and run through escapeBytes,
            // so quotes, backslashes and non-printable bytes come out escaped inside double
            // quotes.
            if (value is String) {
                builder.append(": \"")
                builder.append(escapeBytes(z3(value.toByteArray(w4.a))))
                builder.append('"')
                return
            }
            if (value is t3) {
                builder.append(": \"")
                builder.append(escapeBytes(value))
                builder.append('"')
                return
            }
            // A nested u4 value opens a brace, prints its own fields two spaces deeper, then
            // closes the brace on a new line at the current indent.
            if (value is u4<*, *>) {
                builder.append(" {")
                appendMessageFields(value, builder, indent + 2)
                builder.append("\n")
                for (i in 0 until indent) {
                    builder.append(' ')
                }
                builder.append("}")
                return
            }
            if (value is Map.Entry<*, *>) {
                builder.append(" {")
                val childIndent = indent + 2
                appendField(builder, childIndent, "key", value.key)
                appendField(builder, childIndent, "value", value.value)
                builder.append("\n")
                for (i in 0 until indent) {
                    builder.append(' ')
                }
                builder.append("}")
                return
            }
            // Every other value prints as name: toString(); a null value that gets this far throws
            // NullPointerException from the !! operator, and this is also where a null list
            // element ends up.
            builder.append(": ")
            builder.append(value!!.toString())
        }
        // Prints the fields of a message by reflecting over its getters.
        fun appendMessageFields(message: e6, builder: StringBuilder, indent: Int) {
            // getters keeps only parameterless declared methods, while methods keeps every
            // declared method by name for the setter lookup; a later overload with the same name
            // replaces an earlier one in both maps.
            val getters = HashMap<String, Method>()
            val methods = HashMap<String, Method>()
            // A TreeSet sorts the getter names, so fields print in alphabetical order of their
            // getters rather than in declaration order.
            val getterNames = TreeSet<String>()
            for (method in message.javaClass.declaredMethods) {
                methods[method.name] = method
                if (method.parameterTypes.size == 0) {
                    getters[method.name] = method
                    if (method.name.startsWith("get")) {
                        getterNames.add(method.name)
                    }
                }
            }
            for (getterName in getterNames) {
                // fieldName is the getter name without its get prefix, e.g. getUserName gives
                // UserName, which later prints as user_name.
                val fieldName = if (getterName.startsWith("get")) getterName.substring(3) else getterName
                var shouldPrint = true
                // A getter such as getPhoneList that returns java.util.List prints every element
                // under the name phone, and continue skips the scalar checks; getters ending in
                // OrBuilderList and a bare getList fall through to the checks below.
                if (fieldName.endsWith("List") && !fieldName.endsWith("OrBuilderList") && fieldName != "List") {
                    val listName = fieldName.substring(0, 1).toLowerCase() + fieldName.substring(1, fieldName.length - 4)
                    val method = getters[getterName]
                    if (method != null && method.returnType == List::class.java) {
                        appendField(builder, indent, camelToSnakeCase(listName), u4.q(method, message))
                        continue
                    }
                }
                // Map getters are handled the same way, but only when they are public and not
                // marked java.lang.Deprecated; e.g. getLabelsMap prints its entries under labels.
                if (fieldName.endsWith("Map") && fieldName != "Map") {
                    val mapName = fieldName.substring(0, 1).toLowerCase() + fieldName.substring(1, fieldName.length - 3)
                    val method = getters[getterName]
                    if (method != null && method.returnType == Map::class.java
                        && !method.isAnnotationPresent(java.lang.Deprecated::class.java)
                        && Modifier.isPublic(method.modifiers)) {
                        appendField(builder, indent, camelToSnakeCase(mapName), u4.q(method, message))
                        continue
                    }
                }
                // Only fields whose class declares a matching set method are printed; the lookup
                // uses the full methods map, so a setter that takes parameters counts.
                if (methods["set" + fieldName] == null) {
                    continue
                }
                // A getFooBytes getter is skipped when getFoo also exists, so the same field is
                // not printed under both names.
                if (fieldName.endsWith("Bytes")) {
                    if (getters.containsKey("get" + fieldName.substring(0, fieldName.length - 5))) {
                        continue
                    }
                }
                val name = fieldName.substring(0, 1).toLowerCase() + fieldName.substring(1)
                val getter = getters["get" + fieldName]
                // When a has method exists it decides presence; without one, the default-value
                // test below decides.
                val hasMethod = getters["has" + fieldName]
                if (getter == null) {
                    continue
                }
                val value = u4.q(getter, message)
                if (hasMethod == null) {
                    // Without a has-method, a field holding its default value is skipped.
                    val isDefault = when (value) {
                        is Boolean -> !value
                        is Int -> value == 0
                        is Float -> value == 0.0f
                        is Double -> value == 0.0
                        is String -> value == ""
                        is t3 -> value == t3.g
                        is e6 -> value === value.k()
                        is Enum<*> -> value.ordinal == 0
                        else -> false
                    }
                    if (isDefault) {
                        shouldPrint = false
                    }
                } else {
                    // With a has method, its Boolean result alone decides, so a field explicitly
                    // set to its default value is still printed.
                    shouldPrint = u4.q(hasMethod, message) as Boolean
                }
                if (!shouldPrint) {
                    continue
                }
                appendField(builder, indent, camelToSnakeCase(name), value)
            }
            if (message is u4.d<*, *>) {
                val iterator = message.zzc.l()
                if (iterator.hasNext()) {
                    (iterator.next() as Map.Entry<*, *>).key as u4.c
                    throw NoSuchMethodError()
                }
            }
            // Entries held in zzb are printed after the named fields, one per index below zzb.a,
            // each named by its zzb.b value shifted right by three bits; e.g. a stored 42 prints
            // under the name 5.
            val unknownFields = (message as u4<*, *>).zzb
            if (unknownFields != null) {
                for (i in 0 until unknownFields.a) {
                    appendField(builder, indent, (unknownFields.b[i] ushr 3).toString(), unknownFields.c[i])
                }
            }
        }
        // Switches the activity's resources to the language stored for the app, falling back to
        // the first system locale, and does nothing when the chosen locale already equals
        // Locale.getDefault().
        @JvmStatic
        fun applyStoredLocale(activity: Activity) {
            val applicationContext = activity.applicationContext
            // From API 24 the configuration holds a locale list and its first entry is taken;
            // older releases expose a single locale field.
            var locale: Locale = if (Build.VERSION.SDK_INT >= 24) {
                applicationContext.resources.configuration.locales.get(0)
            } else {
                applicationContext.resources.configuration.locale
            }
            val storedLanguage = Ref.ObjectRef<String>()
            storedLanguage.element = ""
            // runBlocking holds the calling thread until the loader returns. The Ref starts empty,
            // so if it is left empty the system locale is kept, and any non-empty value becomes
            // the language of a new Locale.
            runBlocking { StoredLocaleLoader(storedLanguage, applicationContext)() }
            if (storedLanguage.element.length > 0) {
                locale = Locale(storedLanguage.element)
            }
            // Locale.setDefault changes the process-wide default, so locale-dependent formatting
            // elsewhere in the app follows the chosen language too.
            if (Locale.getDefault() != locale) {
                Locale.setDefault(locale)
                val configuration = activity.resources.configuration
                configuration.locale = locale
                activity.resources.updateConfiguration(configuration, activity.resources.displayMetrics)
                configuration.setLocale(locale)
                activity.createConfigurationContext(configuration)
                // Any exception from applyOverrideConfiguration is swallowed, so if it fails, the
                // change made through updateConfiguration above is what remains in effect.
                try {
                    activity.applyOverrideConfiguration(configuration)
                } catch (e: Exception) {
                }
            }
        }
        // Throws IllegalStateException with the given message, which may be null, unless the
        // current thread's Looper is the main one; a thread with no Looper also fails.
        fun assertMainThread(message: String?) {
            if (Looper.getMainLooper() != Looper.myLooper()) {
                throw IllegalStateException(message)
            }
        }
        // The inverse check: only the main thread throws, and a thread with no Looper passes.
        fun assertNotOnMainThread(message: String?) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw IllegalStateException(message)
            }
        }
        // Blocks the calling thread: if task.m() is already true, the result is read at once;
        // otherwise an l_2 is registered through addListeners and the thread waits on its
        // a.await(). On the main thread it throws IllegalStateException before anything else, and
        // the outcome is decided by getTaskResult.
        fun <TResult> awaitTask(task: f.e.a.c.m.i_2<TResult>): TResult {
            assertNotOnMainThread("Must not be called on the main application thread")
            requireNonNull(task, "Task must not be null")
            if (task.m()) {
                return getTaskResult(task)
            }
            val listener = f.e.a.c.m.l_2()
            addListeners(task, listener)
            listener.a.await()
            return getTaskResult(task)
        }
        // Follows the same flow as awaitTask, but await(timeout, unit) returns false when the time
        // runs out, and the method then throws TimeoutException; e.g. 5 with TimeUnit.SECONDS
        // waits at most about five seconds. Nothing here cancels the task on timeout.
        fun <TResult> awaitTaskWithTimeout(task: f.e.a.c.m.i_2<TResult>, timeout: Long, unit: TimeUnit): TResult {
            assertNotOnMainThread("Must not be called on the main application thread")
            requireNonNull(task, "Task must not be null")
            requireNonNull(unit, "TimeUnit must not be null")
            if (task.m()) {
                return getTaskResult(task)
            }
            val listener = f.e.a.c.m.l_2()
            addListeners(task, listener)
            if (listener.a.await(timeout, unit)) {
                return getTaskResult(task)
            }
            val message = "Timed out waiting for Task"
            throw TimeoutException(message)
        }
        // Writes a placeholder header and returns the position where the payload starts.
        fun beginHeader(parcel: Parcel, id: Int): Int {
            // Setting all high 16 bits makes readSize ignore the header's own size half and read
            // the next int instead. That int is the zero written here, which finishHeader later
            // overwrites; e.g. id 2 gives header -65534.
            parcel.writeInt(id or -65536)
            parcel.writeInt(0)
            return parcel.dataPosition()
        }
        // Encodes a nullable Boolean in one byte: true is 1, false is 0 and null is -1;
        // byteToBoolean reverses it.
        fun booleanToByte(value: Boolean?): Byte {
            val result: Int
            if (value != null) {
                if (value) {
                    return 1
                }
                result = 0
            } else {
                result = -1
            }
            return result.toByte()
        }
        // Every log helper below passes its tag through here, so a tag Foo is logged as
        // TransportRuntime.Foo.
        fun buildTag(str: String): String {
            return "TransportRuntime." + str
        }
        // 0 gives false and 1 gives true; every other value, including the -1 that booleanToByte
        // writes for null, gives null.
        fun byteToBoolean(value: Byte): Boolean? {
            if (value.toInt() != 0) {
                if (value.toInt() != 1) {
                    return null
                }
                return true
            }
            return false
        }
        // The executor and callable are checked first, so a null in either throws
        // NullPointerException before anything is submitted. Then an i0 made from the new h0 and
        // the callable is handed to execute, and the h0 is returned.
        @Deprecated("")
        fun <TResult> callAsync(executor: Executor, callable: Callable<TResult>): f.e.a.c.m.i_2<TResult> {
            requireNonNull(executor, "Executor must not be null")
            requireNonNull(callable, "Callback must not be null")
            val task = h0<TResult>()
            executor.execute(i0(task, callable))
            return task
        }
        // Puts an underscore before each uppercase character and lowercases it: userName becomes
        // user_name, and a leading capital or an acronym also gets underscores, e.g. URL becomes
        // _u_r_l.
        fun camelToSnakeCase(name: String): String {
            val builder = StringBuilder()
            for (i in 0 until name.length) {
                val ch = name[i]
                if (Character.isUpperCase(ch)) {
                    builder.append("_")
                }
                builder.append(Character.toLowerCase(ch))
            }
            return builder.toString()
        }
        fun checkArgument(argument: Boolean) {
            if (argument) {
                return
            }
            throw IllegalArgumentException()
        }
        // errorMessageObject is converted with toString only on failure, so building the message
        // costs nothing when the check passes; a null message becomes the text null.
        fun checkArgumentWithMessage(argument: Boolean, errorMessageObject: Any?) {
            if (argument) {
                return
            }
            val message = errorMessageObject.toString()
            throw IllegalArgumentException(message)
        }
        // Reads the size through readSize, which may consume one more int from the parcel, and
        // throws the f.e.a.c.d.m.s.b exception unless it equals expectedSize; e.g. readLong on a
        // field written with size 4 fails with Expected size 8 got 4 (0x4).
        fun checkHeaderSize(parcel: Parcel, position: Int, expectedSize: Int) {
            val size = readSize(parcel, position)
            if (size != expectedSize) {
                val hexString = Integer.toHexString(size)
                val builder = StringBuilder(hexString.length + 46)
                builder.append("Expected size ")
                builder.append(expectedSize)
                builder.append(" got ")
                builder.append(size)
                builder.append(" (0x")
                builder.append(hexString)
                builder.append(")")
                throw f.e.a.c.d.m.s.b(builder.toString(), parcel)
            }
        }
        // Passes only when called on the handler's Looper thread. Otherwise the message names both
        // threads, e.g. Must be called on main thread, but got worker-1., or says null current
        // looper when the caller has no Looper.
        fun checkLooper(handler: Handler) {
            val looper = Looper.myLooper()
            if (looper == handler.looper) {
                return
            }
            var text = "null current looper"
            if (looper != null) {
                text = looper.thread.name
            }
            val thread = handler.looper.thread
            val name = thread.name
            val builder = StringBuilder(name.length + 36 + text.length)
            builder.append("Must be called on ")
            builder.append(name)
            builder.append(" thread, but got ")
            builder.append(text)
            builder.append(".")
            throw IllegalStateException(builder.toString())
        }
        // Returns the same reference it was given once TextUtils.isEmpty has shown it is neither
        // null nor empty.
        @EnsuresNonNull("#1")
        fun checkNotEmpty(value: String?): String? {
            if (TextUtils.isEmpty(value)) {
                throw IllegalArgumentException("Given String is empty or null")
            }
            return value
        }
        @EnsuresNonNull("#1")
        fun checkNotEmptyWithMessage(value: String?, errorMessage: Any?): String? {
            if (TextUtils.isEmpty(value)) {
                throw IllegalArgumentException(errorMessage.toString())
            }
            return value
        }
        // Returns true when AppOpsManager.checkPackage accepts that the package belongs to the
        // uid, and false when it throws SecurityException. A missing AppOps service throws
        // NullPointerException instead, because only SecurityException is caught.
        @TargetApi(19)
        fun checkPackageUid(context: Context, uid: Int, pkgName: String?): Boolean {
            val packageManagerWrapper = f.e.a.c.d.q.c.a(context)
            return try {
                val appOpsManager = packageManagerWrapper.a_4.getSystemService("appops") as AppOpsManager?
                if (appOpsManager == null) {
                    val message = "context.getSystemService(Context.APP_OPS_SERVICE) is null"
                    throw NullPointerException(message)
                }
                appOpsManager.checkPackage(uid, pkgName)
                true
            } catch (e: SecurityException) {
                false
            }
        }
        // Called after an object has been read, with the end returned by validateObjectHeader; any
        // difference, reading too little as well as too much, throws with that end in the message.
        fun checkParcelEnd(parcel: Parcel, parcelEnd: Int) {
            val dataPosition = parcel.dataPosition()
            if (dataPosition == parcelEnd) {
                return
            }
            val builder = StringBuilder(37)
            builder.append("Overread allowed size end=")
            builder.append(parcelEnd)
            throw f.e.a.c.d.m.s.b(builder.toString(), parcel)
        }
        // Works like checkHeaderSize but takes a size that was already read, so it does not touch
        // the parcel; readFloatObject uses it after its own readSize.
        fun checkSize(parcel: Parcel, position: Int, size: Int, expectedSize: Int) {
            if (size == expectedSize) {
                return
            }
            val hexString = Integer.toHexString(size)
            val builder = StringBuilder(hexString.length + 46)
            builder.append("Expected size ")
            builder.append(expectedSize)
            builder.append(" got ")
            builder.append(size)
            builder.append(" (0x")
            builder.append(hexString)
            builder.append(")")
            throw f.e.a.c.d.m.s.b(builder.toString(), parcel)
        }
        fun checkState(state: Boolean) {
            if (state) {
                return
            }
            throw IllegalStateException()
        }
        // Behaves like checkStateWithMessage: the message is converted only on failure, and a null
        // message becomes the text null.
        fun checkStateNullableMessage(state: Boolean, @NullableDecl errorMessageObject: Any?) {
            if (!state) {
                throw IllegalStateException(errorMessageObject.toString())
            }
        }
        fun checkStateWithMessage(state: Boolean, errorMessageObject: Any?) {
            if (state) {
                return
            }
            val message = errorMessageObject.toString()
            throw IllegalStateException(message)
        }
        // Returns an h0 on which q has already been called with the result; whenAllSucceed uses it
        // with null for empty input.
        fun <TResult> completedTask(result: TResult): f.e.a.c.m.i_2<TResult> {
            val succeedingTask = h0<TResult>()
            succeedingTask.q(result)
            return succeedingTask
        }
        // Compares with equalsNullable, so a null value matches a null element; a null or empty
        // array gives false.
        fun <T> containsElement(array: Array<out T>?, value: T): Boolean {
            val length = array?.size ?: 0
            var index = 0
            while (index < length) {
                if (!equalsNullable(array!![index], value)) {
                    index++
                    continue
                }
                if (index >= 0) {
                    return true
                }
                break
            }
            return false
        }
        fun containsInt(values: IntArray, value: Int): Boolean {
            for (element in values) {
                if (element == value) {
                    return true
                }
            }
            return false
        }
        // Creates the table if missing, then checks required columns and adds optional ones.
        fun createOrVerifyTable(
            monitor: f.e.a.c.j.b.s3?,
            database: SQLiteDatabase,
            table: String,
            createSql: String,
            requiredColumns: String,
            optionalColumns: Array<String>?
        ) {
            // The monitor check comes before any database access, so a null monitor leaves the
            // database untouched.
            if (monitor == null) {
                throw IllegalArgumentException("Monitor must not be null")
            }
            var cursor: Cursor? = null
            // moveToFirst is true only when SQLITE_MASTER has a row with that name. A query error
            // is passed to monitor.i.c and counted as no table, so createSql still runs.
            val tableExists: Boolean = try {
                val queried = database.query(
                    "SQLITE_MASTER",
                    arrayOf("name"),
                    "name=?",
                    arrayOf(table),
                    null,
                    null,
                    null
                )
                cursor = queried
                queried.moveToFirst()
            } catch (e: SQLiteException) {
                monitor.i.c("Error querying for table", table, e)
                false
            } finally {
                // The cursor is closed in finally, whether the query succeeded or moveToFirst
                // returned false.
                cursor?.close()
            }
            if (!tableExists) {
                database.execSQL(createSql)
            }
            try {
                // The cast to HashSet holds because getTableColumns builds one. Entries are
                // removed as they are matched, so the columns left at the end are those that no
                // list named.
                val columns = getTableColumns(database, table) as HashSet<String>
                // requiredColumns is one comma-separated string, and dropLastWhile drops empty
                // trailing pieces, so a trailing comma is tolerated; e.g. id,name, checks id and
                // name.
                for (column in requiredColumns.split(",".toRegex()).dropLastWhile { it.isEmpty() }) {
                    if (!columns.remove(column)) {
                        val builder = StringBuilder(table.length + 35 + column.length)
                        builder.append("Table ")
                        builder.append(table)
                        builder.append(" is missing required column: ")
                        builder.append(column)
                        throw SQLiteException(builder.toString())
                    }
                }
                if (optionalColumns != null) {
                    // Pairs of column name and the statement that adds it.
                    var index = 0
                    // optionalColumns alternates column names and the SQL that adds each one, so
                    // it must have even length; e.g. [extra, ALTER TABLE t ADD COLUMN extra TEXT]
                    // runs the ALTER only when extra is missing.
                    while (index < optionalColumns.size) {
                        if (!columns.remove(optionalColumns[index])) {
                            database.execSQL(optionalColumns[index + 1])
                        }
                        index += 2
                    }
                }
                // Leftover columns are only reported, not dropped.
                if (!columns.isEmpty()) {
                    monitor.i.c("Table has extra columns. table, columns", table, TextUtils.join(", ", columns))
                }
            } catch (th: SQLiteException) {
                monitor.f_4.b("Failed to verify columns on table that was just created", table)
                throw th
            }
        }
        // Decodes a four-byte UTF-8 sequence into a UTF-16 surrogate pair at chars[i] and chars[i
        // + 1], so the caller must leave two free slots.
        fun decodeUtf8FourBytes(b: Byte, b2: Byte, b3: Byte, b4: Byte, chars: CharArray, i: Int) {
            // Each isTrailingByte test rejects a byte outside the continuation range, and the
            // shift expression rejects overlong or too-large code points. E.g. lead -16 with
            // second byte -112 sums to 0 and is accepted, while second byte -128 sums to -16, and
            // shr 30 gives -1, so it throws.
            if (isTrailingByte(b2) || ((b2 + 112 + (b.toInt() shl 28)) shr 30) != 0 || isTrailingByte(b3) || isTrailingByte(b4)) {
                throw e5.e()
            }
            val codePoint = ((b.toInt() and 7) shl 18) or ((b2.toInt() and 0x3f) shl 12) or
                ((b3.toInt() and 0x3f) shl 6) or (b4.toInt() and 0x3f)
            // This is the standard surrogate split: for U+1F600 the code point 128512 ushr 10 is
            // 125, and adding 55232 gives the high unit 55357; 128512 and 1023 is 512, and adding
            // 56320 gives the low unit 56832.
            chars[i] = ((codePoint ushr 10) + 55232).toChar()
            chars[i + 1] = ((codePoint and 0x3ff) + 56320).toChar()
        }
        fun decodeUtf8ThreeBytes(b: Byte, b2: Byte, b3: Byte, chars: CharArray, i: Int) {
            // Beyond the continuation checks, lead -32 needs a second byte of at least -96, which
            // rejects overlong forms, and lead -19 needs one below -96, which rejects the UTF-16
            // surrogate range.
            if (isTrailingByte(b2) || b.toInt() == -32 && b2 < -96 || b.toInt() == -19 && b2 >= -96 || isTrailingByte(b3)) {
                throw e5.e()
            }
            chars[i] = (((b.toInt() and 15) shl 12) or ((b2.toInt() and 63) shl 6) or (b3.toInt() and 63)).toChar()
        }
        fun decodeUtf8TwoBytes(b: Byte, b2: Byte, chars: CharArray, i: Int) {
            // Lead bytes below -62 would encode values under 128 in two bytes, so they are
            // rejected as overlong; e.g. bytes -61 and -87 decode to character 233.
            if (b < -62 || isTrailingByte(b2)) {
                throw e5.e()
            }
            chars[i] = (((b.toInt() and 31) shl 6) or (b2.toInt() and 63)).toChar()
        }
        // Returns the value unchanged after Objects.requireNonNull, which throws
        // NullPointerException with the text null reference.
        @EnsuresNonNull("#1")
        fun <T> ensureNotNull(value: T): T {
            Objects.requireNonNull(value, "null reference")
            return value
        }
        // Returns true for the same reference, including two nulls; otherwise the first value's
        // equals decides, and a null first with a non-null second gives false.
        fun equalsNullable(first: Any?, second: Any?): Boolean {
            if (first !== second) {
                if (first == null) {
                    return false
                }
                if (!first.equals(second)) {
                    return false
                }
            }
            return true
        }
        // Escapes the bytes as a C-style string literal, using octal for non-printable bytes.
        fun escapeBytes(bytes: t3): String {
            // The StringBuilder is presized to bytes.i(); escapes can make the output longer than
            // that.
            val byteView = d7(bytes)
            val builder = StringBuilder(bytes.i())
            for (i in 0 until byteView.a.i()) {
                var byteValue = byteView.a.h(i).toInt()
                // Double quote, single quote and backslash are tested first and each gets a
                // backslash before it; the when below covers the named control escapes.
                if (byteValue != 34) {
                    if (byteValue != 39) {
                        if (byteValue != 92) {
                            when (byteValue) {
                                (7) -> {
                                    builder.append("\\a")
                                }

                                (8) -> {
                                    builder.append("\\b")
                                }

                                (9) -> {
                                    builder.append("\\t")
                                }

                                (10) -> {
                                    builder.append("\\n")
                                }

                                (11) -> {
                                    builder.append("\\v")
                                }

                                (12) -> {
                                    builder.append("\\f")
                                }

                                (13) -> {
                                    builder.append("\\r")
                                }
                                else -> {
                                    // Any other byte outside printable ASCII 32 to 126 becomes a
                                    // backslash and three octal digits. The masks keep only the
                                    // low eight bits, so a byte read as -1 becomes \377 and 0
                                    // becomes \000.
                                    if (byteValue < 32 || byteValue > 126) {
                                        builder.append('\\')
                                        builder.append(((byteValue ushr 6 and 3) + 48).toChar())
                                        builder.append(((byteValue ushr 3 and 7) + 48).toChar())
                                        byteValue = (byteValue and 7) + 48
                                    }
                                    builder.append(byteValue.toChar())
                                }
                            }
                        } else {
                            builder.append("\\\\")
                        }
                    } else {
                        builder.append("\\'")
                    }
                } else {
                    builder.append("\\\"")
                }
            }
            return builder.toString()
        }
        // Returns an h0 on which p has been called with the exception; it is the counterpart of
        // completedTask.
        fun <TResult> failedTask(exception: Exception): f.e.a.c.m.i_2<TResult> {
            val failingTask = h0<TResult>()
            failingTask.p(exception)
            return failingTask
        }
        // Writes the payload size into the header started by beginHeader.
        fun finishHeader(parcel: Parcel, start: Int) {
            // start is the position beginHeader returned, so start - 4 is the zero it wrote; e.g.
            // start 8 with a payload ending at 20 writes 12 there and restores the position to 20
            // for the next field.
            val dataPosition = parcel.dataPosition()
            parcel.setDataPosition(start - 4)
            parcel.writeInt(dataPosition - start)
            parcel.setDataPosition(dataPosition)
        }
        // requestFocus and selectAll run on the calling thread, and an exception from selectAll is
        // swallowed. editAll(text) is then launched in GlobalScope, so it is not tied to any
        // lifecycle and this method does not wait for it.
        @JvmStatic
        fun focusAndSelectAll(text: EditText) {
            text.requestFocus()
            try {
                text.selectAll()
            } catch (e: Exception) {
            }
            GlobalScope.launch { editAll(text) }
        }
        // A missing key or a stored null returns defaultValue, and a value of another type throws;
        // e.g. key count holding a String when Long is requested fails with expected
        // [java.lang.Long] but was [java.lang.String].
        fun <T> getBundleValue(bundle: Bundle, key: String, type: Class<T>, defaultValue: T): T {
            val value = bundle.get(key) ?: return defaultValue
            if (!type.isAssignableFrom(value.javaClass)) {
                throw IllegalStateException(String.format(
                    "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                    key, type.canonicalName, value.javaClass.canonicalName))
            }
            @Suppress("UNCHECKED_CAST")
            return value as T
        }
        // The package is taken from the resource common_google_play_services_unknown_issue, so
        // names are looked up in the package that owns that string. An unknown name gives
        // identifier 0 and so null, and a NotFoundException also becomes null.
        fun getStringByName(context: Context, string: String): String? {
            return try {
                Objects.requireNonNull(context, "null reference")
                val resources = context.resources
                val identifier: Int =
                    resources.getIdentifier(string, "string", resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue))
                if (identifier == 0) {
                    null
                } else {
                    resources.getString(identifier)
                }
            } catch (e: Resources.NotFoundException) {
                null
            }
        }
        // LIMIT 0 returns no rows, but the cursor still reports the column names, so the set holds
        // exactly the table's columns; the cursor is closed even if reading the names throws.
        fun getTableColumns(database: SQLiteDatabase, table: String): Set<String> {
            val columns = HashSet<String>()
            val query = StringBuilder(table.length + 22)
            query.append("SELECT * FROM ")
            query.append(table)
            query.append(" LIMIT 0")
            val cursor = database.rawQuery(query.toString(), null)
            try {
                Collections.addAll(columns, *cursor.columnNames)
            } finally {
                cursor.close()
            }
            return columns
        }
        // Checks run in the order n, l, else: if n() is true the result comes from j(), if l() is
        // true a CancellationException is thrown, and otherwise an ExecutionException wraps i().
        fun <TResult> getTaskResult(task: f.e.a.c.m.i_2<TResult>): TResult {
            if (task.n()) {
                return task.j()
            }
            if (task.l()) {
                throw CancellationException("Task is already canceled")
            }
            throw ExecutionException(task.i())
        }
        // Key built from the process id in the high half and the lock's identity hash in the low half.
        fun getWakeLockKey(lock: PowerManager.WakeLock?, tag: String?): String {
            // For pid 2 and identity hash 5 the key is the text 8589934597, since 2 shl 32 is
            // 8589934592 and the hash fills the low bits.
            val pidBits = android.os.Process.myPid().toLong() shl 32
            val lockId = (System.identityHashCode(lock).toLong() or pidBits).toString()
            val suffix = (if (TextUtils.isEmpty(null)) "" else null).toString()
            return if (suffix.length != 0) lockId + suffix else lockId
        }
        // Uses the focused view's window token, or a new View made for the activity when nothing
        // has focus; that view is not attached to a window, so its token is null.
        @JvmStatic
        fun hideKeyboard(activity: Activity) {
            val localObject =
                activity.getSystemService("input_method") as InputMethodManager
            var localView = activity.currentFocus
            if (localView == null) {
                localView = View(activity)
            }
            localObject.hideSoftInputFromWindow(localView.windowToken, 0)
        }
        // Hides the soft keyboard using this field's own window token, whether or not the field
        // has focus.
        @JvmStatic
        fun hideKeyboardFor(context: EditText) {
            val systemService = context.getContext().getSystemService("input_method")
            val inputMethodManager = systemService as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(context.getWindowToken(), 0)
        }
        // Alternates characters, starting with first, which must be as long as second or one
        // character longer; e.g. ace and bd give abcde, while ab and abc throw
        // IllegalArgumentException.
        fun interleave(first: String, second: String): String {
            if (first.length - second.length >= 0 && first.length - second.length <= 1) {
                val builder = StringBuilder(first.length + second.length)
                for (i in 0 until first.length) {
                    builder.append(first[i])
                    if (second.length > i) {
                        builder.append(second[i])
                    }
                }
                return builder.toString()
            }
            throw IllegalArgumentException("Invalid input received")
        }
        // True for 0 to 127; a byte with the high bit set reads as negative in Kotlin's signed
        // Byte.
        fun isAsciiByte(b: Byte): Boolean {
            return b >= 0
        }
        // API level 26 is Android O; isAtLeastP uses 28, which is Android P.
        fun isAtLeastO(): Boolean {
            return Build.VERSION.SDK_INT >= 26
        }
        fun isAtLeastP(): Boolean {
            return Build.VERSION.SDK_INT >= 28
        }
        // Only watch devices can return true. On a watch below API 24 the result is true outright;
        // otherwise it is true only when the cn.google system feature is present and the SDK is
        // below 26. Every non-watch device gives false.
        @TargetApi(26)
        fun isCnDevice(context: Context): Boolean {
            if (isWatchDevice(context)) {
                if (Build.VERSION.SDK_INT < 24) {
                    return true
                }
                // The feature answer is stored in hasCnGoogleFeature the first time it is needed
                // and reused afterwards.
                if (hasCnGoogleFeature == null) {
                    hasCnGoogleFeature = context.getPackageManager().hasSystemFeature("cn.google")
                }
                if (hasCnGoogleFeature!! && !isAtLeastO()) {
                    return true
                }
            }
            return false
        }
        // First requires the uid to own the com.google.android.gms package through
        // checkPackageUid, then loads that package with its signatures. A missing package is
        // logged at debug level when that level is enabled and returns false.
        fun isGoogleSignedUid(context: Context, uid: Int): Boolean {
            if (!checkPackageUid(context, uid, "com.google.android.gms")) return false
            val packageManager = context.packageManager
            val packageInfo: PackageInfo?
            try {
                packageInfo = packageManager.getPackageInfo(
                    "com.google.android.gms",
                    PackageManager.GET_SIGNATURES
                )
            } catch (e: PackageManager.NameNotFoundException) {
                if (Log.isLoggable("UidVerifier", 3)) {
                    Log.d("UidVerifier", "Package manager can't find google play services package, defaulting to false")
                }
                return false
            }
            val verifier = f.e.a.c.d.j_2.a(context)
            if (packageInfo != null) {
                // Tries f.e.a.c.d.j_2.d with false first and with true second. When only the
                // second passes, f.e.a.c.d.i_2.a on verifier.a_4 must also pass; otherwise a
                // warning is logged and the result is false.
                if (!f.e.a.c.d.j_2.d(packageInfo, false)) {
                    if (!f.e.a.c.d.j_2.d(packageInfo, true)) {
                        return false
                    }
                    if (!f.e.a.c.d.i_2.a(verifier.a_4)) {
                        Log.w("GoogleSignatureVerifier", "Test-keys aren't accepted on this build.")
                        return false
                    }
                }
                return true
            }
            return false
        }
        // Signed bytes -128 to -65 are the UTF-8 continuation bytes, so this is true for any byte
        // outside that range, and the decoders above throw when it is true.
        fun isTrailingByte(b: Byte): Boolean {
            return b > -65
        }
        // The first answer from hasSystemFeature is kept in cachedIsWatchDevice, and later calls
        // return it without asking the package manager, even when given a different context.
        @TargetApi(20)
        fun isWatchDevice(context: Context): Boolean {
            val packageManager = context.getPackageManager()
            if (cachedIsWatchDevice == null) {
                cachedIsWatchDevice = packageManager.hasSystemFeature("android.hardware.type.watch")
            }
            return cachedIsWatchDevice!!
        }
        // A null url leaves the view as it is. Otherwise Glide caches the fetched source data on
        // disk, shows place_holder while loading and on error, and applies a 300 ms cross-fade
        // built with setCrossFadeEnabled(false).
        @JvmStatic
        fun loadImage(view: ImageView, url: String?) {
            if (url != null) {
                @Suppress("UNCHECKED_CAST")
                val request = ((Glide.with(view.context).load(url).diskCacheStrategy(DiskCacheStrategy.DATA) as RequestBuilder<Drawable>)
                    .placeholder(R.drawable.place_holder) as RequestBuilder<Drawable>)
                    .error(R.drawable.place_holder) as RequestBuilder<Drawable>
                val transition = DrawableTransitionOptions()
                transition.crossFade(DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build())
                request.transition(transition).into(view)
            }
        }
        // Builds the same request as loadImage with a circle crop added.
        @JvmStatic
        fun loadTransformedImage(view: ImageView, url: String?) {
            val request: RequestBuilder<Drawable> = Glide.with(view.context).load(url)
            // The options are built once and kept by RequestOptions, so later calls share them. Unlike
            // loadImage, a null url is passed on to the request.
            @Suppress("UNCHECKED_CAST")
            val styledRequest = ((request.apply(RequestOptions.circleCropTransform()).diskCacheStrategy(DiskCacheStrategy.DATA) as RequestBuilder<Drawable>)
                .placeholder(R.drawable.place_holder) as RequestBuilder<Drawable>)
                .error(R.drawable.place_holder) as RequestBuilder<Drawable>
            val transition = DrawableTransitionOptions()
            transition.crossFade(DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build())
            styledRequest.transition(transition).into(view)
        }
        // logDebug and logDebugFormat run String.format before calling Log.d, so the formatting
        // work is done even when debug output is not shown.
        fun logDebug(tag: String, format: String, arg: Any?) {
            Log.d(buildTag(tag), String.format(format, arg))
        }
        fun logDebugFormat(tag: String, format: String, vararg args: Any?) {
            Log.d(buildTag(tag), String.format(format, *args))
        }
        // Errors go to Log.e with the throwable, and logInfo goes to Log.i, all under the prefixed
        // tag from buildTag.
        fun logError(tag: String, message: String?, throwable: Throwable?) {
            Log.e(buildTag(tag), message, throwable)
        }
        fun logInfo(tag: String, message: String) {
            Log.i(buildTag(tag), message)
        }
        // Scans keys and values as parallel arrays up to the shorter length and returns the value
        // beside the first equal key; e.g. b with keys [a, b] and values [1, 2] gives 2. A null
        // value matches a null key, and no match also gives null.
        fun lookupValue(value: String?, keys: Array<String?>, values: Array<String?>): String? {
            val length: Int = keys.size
            val length2: Int = values.size

            val fillPosition: Int = Math.min(length, length2)
            for (i in 0 until fillPosition) {
                if (value == keys[i]) {
                    return values[i]
                }
            }

            return null
        }
        // Returns value + 1 for values 0 to 5, e.g. 3 gives 4, and returns 1 for anything else.
        fun mapValue(value: Int): Int {
            val values = intArrayOf(1, 2, 3, 4, 5, 6)
            for (index in 0 until 6) {
                val candidate = values[index]
                val ordinal = candidate - 1
                if (candidate == 0) {
                    throw NullPointerException()
                }
                if (ordinal == value) {
                    return candidate
                }
            }
            return 1
        }
        // A supplier that is already a c3 or an a3 is returned as is, so wrapping twice has no
        // effect; any other supplier is wrapped in a3 when it is Serializable and in c3 otherwise.
        fun <T> memoize(supplier: z2<T>): z2<T> {
            if (supplier !is c3<*> && supplier !is a3<*>) {
                if (supplier is Serializable) {
                    return a3(supplier)
                }
                return c3(supplier)
            }
            return supplier
        }
        // Builds a message from messageSchema.e through k.b and lets m read the bytes from
        // position up to limit with endGroup. It then calls d on the message, stores the message
        // in registers.c and returns the position that m returned.
        fun mergeMessage(schema: s6<*>, bytes: ByteArray, position: Int, limit: Int, endGroup: Int, registers: s3): Int {
            @Suppress("UNCHECKED_CAST")
            val messageSchema = schema as g6<Any>
            val message = messageSchema.k.b(messageSchema.e)
            val result = messageSchema.m(message, bytes, position, limit, endGroup, registers)
            messageSchema.d(message)
            registers.c = message
            return result
        }
        // Applies the same rule as equalsNullable in one expression.
        fun objectsEqual(@NullableDecl obj: Any?, @NullableDecl obj2: Any?): Boolean {
            return obj === obj2 || (obj != null && obj.equals(obj2))
        }
        // Reads one field for the given tag at position, adds it to fields under that tag and
        // returns the position after it. The low three bits of tag give the wire type and the rest
        // give the field number, which must not be 0.
        fun parseUnknownField(tag: Int, bytes: ByteArray, position: Int, limit: Int, fields: f7, registers: s3): Int {
            var current = position
            if (tag ushr 3 == 0) {
                throw e5.c()
            }
            val wireType = tag and 7
            if (wireType == 0) {
                val next = readVarint64(bytes, current, registers)
                // Wire type 0 is a varint read by readVarint64, and its value is taken from
                // registers.b.
                fields.a(tag, registers.b)
                return next
            }
            if (wireType == 1) {
                // Wire type 1 is eight little-endian bytes; type 5, further down, is four.
                fields.a(tag, readLittleEndianLong(bytes, current))
                return current + 8
            }
            if (wireType == 2) {
                // Wire type 2 is a length-prefixed byte run. A negative length, or one running
                // past the end of the array, throws; a zero length stores t3.g rather than calling
                // t3.l.
                val start = readVarint32(bytes, current, registers)
                val length = registers.a
                if (length < 0) {
                    throw e5.b()
                }
                if (length > bytes.size - start) {
                    throw e5.a()
                }
                fields.a(tag, if (length == 0) t3.g else t3.l(bytes, start, length))
                return start + length
            }
            if (wireType == 3) {
                val group = f7.c()
                // Wire type 3 starts a group whose end tag has the same field number with wire
                // type 4; e.g. tag 11 expects end tag 12. Inner fields are parsed recursively into
                // a new f7 from f7.c(), which is then added as the group's value.
                val endTag = (tag and 7.inv()) or 4
                var innerTag = 0
                while (current < limit) {
                    current = readVarint32(bytes, current, registers)
                    innerTag = registers.a
                    if (innerTag == endTag) {
                        break
                    }
                    current = parseUnknownField(innerTag, bytes, current, limit, group, registers)
                }
                // Running out of input before the end tag, or going past limit, throws e5.d().
                if (current > limit || innerTag != endTag) {
                    throw e5.d()
                }
                fields.a(tag, group)
                return current
            }
            if (wireType == 5) {
                fields.a(tag, readLittleEndianInt(bytes, current))
                return current + 4
            }
            // Wire type 4 on its own, and wire types 6 and 7, are rejected here.
            throw e5.c()
        }
        // Double and Long keep their types under the key value; every other object, Int and
        // Boolean included, is stored as its toString text, e.g. 5 becomes the string 5.
        fun putValue(bundle: Bundle, obj: Any) {
            if (obj is Double) {
                bundle.putDouble("value", obj)
            } else {
                if (obj is Long) {
                    bundle.putLong("value", obj)
                    return
                }
                bundle.putString("value", obj.toString())
            }
        }
        // A size of 0, as written by the writeNull branch of writeBinder, yields null. Otherwise
        // the binder is read and the position is set to the recorded end, so any bytes the read
        // did not consume are skipped.
        fun readBinder(parcel: Parcel, position: Int): IBinder? {
            val size = readSize(parcel, position)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val strongBinder = parcel.readStrongBinder()
            parcel.setDataPosition(dataPosition + size)
            return strongBinder
        }
        // Requires a size of exactly 4 and treats any non-zero int as true.
        fun readBoolean(parcel: Parcel, position: Int): Boolean {
            checkHeaderSize(parcel, position, 4)
            return parcel.readInt() != 0
        }
        // The byte is stored as a full int, and toByte keeps only the low eight bits, so 300 reads
        // back as 44.
        fun readByte(parcel: Parcel, position: Int): Byte {
            checkHeaderSize(parcel, position, 4)
            val internal: Int = parcel.readInt()
            return internal.toByte()
        }
        // Reads a varint length into registers.a, then stores the following bytes in registers.c.
        // A zero length stores t3.g, a negative length throws e5.b(), and a length past the array
        // end throws e5.a().
        fun readBytes(bytes: ByteArray, position: Int, registers: s3): Int {
            val start = readVarint32(bytes, position, registers)
            val length = registers.a
            if (length < 0) {
                throw e5.b()
            }
            if (length > bytes.size - start) {
                throw e5.a()
            }
            if (length == 0) {
                registers.c = t3.g
                return start
            } else {
                registers.c = t3.l(bytes, start, length)
                return start + length
            }
        }
        // Uses the same size-0 and skip-to-end handling as readBinder, for a Bundle.
        fun readBundle(parcel: Parcel, position: Int): Bundle? {
            val size = readSize(parcel, position)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val bundle = parcel.readBundle()
            parcel.setDataPosition(dataPosition + size)
            return bundle
        }
        fun readFloat(parcel: Parcel, position: Int): Float {
            checkHeaderSize(parcel, position, 4)
            return parcel.readFloat()
        }
        // Size 0 means null; otherwise the size must be 4, matching writeFloatObject, whose header
        // id or 0x40000 carries 4 in its high half.
        fun readFloatObject(parcel: Parcel, floatObjPosition: Int): Float? {
            val size = readSize(parcel, floatObjPosition)
            if (size == 0) {
                return null
            }
            checkSize(parcel, floatObjPosition, size, 4)
            return parcel.readFloat()
        }
        fun readInt(parcel: Parcel, position: Int): Int {
            checkHeaderSize(parcel, position, 4)
            return parcel.readInt()
        }
        // Size-prefixed like readBinder; the array read by createIntArray carries its own element
        // count inside the payload.
        fun readIntArray(parcel: Parcel, position: Int): IntArray? {
            val size = readSize(parcel, position)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val createIntArray = parcel.createIntArray()
            parcel.setDataPosition(dataPosition + size)
            return createIntArray
        }
        // Reads the least significant byte first, so bytes 1, 2, 3, 4 give 67305985; each byte is
        // masked to 0..255 so its sign does not spread into higher bits.
        fun readLittleEndianInt(bytes: ByteArray, position: Int): Int {
            return bytes[position].toInt() and 255 or (bytes[position + 1].toInt() and 255 shl 8) or (bytes[position + 2].toInt() and 255 shl 16) or (bytes[position + 3].toInt() and 255 shl 24)
        }
        // Applies readLittleEndianInt's rule over eight bytes, shifting each masked byte by a
        // further 8 bits.
        fun readLittleEndianLong(bytes: ByteArray, position: Int): Long {
            val i = bytes[position].toLong() and 255 or (bytes[position + 1].toLong() and 255 shl 8) or (bytes[position + 2].toLong() and 255 shl 16) or (bytes[position + 3].toLong() and 255 shl 24) or (bytes[position + 4].toLong() and 255 shl 32) or (bytes[position + 5].toLong() and 255 shl 40) or (bytes[position + 6].toLong() and 255 shl 48) or (bytes[position + 7].toLong() and 255 shl 56)
            return i
        }
        // Requires a size of exactly 8.
        fun readLong(parcel: Parcel, position: Int): Long {
            checkHeaderSize(parcel, position, 8)
            return parcel.readLong()
        }
        // Reads a length-prefixed message into registers.c and returns the position after it.
        fun readMessage(schema: s6<*>, bytes: ByteArray, position: Int, limit: Int, registers: s3): Int {
            // A non-negative first byte is the whole length; otherwise readVarint32Slow continues
            // from the next byte and leaves the length in registers.a.
            var start = position + 1
            var length = bytes[position].toInt()
            if (length < 0) {
                start = readVarint32Slow(length, bytes, start, registers)
                length = registers.a
            }
            // The payload must fit between start and limit, so a message cannot read past its
            // enclosing bound; e.g. length 10 at start 95 with limit 100 throws e5.a().
            if (length < 0 || length > limit - start) {
                throw e5.a()
            }
            @Suppress("UNCHECKED_CAST")
            val messageSchema = schema as s6<Any>
            val message = messageSchema.a()
            val end = length + start
            // Reads exactly the bytes from start up to end into the new message, so end, the
            // return value, is where the next field begins.
            messageSchema.i(message, bytes, start, end, registers)
            messageSchema.d(message)
            registers.c = message
            return end
        }
        // Size-prefixed; after creator.createFromParcel the position jumps to the recorded end, so
        // a creator that reads less than was written does not shift later fields.
        fun <T : Parcelable> readParcelable(parcel: Parcel, position: Int, creator: Parcelable.Creator<T>): T? {
            val size = readSize(parcel, position)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val createFromParcel = creator.createFromParcel(parcel)
            parcel.setDataPosition(dataPosition + size)
            return createFromParcel
        }
        // Reads a varint byte count, then reads varints until that many bytes are used, adding
        // each through k; a last varint that crosses the end leaves current past end and throws
        // e5.a().
        fun readPackedVarints(bytes: ByteArray, position: Int, list: b5<*>, registers: s3): Int {
            val packedList = list as x4
            var current = readVarint32(bytes, position, registers)
            val end = current + registers.a
            while (current < end) {
                current = readVarint32(bytes, current, registers)
                packedList.k(registers.a)
            }
            if (current != end) {
                throw e5.a()
            }
            return current
        }
        // Size-prefixed like readBinder; the value comes from Parcel.readString.
        fun readParcelString(parcel: Parcel, parcelStringPosition: Int): String? {
            val size = readSize(parcel, parcelStringPosition)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val readString = parcel.readString()
            parcel.setDataPosition(dataPosition + size)
            return readString
        }
        // Collects consecutive unpacked entries of one field: after each value it reads the next
        // tag and continues only when the tag equals repeatableInt32Field. On a different tag it
        // returns the position before that tag, so the caller reads it again; at limit it stops at
        // once.
        fun readRepeatedInt32(repeatableInt32Field: Int, bytes: ByteArray, position: Int, limit: Int, list: b5<*>, registers: s3): Int {
            val intList = list as x4
            var current = readVarint32(bytes, position, registers)
            while (true) {
                intList.k(registers.a)
                if (current >= limit) {
                    return current
                }
                val next = readVarint32(bytes, current, registers)
                if (repeatableInt32Field != registers.a) {
                    break
                }
                current = readVarint32(bytes, next, registers)
            }
            return current
        }
        // Runs the same loop as readRepeatedInt32 for messages: each readMessage result is taken
        // from registers.c and added, and a different next tag ends the run at the position before
        // it.
        fun readRepeatedMessage(schema: s6<*>, tag: Int, bytes: ByteArray, position: Int, limit: Int, list: b5<*>, registers: s3): Int {
            var current = readMessage(schema, bytes, position, limit, registers)
            while (true) {
                @Suppress("UNCHECKED_CAST")
                val messages = list as MutableList<Any?>
                messages.add(registers.c)
                if (current >= limit) {
                    return current
                }
                val next = readVarint32(bytes, current, registers)
                if (tag != registers.a) {
                    break
                }
                current = readMessage(schema, bytes, next, limit, registers)
            }
            return current
        }
        // The size sits in the high half of the header, or in the next int when that half is 0xffff.
        fun readSize(parcel: Parcel, header: Int): Int {
            return if (header and -65536 != -65536) header shr 16 and 65535 else parcel.readInt()
        }
        // Decodes a length-prefixed string with the charset w4.a; a zero length gives an empty
        // string, and a negative length throws e5.b().
        fun readString(bytes: ByteArray, position: Int, registers: s3): Int {
            val start = readVarint32(bytes, position, registers)
            val length = registers.a
            if (length < 0) {
                throw e5.b()
            }
            if (length == 0) {
                registers.c = ""
                return start
            }
            registers.c = String(bytes, start, length, w4.a)
            return start + length
        }
        // Size-prefixed like readBinder; the list comes from createStringArrayList.
        fun readStringList(parcel: Parcel, position: Int): ArrayList<String>? {
            val size = readSize(parcel, position)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val list = parcel.createStringArrayList()
            parcel.setDataPosition(dataPosition + size)
            return list
        }
        // Works like readString, except that the bytes are decoded by n7.a.c instead of the String
        // constructor.
        fun readStringRequireUtf8(bytes: ByteArray, position: Int, registers: s3): Int {
            val start = readVarint32(bytes, position, registers)
            val length = registers.a
            if (length < 0) {
                throw e5.b()
            }
            if (length == 0) {
                registers.c = ""
                return start
            }
            registers.c = n7.a.c(bytes, start, length)
            return start + length
        }
        // Size-prefixed like readBinder; createTypedArray builds each element with creator, and
        // readTypedList below does the same into an ArrayList.
        fun <T> readTypedArray(parcel: Parcel, position: Int, creator: Parcelable.Creator<T>): Array<T>? {
            val size = readSize(parcel, position)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val typedArray = parcel.createTypedArray(creator)
            parcel.setDataPosition(dataPosition + size)
            return typedArray
        }
        fun <T> readTypedList(parcel: Parcel, position: Int, creator: Parcelable.Creator<T>): ArrayList<T>? {
            val size = readSize(parcel, position)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val typedArrayList = parcel.createTypedArrayList(creator)
            parcel.setDataPosition(dataPosition + size)
            return typedArrayList
        }
        // Takes a fast path for single-byte varints 0 to 127; a byte with the high bit set goes to
        // readVarint32Slow, which continues at the next position.
        fun readVarint32(bytes: ByteArray, position: Int, registers: s3): Int {
            val next = position + 1
            val value = bytes[position]
            if (value >= 0) {
                registers.a = value.toInt()
                return next
            }
            return readVarint32Slow(value.toInt(), bytes, next, registers)
        }
        // Continues a varint whose first byte had the high bit set; bytes past the fifth are skipped.
        fun readVarint32Slow(firstByte: Int, bytes: ByteArray, position: Int, registers: s3): Int {
            // Each byte gives seven bits, low group first. For 300 encoded as -84, 2, the first
            // byte gives 44; the second byte is non-negative, so tail is 2 shl 7 = 256,
            // registers.a becomes 300 and the position after the second byte is returned.
            var result = firstByte and 0x7f
            var index = position + 1
            val second = bytes[position]
            val tail: Int
            if (second < 0) {
                var partial = result or ((second.toInt() and 0x7f) shl 7)
                var next = index + 1
                val third = bytes[index]
                // A non-negative third byte ends a three-byte varint; its bits go in at shift 14,
                // and the position after it is returned.
                if (third >= 0) {
                    registers.a = partial or (third.toInt() shl 14)
                    return next
                }
                result = partial or ((third.toInt() and 0x7f) shl 14)
                index = next + 1
                val fourth = bytes[next]
                if (fourth < 0) {
                    partial = result or ((fourth.toInt() and 0x7f) shl 21)
                    next = index + 1
                    val fifth = bytes[index]
                    if (fifth < 0) {
                        val value = partial or ((fifth.toInt() and 0x7f) shl 28)
                        // Past the fifth byte only the position moves: bytes are read until one is
                        // non-negative, without changing the value, so a negative number sent as a
                        // ten-byte varint still yields its low 32 bits.
                        while (true) {
                            val after = next + 1
                            if (bytes[next] >= 0) {
                                registers.a = value
                                return after
                            }
                            next = after
                        }
                    }
                    registers.a = partial or (fifth.toInt() shl 28)
                    return next
                }
                tail = fourth.toInt() shl 21
            } else {
                tail = second.toInt() shl 7
            }
            registers.a = result or tail
            return index
        }
        // Reads as many bytes as the varint needs, 7 bits each, into registers.b; e.g. -84, 2
        // gives 300 as in the 32-bit reader, and a non-negative first byte returns at once.
        fun readVarint64(bytes: ByteArray, position: Int, registers: s3): Int {
            val afterFirst = position + 1
            val first = bytes[position].toLong()
            if (first >= 0L) {
                registers.b = first
                return afterFirst
            }
            var index = afterFirst + 1
            var current = bytes[afterFirst]
            var result = (first and 0x7fL) or ((current.toInt() and 0x7f).toLong() shl 7)
            var shift = 7
            // Loops while the last byte read has its high bit set, adding 7 to the shift for each
            // further byte.
            while (current < 0) {
                current = bytes[index]
                shift += 7
                result = result or ((current.toInt() and 0x7f).toLong() shl shift)
                index++
            }
            registers.b = result
            return index
        }
        // Removes the view with id errorFragment only when it is a direct child of group; a match
        // deeper in the tree, or no match, leaves the group unchanged.
        @JvmStatic
        fun removeErrorFragment(group: ViewGroup) {
            val indexOfChild = group.indexOfChild(group.findViewById<LinearLayout>(R.id.errorFragment))
            if (indexOfChild != -1) {
                group.removeViewAt(indexOfChild)
            }
        }
        // Returns the value as non-null; on null the message is converted with toString, so a null
        // message gives the text null.
        @EnsuresNonNull("#1")
        fun <T> requireNonNull(value: T?, errorMessage: Any?): T {
            if (value == null) {
                throw NullPointerException(errorMessage.toString())
            }
            return value
        }
        // Calls the File permission setters in this order: it clears read and write for everyone,
        // then grants both to the owner. Each failure is passed to monitor.i.a, and the next step
        // still runs.
        fun restrictDatabasePermissions(monitor: f.e.a.c.j.b.s3?, database: SQLiteDatabase) {
            if (monitor == null) {
                throw IllegalArgumentException("Monitor must not be null")
            }
            val file = File(database.path)
            if (!file.setReadable(false, false)) {
                monitor.i.a("Failed to turn off database read permission")
            }
            if (!file.setWritable(false, false)) {
                monitor.i.a("Failed to turn off database write permission")
            }
            if (!file.setReadable(true, true)) {
                monitor.i.a("Failed to turn on database read permission for owner")
            }
            if (!file.setWritable(true, true)) {
                monitor.i.a("Failed to turn on database write permission for owner")
            }
        }
        // Repeats the request while the response carries a redirect URL, at most requestCount times.
        fun <TInput, TResult, TException : Throwable> retryWithRedirects(
            requestCount: Int,
            input: TInput,
            rpc: f.e.a.a.i.b<TInput, TResult, TException>,
            retryStrategy: f.e.a.a.j.s.a<TInput, TResult>
        ): TResult {
            // Calls rpc.a, and while the result's b field holds a redirect URL, builds a new
            // f.e.a.a.i.d.a from that URL plus the previous request's b and c, then calls again.
            // With requestCount 3 and endless redirects, rpc.a runs three times and the third
            // result is returned; a count below 1 makes one call with no casts.
            var remaining = requestCount
            if (remaining < 1) {
                return rpc.a(input)
            }
            var result: TResult
            var redirectedRequest: TInput? = input
            do {
                @Suppress("UNCHECKED_CAST")
                result = rpc.a(redirectedRequest as TInput)
                val currentRequest = redirectedRequest as f.e.a.a.i.d.a
                val response = result as f.e.a.a.i.d.b
                val redirectUrl = response.b
                // Each redirect is logged at debug level under
                // TransportRuntime.CctTransportBackend.
                if (redirectUrl != null) {
                    logDebug("CctTransportBackend", "Following redirect to: %s", redirectUrl)
                    @Suppress("UNCHECKED_CAST")
                    redirectedRequest = f.e.a.a.i.d.a(response.b, currentRequest.b, currentRequest.c) as TInput
                } else {
                    redirectedRequest = null
                }
            } while (redirectedRequest != null && --remaining >= 1)
            return result
        }
        // Runs supplier.a() once. Only if it throws SecurityException is the Binder calling
        // identity cleared and supplier.a() run a second time, with the identity restored in
        // finally even if that retry throws; other exceptions pass straight out of the first call.
        fun <V> runWithClearedIdentity(supplier: d2<V>): V {
            try {
                return supplier.a()
            } catch (e: SecurityException) {
                val clearCallingIdentity = Binder.clearCallingIdentity()
                try {
                    return supplier.a()
                } finally {
                    Binder.restoreCallingIdentity(clearCallingIdentity)
                }
            }
        }
        // Installs an EnterKeyListener holding the action and the field; setOnKeyListener replaces
        // any key listener set before.
        @JvmStatic
        fun setOnEnterListener(context: EditText, action: (String) -> Unit) {
            val onKeyListener = EnterKeyListener(action, context)
            context.setOnKeyListener(onKeyListener)
        }
        // Hides the visible children and shows the error layout with a retry button.
        @JvmStatic
        fun showErrorView(view: ViewGroup, error: String?, retry: Function0<Unit>) {
            // The layout is inflated before the duplicate check, with a null root, so it has no
            // layout params until addView supplies the parent's defaults.
            val wasVisible = ArrayList<View>()
            val inflater = LayoutInflater.from(view.getContext())
            val errView = inflater.inflate(R.layout.fragment_error, null, false)
            // Allows at most one error layout per group: if a view with id errorFragment is
            // already a direct child, nothing changes.
            if (view.indexOfChild(view.findViewById<LinearLayout>(R.id.errorFragment)) != -1) {
                return
            }
            // Every VISIBLE child (0) is set to GONE (8) and recorded in wasVisible, which
            // RetryListener receives; children that were already hidden are not recorded.
            for (index in 0..view.childCount-1) {
                if(view.getChildAt(index).visibility == 0){
                    view.getChildAt(index).visibility = 8
                    wasVisible.add(view.getChildAt(index))
                }
            }
            // The error layout is added after the loop, so it is not hidden itself, and it becomes
            // the last child.
            view.addView(errView)
            // A non-empty error is shown in tv_error_reason and bound to detailsButton through
            // DetailsListener; a null or empty error hides both views.
            if (error != null && error.length > 0) {
                errView.findViewById<AppCompatTextView>(R.id.tv_error_reason).text = error
                errView.findViewById<AppCompatTextView>(R.id.tv_error_reason).visibility = 0
                errView.findViewById<AppCompatTextView>(R.id.detailsButton).setOnClickListener(DetailsListener(view,error))
            } else {
                errView.findViewById<AppCompatTextView>(R.id.tv_error_reason).visibility = 8
                errView.findViewById<AppCompatTextView>(R.id.detailsButton).visibility = 8
            }
            errView.findViewById<AppCompatTextView>(R.id.retryButton).setOnClickListener(RetryListener(view, errView, wasVisible, retry))
            // When error equals the no_connection string in the current language, detailsButton is
            // hidden and noConnectionContainer is shown in place of errorContainer.
            if (error == view.getContext()
                    .getResources()
                    .getString(R.string.no_connection)) {
                errView.findViewById<AppCompatTextView>(R.id.detailsButton).visibility = 8
                errView.findViewById<LinearLayout>(R.id.noConnectionContainer).setVisibility(0)
                errView.findViewById<LinearLayout>(R.id.errorContainer).setVisibility(8)
            }
            if (view is ConstraintLayout) {
                // The cast works only because addView has already given errView
                // ConstraintLayout.LayoutParams; its start and end are then tied to the group's
                // own id.
                val paramsFragment = errView.getLayoutParams() as ConstraintLayout.LayoutParams
                paramsFragment.startToStart = view.getId()
                paramsFragment.endToEnd = view.getId()
                errView.requestLayout()
            }
        }
        // Shows the soft keyboard only when requestFocus succeeds; flag 1 is
        // InputMethodManager.SHOW_IMPLICIT, and a missing service is skipped through the as? cast.
        @JvmStatic
        fun showKeyboard(text: EditText) {
            if (text.requestFocus()) {
                val manager = text.context.getSystemService("input_method") as? InputMethodManager
                if (manager != null) {
                    manager.showSoftInput(text, 1)
                }
            }
        }
        // LENGTH_SHORT here and LENGTH_LONG in showToast are the only difference between the two.
        @JvmStatic
        fun showShortToast(
            message: String,
            context: Context
        ): Unit {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
        @JvmStatic
        fun showToast(
            message: String,
            context: Context
        ): Unit {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
        // Moves past a field's payload using the size from its header, without reading the
        // payload.
        fun skipField(parcel: Parcel, position: Int): Unit {
            val size = readSize(parcel, position)
            parcel.setDataPosition(parcel.dataPosition() + size)
        }
        // Uses the same wire-type dispatch as parseUnknownField but stores nothing; it only
        // returns the position after the field, and groups are skipped recursively up to the
        // matching end tag.
        fun skipUnknownField(tag: Int, bytes: ByteArray, position: Int, limit: Int, registers: s3): Int {
            var current = position
            if (tag ushr 3 == 0) {
                throw e5.c()
            }
            val wireType = tag and 7
            if (wireType == 0) {
                return readVarint64(bytes, current, registers)
            }
            if (wireType == 1) {
                return current + 8
            }
            // readVarint32 returns the position after the length prefix, and adding registers.a
            // jumps over the payload.
            if (wireType == 2) {
                return readVarint32(bytes, current, registers) + registers.a
            }
            if (wireType == 3) {
                val endTag = (tag and 7.inv()) or 4
                var innerTag = 0
                while (current < limit) {
                    current = readVarint32(bytes, current, registers)
                    innerTag = registers.a
                    if (innerTag == endTag) {
                        break
                    }
                    current = skipUnknownField(innerTag, bytes, current, limit, registers)
                }
                if (current > limit || innerTag != endTag) {
                    throw e5.d()
                }
                return current
            }
            if (wireType == 5) {
                return current + 4
            }
            throw e5.c()
        }
        // Reads an object header and returns the end position of the object.
        fun validateObjectHeader(parcel: Parcel): Int {
            // The header's low 16 bits must match the fixed object id, and readSize may read one
            // more int, so the position recorded afterwards is where the payload starts.
            val header = parcel.readInt()
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (header.toChar() != '\u4f45') {
                val hexString = Integer.toHexString(header)
                throw f.e.a.c.d.m.s.b(
                    if (hexString.length != 0) "Expected object header. Got 0x" + hexString
                    else "Expected object header. Got 0x",
                    parcel)
            }
            val end = size + dataPosition
            // An end below the start means a negative or overflowing size, and an end beyond
            // dataSize means the parcel is shorter than the size claims; either case throws with
            // both positions in the message.
            if (end < dataPosition || end > parcel.dataSize()) {
                val builder = StringBuilder(54)
                builder.append("Size read is invalid start=")
                builder.append(dataPosition)
                builder.append(" end=")
                builder.append(end)
                throw f.e.a.c.d.m.s.b(builder.toString(), parcel)
            }
            return end
        }
        // A null or empty collection gives an already completed task holding null. Otherwise every
        // element is checked for null first, so a null task throws before any listener is
        // attached. Then one n_2, created with the collection size and the returned h0, is
        // registered on each task through addListeners.
        fun whenAllSucceed(collection: Collection<f.e.a.c.m.i_2<*>>?): f.e.a.c.m.i_2<Void?> {
            if (collection != null && !collection.isEmpty()) {
                for (task in collection) {
                    Objects.requireNonNull(task, "null tasks are not accepted")
                }
                val completion = h0<Void?>()
                val counter = n_2(collection.size, completion)
                for (task in collection) {
                    addListeners(task, counter)
                }
                return completion
            }
            return completedTask(null)
        }
        // With a null binder and writeNull set, only a header of size 0 is written, so readBinder
        // returns null; without writeNull nothing is written and the field is absent. A non-null
        // binder is framed by beginHeader and finishHeader.
        fun writeBinder(parcel: Parcel, id: Int, binder: IBinder?, writeNull: Boolean) {
            if (binder == null) {
                if (writeNull) {
                    parcel.writeInt(id or 0)
                }
                return
            }
            val start = beginHeader(parcel, id)
            parcel.writeStrongBinder(binder)
            finishHeader(parcel, start)
        }
        // Follows the same null and framing rules as writeBinder.
        fun writeBundle(parcel: Parcel, id: Int, bundle: Bundle?, writeNull: Boolean) {
            if (bundle == null) {
                if (writeNull) {
                    parcel.writeInt(id or 0)
                }
                return
            }
            val start = beginHeader(parcel, id)
            parcel.writeBundle(bundle)
            finishHeader(parcel, start)
        }
        // Puts the size inside the header instead of calling beginHeader: id or 0x40000 places 4,
        // the float's byte count, in the high half; e.g. id 3 becomes header 262147.
        fun writeFloatObject(parcel: Parcel, id: Int, value: Float?, writeNull: Boolean) {
            if (value == null) {
                if (writeNull) {
                    parcel.writeInt(id or 0)
                }
                return
            }
            parcel.writeInt(id or 0x40000)
            parcel.writeFloat(value)
        }
        // Follows the same null and framing rules as writeBinder, with flags passed to
        // writeToParcel unchanged.
        fun writeParcelable(parcel: Parcel, id: Int, parcelable: Parcelable?, flags: Int, writeNull: Boolean) {
            if (parcelable == null) {
                if (writeNull) {
                    parcel.writeInt(id or 0)
                }
                return
            }
            val start = beginHeader(parcel, id)
            parcelable.writeToParcel(parcel, flags)
            finishHeader(parcel, start)
        }
        // Writes a presence marker and the parcelable, then patches the marker with its size.
        fun <T : Parcelable> writeParcelableWithSize(parcel: Parcel, parcelable: T, flags: Int) {
            val markerPosition = parcel.dataPosition()
            // This 1 is overwritten below with the element's byte count, so the int before each
            // element is its size; end - start leaves out this int itself.
            parcel.writeInt(1)
            val start = parcel.dataPosition()
            parcelable.writeToParcel(parcel, flags)
            val end = parcel.dataPosition()
            parcel.setDataPosition(markerPosition)
            parcel.writeInt(end - start)
            parcel.setDataPosition(end)
        }
        // Follows the same null and framing rules as writeBinder, for a String.
        fun writeString(parcel: Parcel, id: Int, value: String?, writeNull: Boolean) {
            if (value == null) {
                if (writeNull) {
                    parcel.writeInt(id or 0)
                }
                return
            }
            val start = beginHeader(parcel, id)
            parcel.writeString(value)
            finishHeader(parcel, start)
        }
        fun <T : Parcelable> writeTypedArray(parcel: Parcel, id: Int, parcelables: Array<out T?>?, flags: Int, writeNull: Boolean) {
            if (parcelables == null) {
                if (writeNull) {
                    parcel.writeInt(id or 0)
                }
                return
            }
            val start = beginHeader(parcel, id)
            val length = parcelables.size
            // The payload is the element count, then for each element either 0 for null, or a size
            // from writeParcelableWithSize followed by the element's bytes.
            parcel.writeInt(length)
            for (i in 0 until length) {
                val parcelable = parcelables[i]
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    writeParcelableWithSize(parcel, parcelable, flags)
                }
            }
            finishHeader(parcel, start)
        }
        // Uses the same layout as writeTypedArray, but every element is written with flags 0.
        fun <T : Parcelable> writeTypedList(parcel: Parcel, id: Int, list: List<T?>?, writeNull: Boolean) {
            if (list == null) {
                if (writeNull) {
                    parcel.writeInt(id or 0)
                }
                return
            }
            val start = beginHeader(parcel, id)
            val size = list.size
            parcel.writeInt(size)
            for (i in 0 until size) {
                val parcelable = list[i]
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    writeParcelableWithSize(parcel, parcelable, 0)
                }
            }
            finishHeader(parcel, start)
        }
    }
}
