// Stand-in for the app's REST servers (the v6, im, identity, v2 and v5 APIs, the image CDN and
// the site's downloads), which can't be reached here. One in-process HTTP server on 127.0.0.1
// answers them all: it ignores the host of a request and routes by path, computing each answer
// from the seed data (seed.json next to this class) and from what the app sends.
package com.melvevio.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class StubServer {

    private static HttpServer server;
    private static Store store;

    private StubServer() {
    }

    /** Starts the server on a free port (once) and returns its base URL "http://127.0.0.1:PORT". */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                store = new Store(Seed.load(), url());
                server.createContext("/", StubServer::handle);
                server.start(); // no executor: requests are served one at a time, so Store needs no locks
            } catch (IOException e) {
                throw new IllegalStateException("stub server can't start", e);
            }
        }
        return url();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            store = null;
        }
    }

    public static synchronized String url() {
        return server == null ? null : "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The data of the running server (for tests). */
    public static Store store() {
        return store;
    }

    private static void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = Req.read(ex);
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/v6/")) {
                reply = new V6Api(store).handle(req.under("/v6/"));
            } else if (path.startsWith("/v2/")) {
                reply = new V2Api(store).handle(req.under("/v2/"));
            } else if (path.startsWith("/v5/")) {
                reply = new V5Api(store).handle(req.under("/v5/"));
            } else if (Images.isImage(path)) {
                reply = Images.reply(path);
            } else if (Pdf.isPdf(path)) {
                reply = Pdf.reply(store, path);
            } else {
                reply = new ImApi(store).handle(req.under("/"));
            }
        } catch (RuntimeException e) {
            reply = Reply.error(500, "Error", String.valueOf(e));
        }
        if (reply == null) {
            reply = Reply.error(404, "Error", "no route for " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }
}
