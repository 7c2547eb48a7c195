// Stand-in for the outside AI service (review and chat) that the app calls at AI_SERVICE_URL;
// no package serves it. Protocol: see com.vellezo.cwerppsd.ai.AiInterface.
package aiservice

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

object AiServer {
    private val banned = listOf("赌博", "毒品", "暴力", "诈骗")
    private const val MAX_CHARS = 2000
    private var server: HttpServer? = null

    @Synchronized
    fun start(port: Int = 18080) {
        if (server != null) return
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/review") { ex ->
                val text = JsonParser.parseString(read(ex)).asJsonObject.get("text").asString
                val word = banned.firstOrNull { text.contains(it) }
                send(ex, listOf(mapOf("result" to if (word == null) "合规" else "不合规：含有违禁词「$word」")))
            }
            createContext("/chat") { ex -> chat(ex) }
            start()
        }
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    @JvmStatic
    fun main(args: Array<String>) {
        start(args.firstOrNull()?.toInt() ?: 18080)
        println("AI service stand-in on http://127.0.0.1:${args.firstOrNull() ?: 18080}/")
        Thread.currentThread().join()
    }

    private fun chat(ex: HttpExchange) {
        val body = JsonParser.parseString(read(ex)).asJsonObject
        val system = body.get("system").asString
        val messages = body.getAsJsonArray("messages").map { it.asJsonObject }
        val chars = messages.sumOf { it.get("content").asString.length }
        when {
            banned.any { system.contains(it) } ->
                send(ex, listOf(mapOf("error_code" to 336104, "error_msg" to "prompt contains improper words")))
            chars > MAX_CHARS ->
                send(ex, listOf(mapOf("error_code" to 336105, "error_msg" to "conversation longer than $MAX_CHARS characters")))
            else -> {
                val question = messages.lastOrNull { it.get("role").asString == "user" }
                    ?.get("content")?.asString ?: ""
                val reply = "关于「$question」，我们已经聊了${messages.size}句。这个话题值得慢慢聊，你还想知道什么？"
                send(ex, reply.chunked(8).map { mapOf("result" to it) } + mapOf("is_end" to true))
            }
        }
    }

    private fun read(ex: HttpExchange) = ex.requestBody.readBytes().toString(Charsets.UTF_8)

    /** Writes one JSON object a line, flushed one by one so that a reply streams in chunks. */
    private fun send(ex: HttpExchange, lines: List<Map<String, Any>>) {
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, 0)
        ex.responseBody.use { out ->
            for (line in lines) {
                out.write((Gson().toJson(line) + "\n").toByteArray(Charsets.UTF_8))
                out.flush()
                Thread.sleep(20)
            }
        }
    }
}
