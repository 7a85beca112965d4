/*
 * Groups ready-made Text lambdas that fit a Button's RowScope content slot, so a prompt can pass a
 * label without declaring a composable. Font sizes go through the scaledSp extension.
 */
package com.velrovan.programsinc

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/**
 * Button-label lambdas for the connection and permission prompts.
 */
internal object ButtonLabels {
  /**
   * Labels for internet-availability prompts. Light grey marks the declining choice and white the
   * confirming ones. Refresh alone is black, 15 in size and in the default font, while the others
   * use the regular font resource.
   */
  internal object InternetAvailabilityLabels {
    public val refreshLabel: @Composable() RowScope.() -> Unit = {
      Text(
        text = "Refresh"            ,
        color = Color.Black,
        fontSize = 15.scaledSp
      )
    }

    public val retryLabel: @Composable() RowScope.() -> Unit = {
      Text(
      text = "Retry"         ,
      color = Color.White,
      fontSize = 16.scaledSp,

        fontFamily = FontFamily(Font(R.font.regular))
    )
    }

    public val noLabel: @Composable() RowScope.() -> Unit = {
      Text(
        text = "No",
        color = Color.LightGray,
        fontSize = 16.scaledSp,
        fontFamily = FontFamily(Font(R.font.regular))
      )

    }

    public val yesLabel: @Composable() RowScope.() -> Unit = {
      Text(
      text = "Yes"         ,
      color = Color.White,
      fontSize = 16.scaledSp,
        fontFamily = FontFamily(Font(R.font.regular))
    )
    }
  }

  /**
   * Both labels share the size Utils.size16_14 and the default font. Allow stands out through its
   * ExtraBold weight and its white colour, against the light grey of Dont Allow.
   */
  internal object MainActivityLabels {
    public val dontAllowLabel: @Composable() RowScope.() -> Unit = {
      Text(
     text = "Dont Allow",
      color = Color.LightGray,
      fontSize = Utils.size16_14.scaledSp,
)
    }

    public val allowLabel: @Composable() RowScope.() -> Unit = {
      Text(
        text = "Allow",
        color = Color.White,
        fontSize = Utils.size16_14.scaledSp,
        fontWeight = FontWeight.ExtraBold,
    )
    }
  }
}
