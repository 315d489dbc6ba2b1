// Stand-in for Minecraft's Criterion, as JSON.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

public record Criterion<T>(JsonObject json) { }
