/*
 * Stand-in for the server that SplashActivity's reachability check GETs (a public address that
 * this machine cannot reach): answers 200 to every request, on 127.0.0.1. start() points the
 * check's setting, the system property allvillage.checkUrl, at it.
 */
package reachability;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

public class CheckServer {
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            }
        });
        server.start();
        System.setProperty("allvillage.checkUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }
}
