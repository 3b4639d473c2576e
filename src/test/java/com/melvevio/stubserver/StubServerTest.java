package com.melvevio.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The stub server computes its answers from seed.json and from what the app sends. */
public class StubServerTest {
    private static String base;

    @BeforeClass
    public static void start() {
        base = StubServer.start();
    }

    @AfterClass
    public static void stop() {
        StubServer.stop();
    }

    private static JsonElement post(String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static List<Integer> keys(JsonElement feed) {
        List<Integer> keys = new ArrayList<>();
        for (JsonElement e : feed.getAsJsonObject().getAsJsonArray("payload")) {
            keys.add(e.getAsJsonObject().get("k").getAsInt());
        }
        return keys;
    }

    @Test
    public void homeGridPagesFollowTheSeedNewestFirst() throws IOException {
        JsonObject page1 = post("/v6/feed", "type=home&page=1&order=1&quantity=3&language=es").getAsJsonObject();
        JsonObject page7 = post("/v6/feed", "type=home&page=7&order=1&quantity=3&language=es").getAsJsonObject();

        // seed.json publishes recipes 101..121 from newest to oldest
        assertEquals(List.of(101, 102, 103), keys(page1));
        assertEquals(List.of(119, 120, 121), keys(page7));
        assertTrue(page1.get("more").getAsBoolean());
        assertFalse(page7.get("more").getAsBoolean());
        assertEquals(21, page1.get("total").getAsInt());
        // "best rated" puts the 4.9 paella first
        assertEquals(103, (int) keys(post("/v6/feed", "type=home&page=1&order=3")).get(0));
    }

    @Test
    public void searchNarrowsByWhatIsTyped() throws IOException {
        assertEquals(21, keys(post("/v6/search", "q=&page=1&quantity=30")).size());
        assertEquals(List.of(103, 104), keys(post("/v6/search", "q=ARROZ&page=1&quantity=30")));
    }

    @Test
    public void aUserIsProOnlyAfterRegisteringAPurchase() throws IOException {
        String token = post("/nativelogin", "email=lucia%40ejemplo.es&password=cocina123").getAsJsonObject().get("token").getAsString();
        assertFalse(post("/v6/client?token=" + token, "").getAsJsonObject().getAsJsonObject("client").get("p").getAsBoolean());

        post("/v6/payment/google", "token=" + token + "&receipt=%7B%22orderId%22%3A%221%22%7D&signature=s&suscription=true");

        assertTrue(post("/v6/client?token=" + token, "").getAsJsonObject().getAsJsonObject("client").get("p").getAsBoolean());
    }
}
