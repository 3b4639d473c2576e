// Part of the stand-in for the app's REST servers (see StubServer): reads seed.json, from the class
// path (pom.xml adds stubs/**/*.json as resources) or else from stubs/ under the project directory.
package com.melvevio.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

final class Seed {
    static final String RESOURCE = "com/melvevio/stubserver/seed.json";

    private Seed() {
    }

    static JsonObject load() throws IOException {
        InputStream in = Seed.class.getClassLoader().getResourceAsStream(RESOURCE);
        if (in == null) {
            Path file = Paths.get(System.getProperty("basedir", System.getProperty("user.dir")), "stubs", RESOURCE);
            in = Files.newInputStream(file);
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }
}
