/*
 * Helpers the UI tests share to drive MainActivity under Robolectric and Compose testing. start()
 * settles the permission request, dismisses an optional dialog with a Cancel button, and moves
 * past the splash. The wait helpers poll the semantics tree, or WebView content, until a 10 s
 * limit. Every helper takes the test's rule. The waits idle the main looper between checks, so
 * queued API replies and recompositions run before each check.
 */
package com.velrovan.programsinc

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.rules.ActivityScenarioRule
import org.robolectric.Shadows.shadowOf

typealias AppRule = AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>

/** Drives MainActivity as a user would: answers the notification-permission request, settles the exact-alarm prompt. */
object AppDriver {
    // Returns without doing anything if the activity requested no permission. On grant, it first
    // grants POST_NOTIFICATIONS on the shadow application, so later permission checks see it. It
    // then passes the same result for every requested permission to onRequestPermissionsResult.
    fun answerPermission(rule: AppRule, grant: Boolean = true) {
        rule.waitForIdle()
        val activity = rule.activity
        val request = shadowOf(activity).lastRequestedPermission ?: return
        if (grant) shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        rule.waitForIdle()
    }

    /** Starts past the permission and exact-alarm prompts and the splash, to the first screen. */
    fun start(rule: AppRule) {
        answerPermission(rule)
        // The Cancel dialog may not appear, so the node list is checked first; onNodeWithText
        // would fail the test when nothing matches.
        if (rule.onAllNodesWithText("Cancel").fetchSemanticsNodes().isNotEmpty()) rule.onNodeWithText("Cancel").performClick()
        // Advances the Compose test clock by 3500 ms, which moves past the splash's timed wait
        // without real waiting.
        rule.mainClock.advanceTimeBy(3500)
        rule.waitForIdle()
    }

    /** Waits with the main looper idled, where API replies arrive. */
    fun waitFor(rule: AppRule, condition: () -> Boolean) = rule.waitUntil(10_000) { rule.waitForIdle(); condition() }

    /** The page a WebView shows for its last load, read as it reads a data URL: cut at '#', %XX decoded. */
    fun shownPage(w: WebView): String = shadowOf(w).let { Uri.decode((it.lastLoadData?.data ?: it.lastLoadedUrl.orEmpty()).substringBefore('#')) }

    /** Waits until a WebView on the activity's screen shows [text]. */
    fun waitForPage(rule: AppRule, text: String) = rule.waitUntil(10_000) {
        // Walks the view tree depth-first and collects every WebView. A view that is neither a
        // WebView nor a ViewGroup yields an empty list.
        fun webViews(v: View): List<WebView> = if (v is WebView) listOf(v) else (v as? ViewGroup)?.children?.flatMap { webViews(it) }?.toList().orEmpty()
        webViews(rule.activity.window.decorView).any { shownPage(it).contains(text) }
    }

    fun waitForText(rule: AppRule, text: String, substring: Boolean = false, timeout: Long = 10_000) {
        // With substring true, the text may match only part of a node's text. The timeout is in
        // milliseconds, and waitUntil fails the test once it passes.
        rule.waitUntil(timeout) { rule.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }
    }
}
