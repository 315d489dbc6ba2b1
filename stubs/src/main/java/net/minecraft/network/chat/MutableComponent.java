// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public record MutableComponent(String text, String key) implements Component {
    private static final Map<String, JsonObject> LANGUAGES = new HashMap<>();

    @Override
    public String getString() {
        if (key == null) {
            return text;
        }
        // A key names its namespace as one of its dot-separated parts, e.g. block.talnelio.void_stone.
        for (String namespace : key.split("\\.")) {
            // Only the lang files of namespaces named in the key are read here, while Minecraft
            // looks the key up in one table merged from all loaded files.
            JsonObject language = LANGUAGES.computeIfAbsent(namespace, MutableComponent::load);
            if (language.has(key)) {
                return language.get(key).getAsString();
            }
        }
        return key;
    }

    private static JsonObject load(String namespace) {
        try (InputStream in = Component.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            return in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }
}
