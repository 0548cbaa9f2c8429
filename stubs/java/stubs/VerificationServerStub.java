/*
 * Stand-in for the purchase-verification server the app names (http://brain.example:8080/), which
 * is not reachable here. A small HTTP server on this machine (127.0.0.1, a free port) that answers
 * POST brainapi/verifySubscription with {"validPurchase": false}: every purchase is not valid
 * unless the caller's own call (answerValid(true)) says otherwise. start() points the app's base
 * URL setting (system property "brain.base.url", read by billing.network.NetworkRepositoryImpl)
 * at it; close() stops it and clears the setting. Started by the tests and runs that need it.
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class VerificationServerStub implements AutoCloseable {
    public static final String BASE_URL_PROPERTY = "brain.base.url";

    private final HttpServer server;
    private volatile boolean validPurchase;
    private volatile String lastRequest;

    private VerificationServerStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/brainapi/verifySubscription", exchange -> {
            lastRequest = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = ("{\"validPurchase\":" + validPurchase + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** Starts the server and points the app's verification base URL at it. */
    public static VerificationServerStub start() throws IOException {
        VerificationServerStub stub = new VerificationServerStub();
        System.setProperty(BASE_URL_PROPERTY, stub.baseUrl());
        return stub;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** What the server answers from now on: true makes every purchase valid. */
    public void answerValid(boolean valid) {
        validPurchase = valid;
    }

    /** The body of the last verification request, or null before the first. */
    public String lastRequest() {
        return lastRequest;
    }

    @Override
    public void close() {
        server.stop(0);
        System.clearProperty(BASE_URL_PROPERTY);
    }
}
