/*
 * Shows every category as a tappable card in a lazy grid, with an image above a centered name. It
 * loads the category rows from Utils.categoryDbVmObj, uses three columns on tablets and two
 * otherwise, and sizes cells to match. A tap passes the whole list and the tapped index to
 * Category_OnClick along with the navigation controller. An empty list shows NoDataFound instead
 * of the grid. darkMode picks the background and text colors.
 */
package com.velrovan.programsinc.Screens.CategoryTemplates

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.velrovan.programsinc.NoDataFound
import com.velrovan.programsinc.R
import com.velrovan.programsinc.RoomDB.RoomTable.category_table
import com.velrovan.programsinc.Screens.Category_OnClick
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.getScaledSp
import com.velrovan.programsinc.noRippleClickable

@Composable
fun CategoryTemplate13(navHostController: NavHostController) {
    // Called directly in the composable body rather than through remember, so it runs again each
    // time this function recomposes.
    val list: List<category_table> = Utils.categoryDbVmObj.CategorySelectall()
    Box(
        Modifier
            .fillMaxSize()
            .background(if (darkMode.value) Color.Black else Color.White)
            .padding(
                top = 60.dp,
                bottom = 100.dp
            )
    )
    {
        // An empty list skips the grid and falls through to NoDataFound.
        if (!list.isEmpty()) {
            // isTabDevice drives the column count, the cell height, the image height and the font
            // size, so these stay consistent for each device class.
            LazyVerticalGrid(
                columns = GridCells.Fixed(
                    if (Utils.isTabDevice(Utils.activity)) 3 else 2
                )
            ) {
                // Items are addressed by index because Category_OnClick takes the list plus a
                // position, not the tapped row.
                items(list.size) { index ->

                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(if (Utils.isTabDevice(Utils.activity)) 305.dp else 240.dp)
                            .padding(10.dp)
                            .noRippleClickable { Category_OnClick(list, index, navHostController) }
                    )
                    {
                        // The cell's 10dp padding on each side leaves 240 - 20 = 220dp on phones
                        // (285dp on tablets). The 180dp image (240dp on tablets) leaves about 40dp
                        // (45dp) for the centered caption.
                        Column (
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ){

                            // This bordered box fixes the image area's height, so captions line up
                            // across a row whatever the source image size.
                            Box(
                                Modifier
                                    .fillMaxWidth()
                                    .height(if (Utils.isTabDevice(Utils.activity)) 240.dp else 180.dp)
                                    .border(width = 1.dp,color =Color.LightGray)
                            )
                            {
                                // ImageRequest.Builder needs an Android Context, which is read
                                // here from the composition.
                                LocalContext.current.let {ctx ->

                                    Image(
                                        contentScale = ContentScale.FillBounds,
                                        painter = rememberAsyncImagePainter(
                                            ImageRequest.Builder(ctx).data(list.get(index).categoryImage)
                                                .apply {
                                                    // The same placeholder drawable covers both the
                                                    // loading state and a failed load, so a cell never
                                                    // shows an empty frame.
                                                    placeholder(R.drawable.placeholder)
                                                    error(R.drawable.placeholder)
                                                    // Size.ORIGINAL asks Coil for the image at full
                                                    // resolution instead of at the view's size.
                                                    // ContentScale.FillBounds then stretches it to the
                                                    // box, ignoring its aspect ratio.
                                                    size(Size.ORIGINAL)


                                                }.build()

                                        ), contentDescription = "",
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .background(if (darkMode.value) Color.Black else Color.White)
                                    )

                                }
                            }

                            // The caption uses the same tablet/phone switch as the grid, at 22 or
                            // 16 passed to getScaledSp. Its text is in the opposite color to the
                            // background so it stays readable in both modes.
                            Text(
                                modifier = Modifier
                                    .padding(8.dp),
                                text = list.get(index).categoryName,
                                color = if (darkMode.value) Color.White else Color.Black,
                                fontSize = getScaledSp(if (Utils.isTabDevice(Utils.activity)) 22 else 16),
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = FontFamily(Font(R.font.regular)),
                                textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis)
                        }

                    }
                }
            }
        } else {
            // Only reached when CategorySelectall returns no rows.
            NoDataFound()
        }
    }
}
