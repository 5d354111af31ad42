/*
 * Serves canned replies from a local HTTP server bound to the host, port and path of
 * R.string.day_dialogue_url, so the view model's real request reaches it. Each test sets reply,
 * launches the album screen, calls getDayDialogue_2 and then polls, because the fetch completes
 * off the main thread.
 */
package com.evraria.module_main

import com.evraria.module_main.activity.ClassifyAlbumActivity
import com.evraria.module_main.entity.DayDialogueEntity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.net.URL

/** The daily dialogue as a screen's view model fetches it, from a server at the configured URL. */
class DayDialogueTest : AppTest() {
    private lateinit var server: HttpServer
    /**
     * Read on the server's own thread at each request, so a test sets it before it starts the
     * fetch.
     */
    private var reply = ""

    @Before
    fun startServer() {
        val url = URL(app.getString(R.string.day_dialogue_url))
        server = HttpServer.create(InetSocketAddress(url.host, url.port), 0)
        server.createContext(url.path) { exchange ->
            val body = reply.toByteArray()
            // The length is in bytes, not characters: each Chinese character in a reply takes
            // three bytes of UTF-8.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun aSuccessReplyIsPublishedAndTheLoadingGoes() {
        reply = """{"code":200,"msg":"success","dialogue":"A: 早上好！\nB: 早上好，今天也加油。"}"""
        val model = launch(ClassifyAlbumActivity::class.java).model
        model.getDayDialogue_2()
        idleUntil("the dialogue") { model.dayDialogue.value != null }
        assertEquals(DayDialogueEntity(200, "success", "A: 早上好！\nB: 早上好，今天也加油。"), model.dayDialogue.value)
        // single() also requires that exactly one dialog, the loading one, was shown during the
        // fetch.
        val loading = ShadowDialog.getShownDialogs().single()
        assertFalse(loading.isShowing)
    }

    @Test
    fun anotherMsgToastsItsCode() {
        reply = """{"code":429,"msg":"too many requests"}"""
        val model = launch(ClassifyAlbumActivity::class.java).model
        model.getDayDialogue_2()
        idleUntil("the toast") { ShadowToast.getTextOfLatestToast() != null }
        // For a reply whose msg is not success, the toast must be the code as text, and nothing is
        // published.
        assertEquals("429", ShadowToast.getTextOfLatestToast())
        assertEquals(null, model.dayDialogue.value)
    }

    @Test
    fun anUnreachableServerToastsTheError() {
        // With the server stopped, the connection is refused; the toast must carry that error, and
        // the loading dialog must still be closed.
        server.stop(0)
        val model = launch(ClassifyAlbumActivity::class.java).model
        model.getDayDialogue_2()
        idleUntil("the toast") { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("refused"))
        assertFalse(ShadowDialog.getShownDialogs().single().isShowing)
    }
}
