/*
 * Supplies ready-made composable lambdas for the ads views, to pass wherever a content slot is
 * expected: an empty slot, an alert banner, and a loading layout that adsLoadingCard places inside
 * a Card. The card reads adsLoadingMessage inside its own body when it composes, so the order in
 * which these properties are declared does not matter.
 */
package com.velrovan.programsinc.Ads

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Utils

/**
 * The composable content lambdas of AdsView.kt.
 */
internal object AdsViewContent {
    /**
     * Renders nothing, for a composable slot that must be filled but should stay empty.
     */
    val emptyContent: @Composable () -> Unit = {
    }

    /**
     * Calls AlertBannerAdsViews with no arguments, so every caller shares this one lambda
     * instance.
     */
    val alertBanner: @Composable () -> Unit = {
        AlertBannerAdsViews()
    }

    /**
     * A column sized to its children that stacks a spinner above a message taken from string
     * resources, both centred horizontally.
     */
    val adsLoadingMessage: @Composable () -> Unit = {
        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Padding on an empty Spacer makes it 20dp tall (10dp each side), so the spinner sits
            // 20dp below the top and above the text.
            Spacer(Modifier.padding(10.dp))
            // No progress value is passed, so the spinner keeps turning until this content leaves
            // composition.
            CircularProgressIndicator()
            Spacer(Modifier.padding(10.dp))
            // Read through Utils.activity at composition, so that activity must be set before this
            // shows.
            val message = Utils.activity.resources.getString(R.string.label_ads_breaking)
            // The 10.dp padding surrounds the text on every side, and the black colour is fixed
            // rather than taken from any theme.
            Text(
                text = message,
                modifier = Modifier.padding(10.dp),
                color = Color.Black, textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * Puts adsLoadingMessage in a card with 15dp rounded corners, sized to its content.
     */
    val adsLoadingCard: @Composable () -> Unit = {
        androidx.compose.material.Card(
            modifier = Modifier.wrapContentSize(),
            shape = RoundedCornerShape(15.dp),
            content = AdsViewContent.adsLoadingMessage
        )
    }
}
