// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    private LivingEntity target;
    private boolean persistenceRequired;

    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

    public LivingEntity getTarget() { return target; }

    public void setTarget(LivingEntity target) { this.target = target; }

    public void setPersistenceRequired() { this.persistenceRequired = true; }

    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData spawnData) {
        return spawnData;
    }

    protected void customServerAiStep() { }

    @Override
    public void tick() {
        super.tick();
        if (!level().isClientSide() && isAlive()) {
            customServerAiStep();
        }
    }
}
