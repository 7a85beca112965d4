package com.velrovan.programsinc.Ads

import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.velrovan.programsinc.Ads.AdsCommon.Companion.adsLoadingDialog
import com.velrovan.programsinc.Ads.AdsCommon.Companion.adsShoworNot
import com.velrovan.programsinc.Ads.AdsCommon.Companion.adsVisible
import com.velrovan.programsinc.Ads.AdsCommon.Companion.alertBannerAdsView
import com.velrovan.programsinc.Ads.AdsCommon.Companion.statusofAds
import com.velrovan.programsinc.Ads.AdsCommon.Companion.varBottomAdsView
import com.velrovan.programsinc.Ads.AdsCommon.Companion.varBottomBannerShareAdsView
import com.velrovan.programsinc.Utils.Companion.activity
import com.velrovan.programsinc.Utils.Companion.isTabDevice
import com.velrovan.programsinc.Utils.Companion.sharedhelper
import com.velrovan.programsinc.checkForInternet

@Composable
fun BannerAdsCondition( content: @Composable () -> Unit){
    // With AdsType "1", a non-empty MutipleBannerId is enough. Otherwise, including AdsType "1"
    // with an empty list, a non-empty BannerId is required. Which id the view then uses depends on
    // statusofAds, not on AdsType.
    if (checkForInternet(activity)) {
        if (sharedhelper!!.getString(activity, "AdsType")=="1" &&
            !sharedhelper!!.getString(activity, "MutipleBannerId").isNullOrEmpty()){
            content()
        }else{
            if (!sharedhelper!!.getString(activity, "BannerId").isNullOrEmpty()){
                content()
            }
        }
    }
}

@Composable
fun BannerAdsAlertCondition( content: @Composable () -> Unit){
    if (checkForInternet(activity)) {
        if (sharedhelper!!.getString(activity, "AdsType")=="1" &&
            !sharedhelper!!.getString(activity, "MutipleBannerId")
                .isNullOrEmpty()){
            content()
        }else{
            if (!sharedhelper!!.getString(activity, "BannerId").isNullOrEmpty()){
                content()
            }
        }
    }
}


@Composable
fun BottomBannerAds(){
    BannerAdsCondition {
        BottomAdsView()
    }
}

@Composable
fun AlertBannerAds(){
    BannerAdsAlertCondition {
        AlertBannerAdsViews()
    }
}


@Composable
fun BottomAdsView(){
    // The AdView is created once and kept in a shared variable, so its listener and SMART_BANNER
    // size are set only on the first call and every later call reuses the same view.
    if (varBottomAdsView == null) {
        MobileAds.initialize(activity) { }
        varBottomAdsView= AdView(activity)
        varBottomAdsView!!.adListener = object : AdListener() {
            override fun onAdClicked() {

                // Code to be executed when the user clicks on an ad.
            }

            override fun onAdClosed() {

                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {

                // Code to be executed when an ad request fails.
            }

            override fun onAdImpression() {

                // Code to be executed when an impression is recorded
                // for an ad.
            }

            override fun onAdLoaded() {

                // Code to be executed when an ad finishes loading.
            }

            override fun onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }


        }
        varBottomAdsView!!.setAdSize(AdSize.SMART_BANNER)
    }

    var admobid=""
    if (statusofAds == "BannerMultipleAds") {
        if (!sharedhelper!!.getString(activity, "MutipleBannerId").isNullOrEmpty()){
            //not empty
            // take the id at the stored position and move the position on while ids remain
            val adsSize=sharedhelper!!.getInt(activity, "AdsSize")
            val adsBannerId=sharedhelper!!.getString(activity, "MutipleBannerId")
            val adsArray=adsBannerId!!.split(",").toTypedArray()
            admobid=adsArray[adsSize]
            val sizeCount=adsSize+1

            if (adsArray.size - 1 >= sizeCount){
                sharedhelper!!.putInt(activity, "AdsSize",sizeCount)
            }
        }


    }else{
        if (!sharedhelper!!.getString(activity, "BannerId").isNullOrEmpty()){
            admobid=sharedhelper!!.getString(activity, "BannerId")!!
        }
    }

    // The unit id is only assigned while the shared view has none, so the view keeps its first id.
    // Later calls still read the next id and advance AdsSize without changing the view.
    if (varBottomAdsView != null && varBottomAdsView!!.adUnitId.isNullOrEmpty()){
        if (admobid.length>0) {
            varBottomAdsView!!.adUnitId = admobid
        }

    }
    // When no id was found, nothing is composed and no space is taken.
    if (varBottomAdsView != null && admobid.length>0) {
        AndroidView(
            modifier = Modifier.fillMaxWidth(),
            factory = {
                val view=varBottomAdsView!!
                view.run {
                    // The factory runs only when AndroidView first creates its view, so an ad is
                    // requested each time this banner enters composition, not on every
                    // recomposition.
                    this.loadAd(AdRequest.Builder().build())
                    // The reused view may still be attached to the container from an earlier
                    // composition. An Android View can have only one parent, so it is detached
                    // before AndroidView adds it again.
                    if (this.parent != null) {
                        (this.parent as ViewGroup).removeView(this)
                    }
                    this
                }

            }
        )
    }

}

