/*
 * Draws one dot of a page indicator inside a lazy list item. The dot is a 12dp circle in
 * selectedColor for the selected index, or in the theme's primary colour when selectedColor is
 * null. Every other index uses unselectedColor. A small spacer follows each dot except the last.
 */
package com.jalvibex.easyad.tutorial

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Non-Composable class: LazyListScope lambda (items(count){}) gibi sadece

// invoke operatörü composable olarak annotate edildi. Bu sayede

// sınıf instance'ı üzerinden çağırılabilir.

class DotItemContent(

    private val selectedIndex: Int,

    private val selectedColor: Color?,

    private val unselectedColor: Color,

    private val count: Int

) {

    @Composable

    operator fun invoke(scope: LazyItemScope, index: Int) {

        // With selectedIndex 1 and count 3, only index 1 gets the selected colour and indexes 0
        // and 2 get the unselected colour.
        if (index == selectedIndex) {

            Box(

                modifier = Modifier

                    .size(12.dp)

                    .clip(CircleShape)

                    .background(selectedColor ?: MaterialTheme.colors.primary)

            )

        } else {

            Box(

                modifier = Modifier

                    .size(12.dp)

                    .clip(CircleShape)

                    .background(unselectedColor)

            )

        }

        // For count 4, indexes 0 to 2 get a trailing spacer and index 3 gets none, so no gap
        // follows the last dot.
        if (index != count - 1) {

            // The horizontal padding gives this otherwise empty spacer a width of 4dp between
            // dots.
            Spacer(modifier = Modifier.padding(horizontal = 2.dp))

        }

    }

}
