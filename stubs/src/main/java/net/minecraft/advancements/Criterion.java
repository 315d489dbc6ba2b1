// Stand-in for Minecraft's Criterion: an advancement trigger id with its JSON conditions.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

public record Criterion<T>(String trigger, JsonObject conditions) {
}
