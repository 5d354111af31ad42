// Stand-in for the daily-dialogue server, which is outside this module: a small HTTP server for this
// machine. Run it with `java stubs/server/DayDialogueServer.java PORT`; the app's R.string.day_dialogue_url
// points at http://127.0.0.1:18093/dialogue. It is not part of the app's build.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

public class DayDialogueServer {
    private static final String[] DIALOGUES = {
        "A: 今天想去哪里走走？\\nB: 去河边看看日落吧。",
        "A: 周末一起读书吗？\\nB: 好呀，我带上那本诗集。",
        "A: 累了就歇一会儿。\\nB: 嗯，喝杯茶再继续。",
        "A: 下雨了，带伞了吗？\\nB: 带了，一起走吧。",
        "A: 新的一天，加油！\\nB: 你也是，晚上见。"
    };

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", DayDialogueServer::answer);
        server.start();
        System.out.println("daily dialogue on http://127.0.0.1:" + port + "/dialogue");
    }

    /** The dialogue path gets the day's dialogue; any other path an error reply. */
    private static void answer(HttpExchange exchange) throws IOException {
        String json;
        int code;
        if (exchange.getRequestURI().getPath().equals("/dialogue")) {
            code = 200;
            String dialogue = DIALOGUES[(int) (LocalDate.now().toEpochDay() % DIALOGUES.length)];
            json = "{\"code\":200,\"msg\":\"success\",\"dialogue\":\"" + dialogue + "\"}";
        } else {
            code = 404;
            json = "{\"code\":404,\"msg\":\"no such path\"}";
        }
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
