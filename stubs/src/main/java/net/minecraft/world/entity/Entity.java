// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.NetherPortalBlock;
import net.minecraft.world.level.portal.DimensionTransition;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private Level level;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    public int tickCount;
    private boolean removed;
    private final Set<String> tags = new HashSet<>();
    protected final SynchedEntityData entityData;
    private final RandomSource random = RandomSource.create();
    private NetherPortalBlock portal;
    private BlockPos portalPos;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) { }

    /**
     * Does nothing here; Minecraft's tick runs the base entity tick.
     */
    public void tick() { }

    public EntityType<?> getType() { return type; }

    public Level level() { return level; }

    public double getX() { return position.x(); }

    public double getY() { return position.y(); }

    public double getZ() { return position.z(); }

    public Vec3 position() { return position; }

    public BlockPos blockPosition() { return BlockPos.containing(getX(), getY(), getZ()); }

    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }

    public AABB getBoundingBox() {
        double halfWidth = type.width / 2.0;
        return new AABB(getX() - halfWidth, getY(), getZ() - halfWidth, getX() + halfWidth, getY() + type.height, getZ() + halfWidth);
    }

    public float distanceTo(Entity other) { return (float) Math.sqrt(position.distanceToSqr(other.position)); }

    public boolean isAlive() { return !removed; }

    public boolean isRemoved() { return removed; }

    public void discard() {
        removed = true;
        level.getAllEntities().remove(this);
    }

    public boolean hurt(DamageSource source, float amount) { return false; }

    public DamageSources damageSources() { return new DamageSources(); }

    public RandomSource getRandom() { return random; }

    /**
     * The custom name, its visibility and the glowing flag are all ignored here; Minecraft stores
     * each of them on the entity.
     */
    public void setCustomName(Component name) { }

    public void setCustomNameVisible(boolean visible) { }

    public void setGlowingTag(boolean glowing) { }

    public boolean addTag(String tag) { return tags.add(tag); }

    /**
     * An empty stack or a client-side level still spawns a drop here, while Minecraft returns null
     * for both; the drop also gets no vertical offset or pickup delay.
     */
    public ItemEntity spawnAtLocation(ItemStack stack) {
        ItemEntity drop = new ItemEntity(level, getX(), getY(), getZ(), stack);
        level.addFreshEntity(drop);
        return drop;
    }

    public void setAsInsidePortal(NetherPortalBlock portal, BlockPos pos) {
        this.portal = portal;
        this.portalPos = pos;
    }

    // Carries out the portal the entity stood in this tick at once; the host needs no waiting time.
    public void handlePortal() {
        if (portal == null) {
            return;
        }
        DimensionTransition transition = portal.getPortalDestination((ServerLevel) level, this, portalPos);
        portal = null;
        if (transition != null) {
            level.getAllEntities().remove(this);
            level = transition.newLevel();
            position = transition.pos();
            deltaMovement = transition.speed();
            level.addFreshEntity(this);
            transition.postDimensionTransition().onTransition(this);
        }
    }

    /**
     * Position is saved as X, Y and Z doubles, and load reads the same keys; Minecraft writes a
     * Pos list plus motion, rotation and UUID.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.putDouble("X", getX());
        tag.putDouble("Y", getY());
        tag.putDouble("Z", getZ());
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        setPos(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"));
        readAdditionalSaveData(tag);
    }

    protected void addAdditionalSaveData(CompoundTag tag) { }

    protected void readAdditionalSaveData(CompoundTag tag) { }
}
