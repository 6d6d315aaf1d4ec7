/* Stand-in for Instagram's web service, which cannot be reached from here: a small HTTP server on this machine
 * that answers the app's requests from the files a test or a run puts in a folder.
 *   GET /graphql/query/?variables={"shortcode":"X",...}  ->  graphql/X.json  (a post query)
 *   GET /any/other/path                                   ->  any/other/path (index.html for a path ending in /)
 * A missing file answers 404. Point the app at it with the setting AppSettings.instagramHost = baseUrl(). */
package instagram.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class InstagramServer {
    private static final Pattern SHORTCODE = Pattern.compile("\"shortcode\"\\s*:\\s*\"([\\w-]+)\"");

    private final File root;
    private final HttpServer server;

    private InstagramServer(File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** Serves the files under {@code root} on a free port of this machine. */
    public static InstagramServer start(File root) throws IOException {
        return new InstagramServer(root);
    }

    /** The address to give the app, for example "http://127.0.0.1:40123/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private File fileFor(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/graphql/query")) {
            String query = exchange.getRequestURI().getRawQuery();
            Matcher m = SHORTCODE.matcher(query == null ? "" : URLDecoder.decode(query, "UTF-8"));
            return m.find() ? new File(root, "graphql/" + m.group(1) + ".json") : null;
        }
        File file = new File(root, path.endsWith("/") ? path + "index.html" : path);
        return file.getCanonicalPath().startsWith(root.getCanonicalPath()) ? file : null;
    }

    private void answer(HttpExchange exchange) throws IOException {
        try {
            File file = fileFor(exchange);
            if (file == null || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            String name = file.getName();
            exchange.getResponseHeaders().set("Content-Type", name.endsWith(".json") ? "application/json"
                    : name.endsWith(".html") ? "text/html; charset=utf-8"
                    : name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }
}
