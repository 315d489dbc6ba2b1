/*
 * Turns the Wither into a boss whose phase, from 1 to 5, follows the ratio of current to max
 * health. Each server AI tick recomputes the phase and, on a change, plays a transition burst with
 * a capped heal. While a live target exists, the same tick counts down an ability cooldown and
 * casts a phase ability. Every 40 ticks it applies phase buffs and may summon Wither Skeleton
 * guards. The phase lives both in a field used by the combat math and in synced entity data that
 * getPhase exposes to the model and renderer. finalizeSpawn sets the stats, and save/load carries
 * the phase and cooldown through NBT.
 */
package com.talnelio;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.loot.LootTable;

// Main final boss. Builds on the Wither and adds health-based phases with buffs,
// void abilities, a custom loot table and guard summons.
public final class BoralancesOverlord extends WitherBoss {
    /**
     * Base max health set in finalizeSpawn; phase thresholds are fractions of getMaxHealth, so at
     * this value each 20% band is 40,000 health.
     */
    private static final float MAX_BOSS_HEALTH = 200_000.0F;
    /**
     * Upper bound of the setPhase clamp; at this phase each successful guard roll spawns two
     * skeletons instead of one.
     */
    private static final int MAX_PHASE = 5;
    /**
     * Synced copy of the phase, defined with default 1 in defineSynchedData and written only
     * through setPhase.
     */
    private static final EntityDataAccessor<Integer> DATA_PHASE = SynchedEntityData.defineId(BoralancesOverlord.class, EntityDataSerializers.INT);

    /**
     * Server-side phase used by every damage, radius and cooldown formula; setPhase keeps it equal
     * to DATA_PHASE.
     */
    private int phase = 1;
    /**
     * Ticks until the next ability, counted down only while a live target exists: 70 at spawn, 18
     * after a phase change, and 92 - 12 * phase after each cast.
     */
    private int abilityCooldown = 70;

    static {
        // The game caps max health at 1024, so the cap is raised to let MAX_BOSS_HEALTH stand.
        RangedAttribute maxHealth = (RangedAttribute) Attributes.MAX_HEALTH.value();
        // Math.max keeps any ceiling that is already higher; this runs once on class load, before
        // any boss is built.
        maxHealth.maxValue = Math.max(maxHealth.maxValue, MAX_BOSS_HEALTH);
    }

    /**
     * Sets the translated name, keeps it visible, adds the glowing outline and marks the boss as
     * persistent so it does not despawn.
     */
    public BoralancesOverlord(EntityType<? extends WitherBoss> type, Level level) {
        super(type, level);
        setCustomName(Component.translatable("entity.talnelio.boralances_overlord"));
        setCustomNameVisible(true);
        setGlowingTag(true);
        setPersistenceRequired();
    }

    /**
     * Reads the synced value rather than the field, so client-side callers get the server's phase;
     * the field is only updated by server paths.
     */
    public int getPhase() {
        return this.entityData.get(DATA_PHASE);
    }

    /**
     * Clamps into 1..5 (0 becomes 1, 9 becomes 5) and writes both the field and the synced value
     * so the two never diverge.
     */
    private void setPhase(int value) {
        this.phase = Math.max(1, Math.min(MAX_PHASE, value));
        this.entityData.set(DATA_PHASE, this.phase);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Every accessor must be defined here before entityData.get or set can use it; super runs
        // first so the Wither's own entries stay registered.
        builder.define(DATA_PHASE, 1);
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData spawnData) {
        // Super runs first so its defaults are in place, then the stats below overwrite them.
        SpawnGroupData data = super.finalizeSpawn(level, difficulty, reason, spawnData);
        setBaseAttribute(Attributes.MAX_HEALTH, MAX_BOSS_HEALTH);
        setBaseAttribute(Attributes.ATTACK_DAMAGE, 200.0D);
        setBaseAttribute(Attributes.MOVEMENT_SPEED, 0.55D);
        setBaseAttribute(Attributes.FOLLOW_RANGE, 128.0D);
        // Refills health after raising max health; otherwise the old health, e.g. the Wither's 300
        // of 200,000 (ratio 0.0015), would put the boss straight into phase 5.
        this.setHealth(this.getMaxHealth());
        this.setPhase(1);
        this.abilityCooldown = 70;
        this.addTag("boralances_final_boss");
        return data;
    }

    /**
     * Does nothing if the entity has no instance of that attribute.
     */
    private void setBaseAttribute(Holder<Attribute> attribute, double value) {
        AttributeInstance instance = this.getAttribute(attribute);
        if (instance != null) {
            instance.setBaseValue(value);
        }
    }

