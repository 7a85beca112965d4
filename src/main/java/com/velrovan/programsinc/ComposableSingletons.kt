package com.velrovan.programsinc

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/**
 * Singleton button-label lambdas shared by the screens.
 */
internal object ComposableSingletons {
  /**
   * INTERNAL compiler implementation for the
   * singleton instance lambda capturing expressions are stored within
   * [ComposableSingletons.InternetAvailabilityKt]
   */
  internal object InternetAvailabilityLabels {
    /**
     * INTERNAL compiler implementation for the
     * singleton instance lambda capturing expressions are stored within
     * [ComposableSingletons.InternetAvailabilityKt]
     */
    public val lambda1: @Composable() RowScope.() -> Unit = {
      Text(
        text = "Refresh"            ,
        color = Color.Black,
        fontSize = 15.scaledSp
      )
    }

    /**
     * INTERNAL compiler implementation for the
     * singleton instance lambda capturing expressions are stored within
     * [ComposableSingletons.InternetAvailabilityKt]
     */
    public val lambda2: @Composable() RowScope.() -> Unit = {
      Text(
      text = "Retry"         ,
      color = Color.White,
      fontSize = 16.scaledSp,

        fontFamily = FontFamily(Font(R.font.regular))
    )
    }

    /**
     * INTERNAL compiler implementation for the
     * singleton instance lambda capturing expressions are stored within
     * [ComposableSingletons.InternetAvailabilityKt]
     */
    public val lambda3: @Composable() RowScope.() -> Unit = {
      Text(
        text = "No",
        color = Color.LightGray,
        fontSize = 16.scaledSp,
        fontFamily = FontFamily(Font(R.font.regular))
      )

    }

    /**
     * INTERNAL compiler implementation for the
     * singleton instance lambda capturing expressions are stored within
     * [ComposableSingletons.InternetAvailabilityKt]
     */
    public val lambda4: @Composable() RowScope.() -> Unit = {
      Text(
      text = "Yes"         ,
      color = Color.White,
      fontSize = 16.scaledSp,
        fontFamily = FontFamily(Font(R.font.regular))
    )
    }
  }

  /**
   * INTERNAL compiler implementation for the
   * singleton instance lambda capturing expressions are stored within
   * [ComposableSingletons.MainActivityKt]
   */
  internal object MainActivityLabels {
    /**
     * INTERNAL compiler implementation for the
     * singleton instance lambda capturing expressions are stored within
     * [ComposableSingletons.MainActivityKt]
     */
    public val lambda1: @Composable() RowScope.() -> Unit = {
      Text(
     text = "Dont Allow",
      color = Color.LightGray,
      fontSize = Utils.size16_14.scaledSp,
)
    }

    /**
     * INTERNAL compiler implementation for the
     * singleton instance lambda capturing expressions are stored within
     * [ComposableSingletons.MainActivityKt]
     */
    public val lambda2: @Composable() RowScope.() -> Unit = {
      Text(
        text = "Allow",
        color = Color.White,
        fontSize = Utils.size16_14.scaledSp,
        fontWeight = FontWeight.ExtraBold,
    )
    }
  }
}
