/*
 * Launches the Python server on port 8765 unless the port already answers, waits for its first
 * output line to say it is listening, then drains its output and destroys it at JVM exit.
 */
package com.velrovan.programsinc

import java.io.File

/** Starts the replacement API server (stubs/api-server) once per test JVM, on the port the native library names. */
object TestServer {
    private var process: Process? = null

    @Synchronized
    fun start() {
        if (process != null || runCatching { java.net.Socket("127.0.0.1", 8765).close() }.isSuccess) return
        val script = File("stubs/api-server/server.py").absolutePath
        val started = ProcessBuilder("python3", script, "--port", "8765").redirectErrorStream(true).start()
        val line = started.inputStream.bufferedReader().readLine()
        check(line != null && line.startsWith("listening")) { "API server did not start: $line" }
        // Without a reader, the child could block once its output pipe fills.
        Thread { started.inputStream.bufferedReader().forEachLine { } }.apply { isDaemon = true }.start()
        Runtime.getRuntime().addShutdownHook(Thread { started.destroy() })
        process = started
    }
}