    @Override
    protected void customServerAiStep() {
        // The Wither's own AI runs first; everything below only adds to it.
        super.customServerAiStep();
        // Binds the ServerLevel needed for particles, sounds and spawns, and stops on any other
        // level type.
        if (!(this.level() instanceof ServerLevel level)) {
            return;
        }

        // The phase check runs before the target check, so health changes move the phase even with
        // no target. Healing above a threshold also lowers the phase and replays the transition.
        int calculatedPhase = calculatePhase();
        if (calculatedPhase != this.phase) {
            setPhase(calculatedPhase);
            phaseTransition(level);
        }

        // Without a live target, the cooldown freezes and the periodic buffs are skipped.
        LivingEntity target = this.getTarget();
        if (target == null || !target.isAlive()) {
            return;
        }

        // Stops at 0, so a finished cooldown waits there until the next cast.
        if (this.abilityCooldown > 0) {
            this.abilityCooldown--;
        }

        if (this.abilityCooldown == 0) {
            castPhaseAbility(level, target);
            // Phase 1 gives 80 ticks and phase 5 gives 32; the floor of 28 sits below every
            // clamped phase.
            this.abilityCooldown = Math.max(28, 92 - (this.phase * 12));
        }

        // Effects last 80 ticks but are reapplied every 40, so they stay active without gaps.
        // Phase 1 gets none, and the false flags hide their particles.
        if (this.tickCount % 40 == 0) {
            switch (this.phase) {
                case 2 -> this.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 80, 1, false, false));
                case 3 -> {
                    this.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 80, 1, false, false));
                    this.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 80, 0, false, false));
                }
                case 4 -> {
                    this.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 80, 1, false, false));
                    this.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 80, 0, false, false));
                    // summonGuard itself proceeds only on a 1-in-3 roll, so this is an attempt,
                    // not a guaranteed spawn.
                    summonGuard(level);
                }
                case 5 -> {
                    this.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 80, 2, false, false));
                    this.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 80, 2, false, false));
                    this.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 80, 1, false, false));
                    summonGuard(level);
                }
            }
        }
    }

    private void castPhaseAbility(ServerLevel level, LivingEntity target) {
        // Picks by elapsed seconds plus phase rather than at random. At tickCount 130 and phase 2,
        // 6 + 2 = 8, and floorMod gives 0, so a Void Lance.
        int selector = Math.floorMod((this.tickCount / 20) + this.phase, 4);
        switch (selector) {
            case 0 -> castVoidLance(level, target);
            case 1 -> castVoidNova(level);
            case 2 -> castGravityWell(level, target);
            // Selector 3 casts a lance and, from phase 3 on, also tries a guard summon.
            default -> {
                castVoidLance(level, target);
                if (this.phase >= 3) {
                    summonGuard(level);
                }
            }
        }
    }

    private void castVoidLance(ServerLevel level, LivingEntity target) {
        // Beyond 52 blocks nothing happens, yet the caller still resets the cooldown, so the cast
        // is spent.
        if (this.distanceTo(target) > 52.0D) {
            return;
        }
        // 170 damage at phase 1, rising to 310 at phase 5.
        float damage = 135.0F + (this.phase * 35.0F);
        target.hurt(damageSources().indirectMagic(this, this), damage);
        // Darkness lasts 57 ticks at phase 1 and 105 at phase 5.
        target.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 45 + this.phase * 12, 0, false, true));
        level.sendParticles(ParticleTypes.REVERSE_PORTAL, target.getX(), target.getY() + 1.0D, target.getZ(), 80, 0.8D, 1.0D, 0.8D, 0.08D);
        level.sendParticles(ParticleTypes.END_ROD, this.getX(), this.getY() + 1.0D, this.getZ(), 35, 0.6D, 0.6D, 0.6D, 0.15D);
        // Pitch rises with the phase, from 0.63 at phase 1 to 0.95 at phase 5.
        level.playSound(null, this.blockPosition(), SoundEvents.BEACON_DEACTIVATE, SoundSource.HOSTILE, 1.1F, 0.55F + (this.phase * 0.08F));
    }

    private void castVoidNova(ServerLevel level) {
        // Radius is 8.5 at phase 1 and 14.5 at phase 5. inflate grows the bounding box on every
        // side, so the area hit is a box, not a sphere.
        double radius = 7.0D + (this.phase * 1.5D);
        float damage = 75.0F + (this.phase * 30.0F);
        // Hits every other living entity in the box, including the boss's own guards.
        for (LivingEntity entity : level.getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().inflate(radius), candidate -> candidate != this && candidate.isAlive())) {
            entity.hurt(this.damageSources().magic(), damage);
            double dx = entity.getX() - this.getX();
            double dz = entity.getZ() - this.getZ();
            // Passes the negated offset so the push points away from the boss. Strength is 1.47 at
            // phase 1 and 1.95 at phase 5.
            entity.knockback(1.35D + (this.phase * 0.12D), -dx, -dz);
        }
        // Particle spread scales with the radius, so the visual roughly matches the hit area.
        level.sendParticles(ParticleTypes.REVERSE_PORTAL, this.getX(), this.getY() + 1.0D, this.getZ(), 240, radius * 0.45D, 1.4D, radius * 0.45D, 0.20D);
        level.sendParticles(ParticleTypes.DRAGON_BREATH, this.getX(), this.getY() + 0.5D, this.getZ(), 90, radius * 0.4D, 0.4D, radius * 0.4D, 0.03D);
        level.playSound(null, this.blockPosition(), SoundEvents.ENDER_DRAGON_GROWL, SoundSource.HOSTILE, 1.4F, 0.65F);
    }

    private void castGravityWell(ServerLevel level, LivingEntity target) {
        // Vector from the target to a point 1.5 blocks above the boss's feet.
        double dx = this.getX() - target.getX();
        double dy = this.getY() + 1.5D - target.getY();
        double dz = this.getZ() - target.getZ();
        // The 0.001 floor avoids dividing by zero when the target sits exactly at that point.
        double length = Math.max(0.001D, Math.sqrt(dx * dx + dy * dy + dz * dz));
        // Keeps 35% of the target's current velocity and adds a pull along the unit vector, 0.42
        // horizontally and 0.28 vertically.
        target.setDeltaMovement(target.getDeltaMovement().scale(0.35D).add(dx / length * 0.42D, dy / length * 0.28D, dz / length * 0.42D));
        // 70 damage at phase 1, 130 at phase 5.
        target.hurt(damageSources().indirectMagic(this, this), 55.0F + (this.phase * 15.0F));
        target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 45 + this.phase * 8, 1, false, true));
        level.sendParticles(ParticleTypes.PORTAL, target.getX(), target.getY() + 1.0D, target.getZ(), 120, 1.4D, 1.2D, 1.4D, 0.04D);
    }

    private int calculatePhase() {
        // Thresholds are inclusive. With 200,000 max, 120,000 health gives a ratio of 0.60, so
        // phase 3, while 120,001 gives phase 2.
        float ratio = this.getHealth() / this.getMaxHealth();
        if (ratio <= 0.20F) return 5;
        if (ratio <= 0.40F) return 4;
        if (ratio <= 0.60F) return 3;
        if (ratio <= 0.80F) return 2;
        return 1;
    }

    /**
     * Called after setPhase, so the pitch and the heal cap below use the new phase.
     */
    private void phaseTransition(ServerLevel level) {
        level.sendParticles(ParticleTypes.REVERSE_PORTAL, this.getX(), this.getY() + 1.0D, this.getZ(), 320, 4.0D, 3.0D, 4.0D, 0.25D);
        level.sendParticles(ParticleTypes.END_ROD, this.getX(), this.getY() + 1.0D, this.getZ(), 90, 3.0D, 2.0D, 3.0D, 0.15D);
        level.playSound(null, this.blockPosition(), SoundEvents.WITHER_SPAWN, SoundSource.HOSTILE, 2.0F, 0.45F + (this.phase * 0.12F));
        // At 200,000 max health, 1% is 2,000, which is capped to 1,000. The heal stops at the new
        // phase's upper threshold, so it can't lift health back into the previous phase.
        this.heal(Math.min(Math.min(1000.0F, this.getMaxHealth() * 0.01F), this.getMaxHealth() * (6 - this.phase) * 0.2F - this.getHealth()));
        // A short cooldown so an ability follows soon after the transition, once a live target
        // exists.
        this.abilityCooldown = 18;
    }

    private void summonGuard(ServerLevel level) {
        // Two of three calls return here without spawning anything.
        if (this.getRandom().nextInt(3) != 0) {
            return;
        }
        // Two spawn attempts at phase 5, one otherwise.
        for (int i = 0; i < (this.phase == MAX_PHASE ? 2 : 1); i++) {
            // Random x and z offsets from -6 to 6 at the boss's own height. spawn can return null,
            // so only created skeletons get named and tagged.
            BlockPos pos = this.blockPosition().offset(this.getRandom().nextInt(13) - 6, 0, this.getRandom().nextInt(13) - 6);
            WitherSkeleton skeleton = EntityType.WITHER_SKELETON.spawn(level, pos, MobSpawnType.MOB_SUMMONED);
            if (skeleton != null) {
                skeleton.setCustomName(Component.literal("Overlord\u2019s Void Guard"));
                skeleton.setCustomNameVisible(false);
                skeleton.setPersistenceRequired();
                skeleton.addTag("boralances_overlord_guard");
            }
        }
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Saves the field, which setPhase keeps equal to the synced value.
        tag.putInt("BoralancesPhase", this.phase);
        tag.putInt("BoralancesAbilityCooldown", this.abilityCooldown);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // A missing key gives phase 1, and setPhase clamps stored values. The next AI tick still
        // recomputes the phase from health.
        this.setPhase(tag.contains("BoralancesPhase") ? tag.getInt("BoralancesPhase") : 1);
        // getInt gives 0 for a missing key, so such a boss casts on its first tick with a target;
        // Math.max discards negative values.
        this.abilityCooldown = Math.max(0, tag.getInt("BoralancesAbilityCooldown"));
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
        // Intentionally skips the Wither's own death drops; loot comes from the loot table.
    }

    @Override
    protected ResourceKey<LootTable> getDefaultLootTable() {
        // Death drops are resolved from this talnelio loot table key.
        return ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.fromNamespaceAndPath("talnelio", "entities/boralances_overlord"));
    }
}