@Composable
fun AlertBannerAdsViews(){
    if (alertBannerAdsView == null) {
        MobileAds.initialize(activity) { }
        alertBannerAdsView= AdView(activity)
        alertBannerAdsView!!.adListener = object : AdListener() {
            override fun onAdClicked() {

                // Code to be executed when the user clicks on an ad.
            }

            override fun onAdClosed() {

                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {

                // Code to be executed when an ad request fails.
            }

            override fun onAdImpression() {

                // Code to be executed when an impression is recorded
                // for an ad.
            }

            override fun onAdLoaded() {

                // Only the alert banner reports a successful load, through adsVisible.
                adsVisible=true

                // Code to be executed when an ad finishes loading.
            }

            override fun onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }


        }
        // The alert banner uses the fixed medium rectangle size, unlike the full-width bottom
        // banners.
        alertBannerAdsView!!.setAdSize(AdSize.MEDIUM_RECTANGLE)
    }

    var admobid=""
    if (statusofAds == "BannerMultipleAds") {
        if (!sharedhelper!!.getString(activity, "MutipleBannerId").isNullOrEmpty()){
            //not empty
            // take the id at the stored position and move the position on while ids remain
            val adsSize=sharedhelper!!.getInt(activity, "AdsSize")
            val adsBannerId=sharedhelper!!.getString(activity, "MutipleBannerId")
            val adsArray=adsBannerId!!.split(",").toTypedArray()
            admobid=adsArray[adsSize]
            val sizeCount=adsSize+1

            if (adsArray.size - 1 >= sizeCount){
                sharedhelper!!.putInt(activity, "AdsSize",sizeCount)
            }
        }


    }else{
        if (!sharedhelper!!.getString(activity, "BannerId").isNullOrEmpty()){
            admobid=sharedhelper!!.getString(activity, "BannerId")!!
        }
    }

    if (alertBannerAdsView != null && alertBannerAdsView!!.adUnitId.isNullOrEmpty()){
        if (admobid.length>0) {
            alertBannerAdsView!!.adUnitId = admobid
        }

    }
    if (alertBannerAdsView != null && admobid.length>0) {
        AndroidView(
            modifier = Modifier.fillMaxWidth(),
            factory = {
                val view=alertBannerAdsView!!
                view.run {
                    this.loadAd(AdRequest.Builder().build())
                    if (this.parent != null) {
                        (this.parent as ViewGroup).removeView(this)
                    }
                    this
                }

            }
        )
    }

}

@Composable
fun BottomBannerShareAds(){
    if (checkForInternet(activity)) {
        if (sharedhelper!!.getString(activity, "AdsType")=="1" &&
            !sharedhelper!!.getString(activity, "MutipleBannerId").isNullOrEmpty()){
            BottomBannerShareAdsView()
        }else{
            if (!sharedhelper!!.getString(activity, "BannerId").isNullOrEmpty()){
                BottomBannerShareAdsView()
            }
        }
    }
}


