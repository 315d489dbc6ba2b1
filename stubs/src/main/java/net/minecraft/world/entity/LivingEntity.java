// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public abstract class LivingEntity extends Entity {
    private final Map<Holder<Attribute>, AttributeInstance> attributes;
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.SUPPLIERS.get(type).createInstances();
        this.health = getMaxHealth();
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.get(attribute); }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(getMaxHealth(), health)); }

    public float getMaxHealth() { return (float) Attributes.MAX_HEALTH.value().sanitizeValue(getAttribute(Attributes.MAX_HEALTH).getBaseValue()); }

    public void heal(float amount) {
        if (health > 0.0F) {
            setHealth(health + amount);
        }
    }

    @Override
    public boolean isAlive() { return super.isAlive() && health > 0.0F; }

    /**
     * Health drops by the event's amount alone here; Minecraft also applies invulnerability ticks,
     * armor, resistance and absorption first.
     */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (!isAlive()) {
            return false;
        }
        LivingIncomingDamageEvent event = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        if (event.isCanceled()) {
            return false;
        }
        setHealth(health - event.getAmount());
        if (health <= 0.0F) {
            die(source);
        }
        return true;
    }

    /**
     * Loot drops and the entity is removed at once here; in Minecraft removal follows a death
     * animation, and loot depends on the doMobLoot rule.
     */
    public void die(DamageSource source) {
        dropCustomDeathLoot((ServerLevel) level(), source, true);
        LootTable.load(getDefaultLootTable()).getRandomItems().forEach(this::spawnAtLocation);
        discard();
    }

    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) { }

    protected ResourceKey<LootTable> getDefaultLootTable() {
        ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(getType());
        return ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "entities/" + id.getPath()));
    }

    /**
     * Always replaces the existing instance and returns true; Minecraft merges with the existing
     * effect and refuses effects the entity can't take.
     */
    public boolean addEffect(MobEffectInstance effect) {
        activeEffects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect); }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect); }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(getSlotForHand(hand)); }

    public static EquipmentSlot getSlotForHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    // Pushes toward (-x, -z), keeping half of the horizontal motion; no knockback resistance here.
    public void knockback(double strength, double x, double z) {
        Vec3 push = new Vec3(x, 0.0, z).normalize().scale(strength);
        Vec3 motion = getDeltaMovement();
        setDeltaMovement(new Vec3(motion.x() / 2.0 - push.x(), Math.min(0.4, motion.y() / 2.0 + strength), motion.z() / 2.0 - push.z()));
    }

    /**
     * Only counts durations down; Minecraft also applies each effect, such as regeneration's
     * healing, and runs movement and AI.
     */
    @Override
    public void tick() { activeEffects.values().removeIf(effect -> !effect.tick()); }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        CompoundTag bases = new CompoundTag();
        attributes.forEach((attribute, instance) -> bases.putDouble(attribute.value().getDescriptionId(), instance.getBaseValue()));
        tag.put("attributes", bases);
        tag.putFloat("Health", health);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        CompoundTag bases = tag.getCompound("attributes");
        attributes.forEach((attribute, instance) -> {
            if (bases.contains(attribute.value().getDescriptionId())) {
                instance.setBaseValue(bases.getDouble(attribute.value().getDescriptionId()));
            }
        });
        setHealth(tag.getFloat("Health"));
    }
}
