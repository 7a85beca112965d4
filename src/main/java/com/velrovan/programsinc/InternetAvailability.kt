/*
 * Checks whether the device has a Wi-Fi or cellular connection, and supplies full-screen Compose
 * views for loading, offline, failed-request, empty-result and exit-confirmation states. Most
 * backgrounds and accents read the shared darkMode flag and the themeColor hex string. On tablets,
 * as judged by Utils.isTabDevice, sizes are larger. NoInternetUI runs the connectivity check
 * itself, while ApiFail passes its button press to the caller. ExitAlert works through
 * Utils.vmObj.exitAlert and Utils.activity.
 */
package com.velrovan.programsinc

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrovan.programsinc.Screens.SettingItems.themeColor
import com.velrovan.programsinc.Screens.darkMode

// True only when the active network goes over Wi-Fi or cellular.
fun checkForInternet(context: Context) : Boolean{
    // activeNetwork is the system's current default network. When there is none, the function
    // returns false at once without inspecting capabilities.
    val connectivityMngr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityMngr.activeNetwork ?: return false
    // getNetworkCapabilities returns null for a network the system no longer knows, so a network
    // lost between these two calls also counts as offline.
    val capabilities = connectivityMngr.getNetworkCapabilities(network) ?: return false

    // Only the transport type is tested. Ethernet or Bluetooth links give false, and a Wi-Fi link
    // with no working internet still gives true, because validation is never checked.
    return when{
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        else -> false
    }
}

@Composable
fun LoadUI() {
    // The page is black in dark mode and white otherwise, with the spinner centred.
    Box(modifier = Modifier.fillMaxSize()
        .background(
            if (darkMode.value){
                Color.Black
            }else{
                Color.White
            }
        ), contentAlignment = Alignment.Center){
        CircularProgressIndicator(
            color = if (darkMode.value){
                Color.White
            }else{
                // themeColor.value must be a string that android.graphics.Color.parseColor
                // accepts, such as "#RRGGBB"; otherwise parseColor throws and the composition
                // fails.
                Color(android.graphics.Color.parseColor(themeColor.value))
            }
        )
    }
}

@Composable
fun NoInternetUI() {
    // remember runs the check only on first composition and keeps the result across
    // recompositions. After that, only the retry button updates it, so a connection that returns
    // on its own is not picked up until the user taps.
    var checkinternet by remember {
        mutableStateOf(checkForInternet(Utils.activity))
    }
    // Once a check finds a connection, this view is no longer shown.
    if (checkinternet) return
    Column(modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painter = painterResource(id = R.drawable.nointernet), contentDescription = "")
        // If the retry finds a connection, the state turns true and the next recomposition returns
        // early, leaving this composable empty.
        OutlinedButton(onClick = { checkinternet = checkForInternet(Utils.activity) }) {
            Text(text = stringResource(id = R.string.retry))
        }
    }
}