@Composable
fun BottomBannerShareAdsView(){
    val configuration = LocalConfiguration.current
    // Tablets get a fixed 640 dp adaptive width. Phones use the current screen width in dp.
    val adWidthDp = if (isTabDevice(activity)) 640 else configuration.screenWidthDp

   if (varBottomBannerShareAdsView == null) {
       println("varBottomAdsView not null")
       MobileAds.initialize(activity) { }
       varBottomBannerShareAdsView= AdView(activity)
       varBottomBannerShareAdsView!!.adListener = object : AdListener() {
            override fun onAdClicked() {

                // Code to be executed when the user clicks on an ad.
            }

            override fun onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Code to be executed when an ad request fails.
            }

            override fun onAdImpression() {

                // Code to be executed when an impression is recorded
                // for an ad.
            }

            override fun onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            override fun onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }
        }
       // The adaptive size is computed from the width at first creation only. The cached view
       // keeps that size after later width or orientation changes.
       varBottomBannerShareAdsView!!.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidthDp));
    }


    var admobid=""
    if (statusofAds == "BannerMultipleAds") {
        if (!sharedhelper!!.getString(activity, "MutipleBannerId").isNullOrEmpty()){
            //not empty
            // take the id at the stored position and move the position on while ids remain
            val adsSize=sharedhelper!!.getInt(activity, "AdsSize")
            val adsBannerId=sharedhelper!!.getString(activity, "MutipleBannerId")
            val adsArray=adsBannerId!!.split(",").toTypedArray()
            admobid=adsArray[adsSize]
            val sizeCount=adsSize+1

            if (adsArray.size - 1 >= sizeCount){
                sharedhelper!!.putInt(activity, "AdsSize",sizeCount)
            }
        }


    }else{
        if (!sharedhelper!!.getString(activity, "BannerId").isNullOrEmpty()){
            admobid=sharedhelper!!.getString(activity, "BannerId")!!
        }
    }

    if (varBottomBannerShareAdsView != null && varBottomBannerShareAdsView!!.adUnitId.isNullOrEmpty()){
        if (admobid.length>0) {
            println("varBottomAdsView condition $admobid")
            varBottomBannerShareAdsView!!.adUnitId = admobid
        }

    }
    if (varBottomBannerShareAdsView != null && admobid.length>0) {
        AndroidView(
            modifier = Modifier.fillMaxWidth(),
            factory = {
                val view=varBottomBannerShareAdsView!!
                view.run {
                    this.loadAd(AdRequest.Builder().build())
                    if (this.parent != null) {
                        (this.parent as ViewGroup).removeView(this)
                    }
                    this
                }

            }
        )
    }

}

/**
 * Not composable and returns at once. The ad loads asynchronously and is shown from the load
 * callback. Each call starts a fresh load, because the ad is held only in this local variable.
 */
public fun loadInterstitialAd() {
    var  mInterstitialAd: InterstitialAd? = null
    if (checkForInternet(activity)) {
        // Unlike the banners, interstitials need AdsType exactly "1" and have no fallback.
        if (sharedhelper!!.getString(activity, "AdsType").equals("1")){
            if (!sharedhelper!!.getString(activity, "InterstitialId").isNullOrEmpty()){
                // adsLoadingDialog drives AdsBreakingScreen, so the progress dialog stays up until
                // one of the callbacks below clears it.
                adsLoadingDialog=true
                adsShoworNot=true
                MobileAds.initialize(activity) { }
                var adRequest = AdRequest.Builder().build()
                // On failure both flags are cleared, so the dialog closes and no ad counts as
                // showing.
                InterstitialAd.load(activity, sharedhelper!!.getString(activity, "InterstitialId")!!, adRequest, object : InterstitialAdLoadCallback() { override fun onAdFailedToLoad(adError: LoadAdError) { mInterstitialAd = null
                    adsLoadingDialog=false
                    adsShoworNot=false
                }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) { mInterstitialAd = interstitialAd
                        if (mInterstitialAd != null){
                            adsShoworNot=true
                            println("mInterstitialAd loading adsfdv")
                            adsLoadingDialog=false
                            // The ad is shown as soon as it loads, with no further check by the
                            // caller.
                            showInterstitialAd(mInterstitialAd!!)
                        }else{
                            adsShoworNot=false
                            adsLoadingDialog=false
                        }

                    } })


            }

        }
    }
}


fun showInterstitialAd(mInterstitialAd: InterstitialAd) {
    mInterstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            adsShoworNot=false }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent() }

        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            // adsShoworNot goes back to false when the ad is dismissed or fails to show.
            adsShoworNot=false


        }

        override fun onAdImpression() {
            super.onAdImpression()
        }

        override fun onAdClicked() {
            super.onAdClicked() }
    }
    // Show after the callback is attached so that the dismissal is reported.
    mInterstitialAd.show(activity)
}


@Composable
fun AdsBreakingScreen() {
    if (adsLoadingDialog) {
        // The empty onDismissRequest means back presses and outside taps do not close the dialog.
        // It disappears only when adsLoadingDialog turns false.
        Dialog(
            onDismissRequest = { },
            content = {
                Box(
                    contentAlignment = Alignment.Center,
                ) {
                    // on below line we are
                    // displaying a progress bar.
                    CircularProgressIndicator()
                }
            }
        )
    }

}
