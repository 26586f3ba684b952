// Stand-in for the API server: answers the app's calls, printing each.
// java stubs/ApiServer.java port token userId [country]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.UUID;

public class ApiServer implements HttpHandler {
    static String[] sArgs;

    public static void main(String[] args) throws IOException {
        sArgs = args;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", new ApiServer());
        server.start();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String visitor = exchange.getRequestHeaders().getFirst("Visitor-Token");
        String body = "{}";
        int status = 200;
        if (path.equals("/visits")) {
            body = "{\"hash\":\"" + UUID.randomUUID() + "\",\"visitor\":{\"hash\":\"" + (visitor == null ? UUID.randomUUID() : visitor)
                    + "\"}" + (sArgs.length < 4 ? "}" : ",\"country\":{\"id\":\"" + sArgs[3] + "\"}}");
        } else if (path.equals("/devices")) {
            body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
        } else if (("Bearer " + sArgs[1]).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            body = "{\"id\":" + sArgs[2] + "}";
        } else {
            status = 401;
        }
        System.out.println(path + " " + body);
        exchange.sendResponseHeaders(status, 0);
        exchange.getResponseBody().write(body.getBytes("UTF-8"));
        exchange.close();
    }
}
