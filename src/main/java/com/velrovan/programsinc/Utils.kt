/*
 * Holds app-wide mutable state in a companion object: preference key strings, back-navigation
 * screen flags, font and theme defaults, and lateinit references to the activity and view models
 * that other screens read and write directly. It also provides helpers for a stable device
 * identifier and for tablet detection. The lateinit fields must be assigned before any code reads
 * them.
 */
package com.velrovan.programsinc

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.net.Uri
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager
import android.webkit.ValueCallback
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.velrovan.programsinc.API.ApiViewModel
import com.velrovan.programsinc.RoomDB.RoomVM.CategoryVM
import com.velrovan.programsinc.RoomDB.RoomVM.QuestionCATVM
import com.velrovan.programsinc.Screens.CommonViewModel
import java.nio.charset.Charset
import java.util.UUID
import kotlin.math.roundToInt

class Utils {
    companion object {

        var ScreenBackCondition = ""

        /**
         * Reading this or any other lateinit field before it is assigned throws
         * UninitializedPropertyAccessException, so startup must set them before screens use them.
         */
        lateinit var activity: MainActivity
        var sharedhelper = sharedHelper()

        var screenFlag = "screenFlag"
        var detailBackScreenFlag = "backScreenFlag22"
        var backScreenFlag = "home"
        var backScreenFlag1 = "QuestionList"
        var libraryBackScreenFlag = "library"
        var feedbackScreenFlag = 0
        var settingBackScreenFlag = 0
        var catTemp3ScreenFlag = 0
        var category_id = "category_id"
        var category_name = "category_name"
        var questionId = "questionId"
        var questionVersion = "questionVersion"
        var totalQuestIndex = 0
        var DAILY_NOTIFICATION = "notification"
        var exactAlarm = "exactAlarm"
        var alertMSG = "alertMSG"
        var theme_Color = "#DFAB29"


        lateinit var apiVmObj : ApiViewModel
        var initialOffset = 0

        lateinit var categoryDbVmObj : CategoryVM
        lateinit var questionCATDbVmObj : QuestionCATVM

        /* Font settings */
        var styleCatValue = "styleCatValue"
        var styleQuestValue = "styleQuestValue"
        var styleDesValue = "styleDesValue"
        var fontsize = "size"
        var font_size = "20"
        var font_height = "1"
        var font_space = "font_space"
        var font_family = "Times New Roman"

        /* List text style (question list templates 7 and 8) */
        var fontSizeStyle = 16
        var selectedFontFamily: FontFamily = FontFamily.Default
        var selectedFontStyle: FontWeight = FontWeight.Normal
        /**
         * Both hex literals exceed Int range, so Kotlin infers Long; as ARGB values they are
         * opaque white here and opaque black below.
         */
        var selectedBackgroundColor = 0xFFFFFFFF
        var selectedFontStyleColor = 0xFF000000

        /* Dark Mode */
        var darkMode = "darkMode"
        var timeCheck = "timeCheck"

        /* Daily Notification*/
        var notification_on_off = "notification_on_off"
        var inihour = "inihour"
        var inimit = "inimit"
        var noti_qid = "noti_qid"

        /**
         * Ends with "id=", so a package name must be appended to form a store link.
         */
        const val APP_URL = "https://play.google.com/store/apps/details?id="

        // File Upload
        var mFilePathCallback: ValueCallback<Array<Uri>>? = null
        val KEY_UPLOAD_IMAGE = 100

        /**
         * Converts ANDROID_ID to UTF-8 bytes and hashes it with UUID.nameUUIDFromBytes, a
         * name-based MD5 UUID. The same ANDROID_ID therefore always yields the same UUID string.
         */
        fun GetDevice_UDID(activity: MainActivity): String {
            val id = Settings.Secure.getString(
                activity.getContentResolver(), Settings.Secure.ANDROID_ID
            )
            val charset = Charset.forName("utf8")
            val bytes = id.toByteArray(charset)
            val uuid = UUID.nameUUIDFromBytes(bytes).toString()
            return uuid
        }

        /**
         * Uses the full physical display size, system bars included, converted to dp. Both
         * thresholds must pass. Example: 1080x2400 px at 420 dpi gives 411 by 914 dp, and since
         * 411 is not above 480 the result is false.
         */
        fun isTabDevice(context: Context): Boolean {
            var widthInDp = 0
            var heightInDp = 0
            val mDisplay = Point()
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

            wm.defaultDisplay.getRealSize(mDisplay)

            widthInDp = pxToDp(wm, mDisplay.x)
            heightInDp = pxToDp(wm, mDisplay.y)
            val smallestWidth = Math.min(widthInDp, heightInDp)
            val largestWidth = Math.max(widthInDp, heightInDp)

            return smallestWidth > 480 && largestWidth > 640
        }

        /**
         * Computes dp as px times 160 divided by densityDpi, then rounds to the nearest integer.
         * For example, 1080 px at 480 dpi gives 360 dp.
         */
        fun pxToDp(windowManager: WindowManager, px: Int): Int {
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getRealMetrics(metrics)
            return (px.toFloat() / metrics.densityDpi * 160).roundToInt()
        }


        /**
         * Reads the system Resources metrics rather than a Context, so no Context parameter is
         * needed.
         */
        fun getScreenHeight(): Int {
            return Resources.getSystem().displayMetrics.heightPixels
        }

        fun getScreenWidth(): Int {
            return Resources.getSystem().displayMetrics.widthPixels
        }

        /* Font Size */
        var size_14_20 = 14
        var size16_14 = 14

        lateinit var vmObj: CommonViewModel
    }
}
