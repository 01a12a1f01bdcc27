/*
 * Moves a pager forward one page from its current page when invoked inside a coroutine.
 */
package com.jalvibex.easyad.tutorial

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
class NextPageScroller(private val state: PagerState) {

    suspend operator fun invoke() {

        state.scrollToPage(state.currentPage + 1)

    }

}
