/*
 * Stand-in for the ad-info service, an ad service that is not rebuilt here. A single-file program
 * (java stubs/ad-info/AdInfoServer.java [port] [folder]) serving on 127.0.0.1: a GET with
 * ?package=NAME answers the ad config in NAME.json of the folder (stubs/ad-info by default), or
 * 404 when there is none. Each request is logged with its s/avc/avn headers.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class AdInfoServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path folder = Path.of(args.length > 1 ? args[1] : "stubs/ad-info");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> answer(exchange, folder));
        server.start();
        System.out.println("ad-info stand-in on http://127.0.0.1:" + port + "/");
    }

    private static void answer(HttpExchange exchange, Path folder) throws IOException {
        String pkg = "";
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&"))
            if (pair.startsWith("package="))
                pkg = URLDecoder.decode(pair.substring(8), StandardCharsets.UTF_8);
        Path config = folder.resolve(pkg + ".json");
        int status = exchange.getRequestMethod().equals("GET") && pkg.matches("[A-Za-z0-9_.]+") && Files.isRegularFile(config) ? 200 : 404;
        byte[] body = status == 200 ? Files.readAllBytes(config) : "{}".getBytes(StandardCharsets.UTF_8);
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI()
                + " s=" + exchange.getRequestHeaders().getFirst("s")
                + " avc=" + exchange.getRequestHeaders().getFirst("avc")
                + " avn=" + exchange.getRequestHeaders().getFirst("avn") + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
