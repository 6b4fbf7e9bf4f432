/*
 * Helper functions that each stand alone and share no state: two of them compute modular squares
 * of 64-bit values, and the rest handle path visiting, string and number formatting, parcel and
 * protobuf glue, color and bundle writes, error collection, and mapping small integer codes to
 * state names. b relies on c to multiply by 2^32 under the modulus, and calls it twice to reach
 * the 2^64 factor of the high half.
 */
package com.google.common.math

import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import com.google.android.gms.ads.internal.zzt
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.measurement.internal.zzgi
import com.google.common.primitives.UnsignedLongs
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.smaato.sdk.video.vast.parser.ParseError
import java.io.File
import java.nio.file.FileVisitResult
import java.nio.file.Path
import java.util.HashMap
import kotlin.jvm.internal.MutablePropertyReference1Impl

object i_2 {

    /** Calls [visitor]'s [accept][files.PathVisitor.accept] method for the given [path]. */
    @JvmStatic
    fun a(visitor: files.PathVisitor, path: Path): Boolean =
        visitor.accept(path, null) != FileVisitResult.TERMINATE

    /** Squares [m] modulo [p], splitting [m] into 32-bit halves unless [k] is 1. */
    @JvmStatic
    fun b(k: Int, m: Long, p: Long): Long {
        if (k == 1) {
            return m * m % p
        }
        // Writing m as a*2^32 + b gives m^2 = a^2*2^64 + 2ab*2^32 + b^2. Each term is reduced
        // separately so no product is ever formed at full width.
        val a = m ushr 32
        val b = m and 0xFFFFFFFFL
        val v1 = c(a * a, p)
        // If the product sets the sign bit, it is taken as unsigned and reduced rather than
        // treated as negative.
        var v2 = a * b * 2
        if (v2 < 0) {
            v2 = UnsignedLongs.remainder(v2, p)
        }
        // Shifting (a^2*2^32 + 2ab) left by 32 more bits gives the 2^64 and 2^32 terms together,
        // modulo p.
        val v1v2 = c(v1 + v2, p)
        val v3 = UnsignedLongs.remainder(b * b, p)
        // Comparing against p - v3 rather than summing first keeps v1v2 + v3 from overflowing, and
        // leaves a result below p.
        return if (v1v2 >= p - v3) {
            v1v2 + v3 - p
        } else {
            v1v2 + v3
        }
    }

    /** Shifts [n] left by 32 bits modulo [p]. */
    @JvmStatic
    fun c(n: Long, p: Long): Long {
        var result = n
        var i = 32
        while (true) {
            // Shifts by no more than the leading zero count, so no set bit is pushed out before
            // the next reduction. For example, n = 5 and p = 7 shift by 32 in one step, giving
            // 5*2^32 mod 7 = 6.
            val bits = i.coerceAtMost(java.lang.Long.numberOfLeadingZeros(result))
            result = UnsignedLongs.remainder(result.shl(bits), p)
            i -= bits
            if (i <= 0) {
                break
            }
        }
        return result
    }

    /**
     * Applies (value - oldMin) * newRange + newMin with no division by an old range. For example,
     * value 0.5, oldMin 0, newRange 10 and newMin 2 give 7.
     */
    @JvmStatic
    fun d(value: Float, oldMin: Float, newRange: Float, newMin: Float): Float {
        return ((value - oldMin) * newRange + newMin)
    }

    /**
     * Counts the digits of i, including any minus sign, and adds i2, so e(-42, 3) is 6.
     */
    @JvmStatic
    fun e(i: Int, i2: Int): Int = i.toString().length + i2

    @JvmStatic
    fun f(i: Int, i2: Int, i3: String): Int = i3.length + i + i2

    /**
     * Recycles the parcel after reading the binder, so the caller must not touch it afterwards.
     */
    @JvmStatic
    fun g(parcel: Parcel): IObjectWrapper {
        val wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
        parcel.recycle()
        return wrapper
    }

