// Stand-in for Minecraft's RecipeOutput: writes JSON files under a folder.
package net.minecraft.data.recipes;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Writes JSON files at once, while the game's output takes recipe objects.
 */
public record RecipeOutput(Path folder) {
    void accept(String path, JsonObject json) {
        Path file = folder.resolve("data/" + path + ".json");
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json));
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }
}
