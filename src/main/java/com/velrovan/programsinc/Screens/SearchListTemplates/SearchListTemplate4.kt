/*
 * Shows search results from the shared searchResponse as a lazy list of question names, each row
 * opening its item through SearchItemClick. When the result list is empty, it shows a centered
 * not-found image and message instead. Colors follow darkMode, and sizes switch on the tablet
 * check.
 */
package com.velrovan.programsinc.Screens.SearchListTemplates

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.velrovan.programsinc.API.ApiCalls.searchResponse
import com.velrovan.programsinc.R
import com.velrovan.programsinc.getScaledSp
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Utils

@Composable
fun SearchListTemplate4(navHostController: NavHostController){

    // searchResponse must be set before this composes; the !! throws if it is null.
    searchResponse!!.let {

        if(it.data.isNotEmpty()){

            LazyColumn() {

                // Inside this lambda, it is the row index and shadows the outer response, so each
                // row reads searchResponse again by that index.
                items(searchResponse!!.data.size){

                    // SearchItemClick is called while composing, and its returned function becomes
                    // this row's click handler; for example, row 3 gets the handler built with
                    // index 3.
                    Text(text = searchResponse!!.data[it].question_name, color = if(darkMode.value) Color.White else Color.Black,
                        modifier = Modifier.fillMaxWidth().clickable(onClick = SearchItemClick(index = it, navHostController = navHostController)))


                }

            }


        }else{

            Column(modifier = Modifier.fillMaxSize().background(color = if(darkMode.value) Color.Black else Color.White), verticalArrangement = Arrangement.Center,                horizontalAlignment = Alignment.CenterHorizontally){

                // Each size here comes from the same Utils.isTabDevice check: the image is 300dp
                // on a tablet and 120dp otherwise, and the text is 26sp or 18sp.
                Image(    painter = painterResource(R.drawable.searchnotfound), contentDescription = "",
                    modifier = Modifier.size(size = if (Utils.isTabDevice(Utils.activity)) 300.dp else 120.dp))

                Spacer(modifier = Modifier.height(height = if (Utils.isTabDevice(Utils.activity)) 16.dp else 10.dp))

                Text(text = stringResource(id = R.string.nodata), color = if(darkMode.value) Color.White else Color.Black,fontSize = getScaledSp(sp = if (Utils.isTabDevice(Utils.activity)) 26 else 18))
            }

        }

    }



}
