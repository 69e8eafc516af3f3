// Stand-in for the app's servers, which do not exist here: recipes.example and www.recipes.example
// (the version check, the four category lists, the photos) and the Blogger-shaped post feeds.
// It serves the data files in stubs/server/data over HTTPS on 127.0.0.1:443 with the certificate
// that stubs/server/keys.sh makes; the hosts file stubs/hosts points the app's host names here.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.List;
import java.util.StringJoiner;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    /** The version name that the version check answers: a setting, "Version 1.0" unless set. */
    public static volatile String version = System.getProperty("stub.version", "Version 1.0");

    /** Posts in a feed page when the request names no max-results; smaller than each feed. */
    static final int DEFAULT_PAGE = 2;

    private static final Path DATA = Paths.get("stubs/server/data");
    private static final char[] PASSWORD = "stubpass".toCharArray();
    private static final Pattern MAX_RESULTS = Pattern.compile("(?:^|&)max-results=(\\d+)");
    private static HttpsServer running;

    public static synchronized void start() throws Exception {
        if (running != null) {
            return;
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get("target/stub/server.p12"))) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        running = server;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.stop(0);
            running = null;
        }
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String type = "application/json; charset=utf-8";
        byte[] body;
        if (path.equals("/CookingRecipes/Cookingupdatecheck")) {
            body = ("{\"contacts\":[{\"id\":\"1\",\"name\":\"" + version.replace("\\", "\\\\").replace("\"", "\\\"")
                    + "\"}]}").getBytes(StandardCharsets.UTF_8);
        } else if (path.matches("/CookingRecipes/AllStudentData[1-4]\\.php")) {
            body = Files.readAllBytes(DATA.resolve(path.substring("/CookingRecipes/".length()).replace(".php", ".json")));
        } else if (path.matches("/feeds/\\w+/posts/default") && Files.isDirectory(DATA.resolve("feeds").resolve(path.split("/")[2]))) {
            body = feed(DATA.resolve("feeds").resolve(path.split("/")[2]), exchange.getRequestURI().getQuery());
        } else if (path.matches("/photos/[\\w-]+\\.png") && Files.isRegularFile(DATA.resolve(path.substring(1)))) {
            body = Files.readAllBytes(DATA.resolve(path.substring(1)));
            type = "image/png";
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /**
     * A Blogger-shaped feed of the posts in the folder, one entry object a file in name order: the
     * total count, and the first max-results posts (DEFAULT_PAGE when the query names none).
     */
    static byte[] feed(Path folder, String query) throws IOException {
        List<Path> posts;
        try (Stream<Path> files = Files.list(folder)) {
            posts = files.sorted().collect(Collectors.toList());
        }
        Matcher maxResults = MAX_RESULTS.matcher(query == null ? "" : query);
        int page = maxResults.find() ? Integer.parseInt(maxResults.group(1)) : DEFAULT_PAGE;
        StringJoiner entries = new StringJoiner(",");
        for (Path post : posts.subList(0, Math.min(page, posts.size()))) {
            entries.add(Files.readString(post));
        }
        return ("{\"feed\":{\"openSearch$totalResults\":{\"$t\":\"" + posts.size() + "\"},\"entry\":[" + entries
                + "]}}").getBytes(StandardCharsets.UTF_8);
    }
}
