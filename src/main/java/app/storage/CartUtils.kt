/*
 * Holds cart helpers: drawing a Code 128 barcode into an ImageView, pinning a date to an hour and
 * minute, finding a weekday's opening hours, and updating the id-to-quantity cart map kept as JSON
 * under "cartProducts" via StorageManager.
 */
package app.storage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import android.widget.Toast
import com.syderel.sa.main.stores.model.WorkingDayOpenHours
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.oned.Code128Writer
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Hashtable
import java.util.Locale

object CartUtils {

    /**
     * Null or empty barcodes return silently; encoding errors show a long Toast instead of being
     * thrown.
     */
    fun showBarcode(barcode: String?, iv: ImageView?, context: Context) {
        if (TextUtils.isEmpty(barcode)) return
        try {
            val hints = Hashtable<EncodeHintType, Any>()
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.L

            // The bitmap below is sized from the returned matrix, not from these requested
            // numbers.
            val bitMatrix = Code128Writer().encode(
                barcode,
                BarcodeFormat.CODE_128,
                970, 125, hints
            )
            val width = bitMatrix.width
            val height = bitMatrix.height
            val barcodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    barcodeBitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                }
            }
            iv?.setImageBitmap(barcodeBitmap)
        } catch (e: Exception) {
            Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Keeps dateTime's date, moved one day later if next; e.g. 23:40 on the 5th with hour 9, min
     * 0, next true gives 09:00:00.000 on the 6th.
     */
    fun atHourMinute(hour: Int, min: Int, next: Boolean, dateTime: Date): Date {
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = dateTime
        if (next) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = min
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time
    }

    /**
     * day is a Calendar weekday index, e.g. 2 selects "Mon", which matches a key "MON"
     * case-insensitively; returns null when the list is null or nothing matches.
     */
    fun findOpenHoursForDay(
        openHours: MutableList<WorkingDayOpenHours>?,
        day: Int
    ): WorkingDayOpenHours? {
        var oh: WorkingDayOpenHours? = null
        openHours?.let {
            val weekDays = DateFormatSymbols(Locale.US).shortWeekdays
            val currWeekday = weekDays[day]
            for (workingDay in it) {
                if (workingDay.key?.lowercase(Locale.US) == currWeekday.lowercase(Locale.US)) {
                    oh = workingDay
                    break
                }
            }
        }
        return oh
    }

    suspend fun updateCartCount(
        context: Context,
        id: Int,
        qty: Int,
        isAdd: Boolean = true,
        clearAll: Boolean = false
    ) {
        // clearAll overrides the other flags and drops the stored key entirely.
        if (clearAll) {
            StorageManager.remove("cartProducts")
            return
        }
        var existingMap = HashMap<Int, Int>()
        // Missing or empty stored text keeps the new empty map.
        StorageManager.read(context, "cartProducts")?.let {
            if (it.isNotEmpty()) {
                existingMap = Gson().fromJson<HashMap<Int, Int>>(
                    it,
                    CartMapTypeToken().type
                )
            }
        }
        // Adding replaces any earlier quantity for id rather than summing it.
        if (isAdd) {
            existingMap[id] = qty
        } else {
            existingMap.remove(id)
        }
        // The whole map is rewritten; e.g. stored {"3":1}, id 5, qty 2 writes {"3":1,"5":2}.
        val map = Gson().toJson(existingMap)
        StorageManager.write(
            context,
            "cartProducts", map
        )
    }
}