    /**
     * Attaches the protobuf field tag num to the descriptor being built.
     */
    @JvmStatic
    fun h(num: Int, builder: FieldDescriptor.Builder): FieldDescriptor =
        builder.withProperty(AtProtobuf.builder().tag(num).build()).build()

    /**
     * Counts from the end, so offset 1 gives the last element. An offset of 0 or one above the
     * size throws IndexOutOfBoundsException.
     */
    @JvmStatic
    fun i(offset: Int, list: ArrayList<*>): Any? = list[list.size - offset]

    /**
     * For example, j(3, 4, "a=", ", b=") gives "a=3, b=4".
     */
    @JvmStatic
    fun j(i: Int, i2: Int, head: String, tail: String): String =
        StringBuilder(head).append(i).append(tail).append(i2).toString()

    /**
     * Appends to the caller's builder, so the result also holds any text already in sb, and sb
     * stays changed.
     */
    @JvmStatic
    fun k(i: Int, i2: Int, head: String, tail: String, sb: StringBuilder): String =
        sb.append(head).append(i).append(tail).append(i2).toString()

    @JvmStatic
    fun l(i: Int, head: String): String = StringBuilder(head).append(i).toString()

    @JvmStatic
    fun m(i: Int, head: String, tail: String): String =
        StringBuilder(head).append(i).append(tail).toString()

    @JvmStatic
    fun n(file: File, head: String): String =
        StringBuilder(head).append(file).toString()

    /**
     * Uses the runtime class name, so an Int argument gives "java.lang.Integer" followed by
     * suffix.
     */
    @JvmStatic
    fun o(suffix: String, number: Number): String = number.javaClass.name + suffix

    @JvmStatic
    fun p(head: String, tail: String): String = StringBuilder(head).append(tail).toString()

    @JvmStatic
    fun q(head: String, middle: String, tail: String): String =
        StringBuilder(head).append(middle).append(tail).toString()

    /**
     * The reflection argument is ignored, and only the first four values reach the property
     * reference.
     */
    @JvmStatic
    fun r(
        clazz: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        @Suppress("UNUSED_PARAMETER")
        reflection: kotlin.jvm.internal.j_2
    ): MutablePropertyReference1Impl {
        val impl = MutablePropertyReference1Impl(clazz, name, signature, flags)
        return impl
    }

    /**
     * Color.rgb sets alpha to fully opaque. An existing entry under key is overwritten.
     */
    @JvmStatic
    fun s(r: Int, g: Int, b: Int, map: HashMap<String, Int>, key: String) {
        map[key] = Color.rgb(r, g, b)
    }

    @JvmStatic
    fun t(bundle: Bundle, key: String) {
        bundle.putLong(key, zzt.zzk().currentTimeMillis())
    }

    @JvmStatic
    fun u(service: zzgi, message: String) {
        service.zzaz().zzd().zza(message)
    }

    /**
     * msg and exc are wrapped in a new Exception with exc as its cause, and the resulting
     * ParseError is appended to the caller's list.
     */
    @JvmStatic
    fun v(msg: String, exc: Exception, tag: String, errorHolder: MutableList<Any>) {
        errorHolder.add(ParseError.buildFrom(tag, Exception(msg, exc)))
    }

    @JvmStatic
    fun w(head: String, tail: String): String = "$head$tail"

    @JvmStatic
    fun x(head: String, middle: String, tail: String): String = "$head$middle$tail"

    /**
     * Codes outside 1 to 4 yield the four-character string "null", not a null reference.
     */
    @JvmStatic
    fun y(i: Int): String = when (i) {
        1 -> "UNINITIATED"
        2 -> "CHALLENGE_RECEIVED"
        3 -> "TOKEN_GENERATED"
        4 -> "FAILED"
        else -> "null"
    }

    /**
     * Codes outside 1 to 6 yield the string "null", as in y.
     */
    @JvmStatic
    fun z(i: Int): String = when (i) {
        1 -> "INITIALIZE"
        2 -> "RESOURCE_CACHE"
        3 -> "DATA_CACHE"
        4 -> "SOURCE"
        5 -> "ENCODE"
        6 -> "FINISHED"
        else -> "null"
    }
}
