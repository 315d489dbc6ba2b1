// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

    public LivingEntity getTarget() { return target; }

    public void setTarget(LivingEntity target) { this.target = target; }

    /**
     * Does nothing here; Minecraft marks the mob so it never despawns.
     */
    public void setPersistenceRequired() { }

    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData spawnData) {
        return spawnData;
    }

    protected void customServerAiStep() { }

    @Override
    public void tick() {
        super.tick();
        if (isAlive()) {
            customServerAiStep();
        }
    }
}