@Composable
fun ApiFail(onClick :()->Unit) {
    // This view does no retrying itself; whatever the caller passes as onClick decides what
    // refresh does.
    Column(modifier = Modifier.fillMaxSize()
        .background(
            if (darkMode.value){
                Color.Black
            }else{
                Color.White
            }
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
        // The image is 300dp on a tablet and 120dp on a phone; the spacers and text below scale
        // the same way.
        Image(painter = painterResource(id = R.drawable.searchnotfound),
            modifier = Modifier.size(
                if (Utils.isTabDevice(Utils.activity)) 300.dp
                else 120.dp
            ), contentDescription = "")
        Spacer(modifier = Modifier.height(
            if (Utils.isTabDevice(Utils.activity)) 16.dp
            else 10.dp
        ))
        // The text is white on dark and black on light, the reverse of the background, so it stays
        // readable in both modes.
        Text(stringResource(id = R.string.somethingwentwrong), color = if (darkMode.value) Color.White else Color.Black, fontSize = if (Utils.isTabDevice(Utils.activity)) getScaledSp(26)
        else getScaledSp(18))
        Spacer(modifier = Modifier.height(
            if (Utils.isTabDevice(Utils.activity)) 26.dp
            else 20.dp
        ))
        // Button colours follow the rule used in ExitAlert: dark grey in dark mode, themeColor
        // otherwise, with white text either way.
        Button(onClick = {
            onClick()
        },colors = ButtonDefaults.buttonColors(
            containerColor = if (darkMode.value)
            {
                Color.DarkGray
            }else{
                Color(android.graphics.Color.parseColor(themeColor.value))
            },
            contentColor = Color.White)){
            Text(text = stringResource(id = R.string.refresh),
                modifier = Modifier.width(100.dp),
                textAlign = TextAlign.Center)
        }
    }
}

@Composable
fun NoDataFound(){
    // This view has the same layout as ApiFail but no action; it only reports an empty result.
    Column(modifier = Modifier.fillMaxSize()
        .background(
            if (darkMode.value){
                Color.Black
            }else{
                Color.White
            }
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painter = painterResource(id = R.drawable.searchnotfound),
            modifier = Modifier.size(
                if (Utils.isTabDevice(Utils.activity)) 300.dp
                else 120.dp
            ), contentDescription = "")
        Spacer(modifier = Modifier.height(
            if (Utils.isTabDevice(Utils.activity)) 16.dp
            else 10.dp
        ))
        // Unlike the ApiFail message, this text sets R.font.regular explicitly.
        Text(stringResource(id = R.string.nodata),
            fontFamily = FontFamily(Font(R.font.regular)),
            fontSize = if (Utils.isTabDevice(Utils.activity)) getScaledSp(26)
                        else getScaledSp(18),
            color = if (darkMode.value) Color.White else Color.Black)
    }
}

@Composable
fun ExitAlert(){
    // The empty click handler keeps taps from reaching the content behind the overlay.
    Box(modifier = Modifier.fillMaxSize()
        .noRippleClickable {  }.background(color = Color.Black.copy(0.8f)), contentAlignment = Alignment.Center){
        // The card has a fixed size of 300 by 125 dp and does not grow on tablets, even though the
        // button labels do.
        Box(modifier = Modifier.height(125.dp)
            .width(300.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White), contentAlignment = Alignment.Center){
            Column(modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {
                // The title uses a fixed 18sp scaled size whatever the device, while the button
                // labels switch between 16 and 26.
                Text(text = "Are you sure to want to exit ?", color = Color.Black,
                    fontSize = getScaledSp(18),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular)))
                Spacer(modifier = Modifier.padding(10.dp))
                Row(horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically) {
                    // "No" only sets exitAlert to false and leaves the activity running.
                    TextButton(onClick = {  Utils.vmObj.exitAlert.value = false }) {
                        // The card is white in both modes, so the label stays black.
                        Text(text = "No", color = Color.Black,
                            fontSize = if (Utils.isTabDevice(Utils.activity)) getScaledSp(26)
                                        else getScaledSp(16),
                            fontFamily = FontFamily(Font(R.font.regular)))
                    }
                    Spacer(modifier = Modifier.padding(20.dp))
                    // The flag is cleared before closing. finishAffinity then finishes this
                    // activity and those below it in the task that share its affinity, and
                    // finish() closes this one.
                    Button(onClick = {
                        Utils.vmObj.exitAlert.value = false
                        Utils.activity.finishAffinity()
                        Utils.activity.finish()
                    },colors = ButtonDefaults.buttonColors(
                        containerColor = if (darkMode.value)
                        {
                            Color.DarkGray
                        }else{
                            Color(android.graphics.Color.parseColor(themeColor.value))
                        },
                        contentColor = Color.White)){
                        Text(text = "Yes",
                            modifier = Modifier.width(80.dp),
                            textAlign = TextAlign.Center,
                            fontSize = if (Utils.isTabDevice(Utils.activity)) getScaledSp(26)
                                        else getScaledSp(16),
                            fontFamily = FontFamily(Font(R.font.regular)))
                    }
                }
            }
        }
    }
}
