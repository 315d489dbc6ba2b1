// Stand-in for Minecraft's Criterion.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

public record Criterion<T>(JsonObject json) { }
