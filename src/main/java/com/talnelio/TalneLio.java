/*
 * Declares the mod's content and hands it to the loader. Static deferred registers collect blocks,
 * items, an armor material, an entity type, a block entity type, a menu, a recipe type with its
 * serializer, and a creative tab as the class loads. The constructor attaches each register to the
 * mod event bus, so the entries are created during the registry events. Holder fields resolve only
 * after that, so each .get() on another entry sits inside a supplier, lambda or event handler
 * rather than in a field initializer. The constructor also wires listeners for data generation,
 * the energy capability and entity attributes, and subscribes the structure generator to the game
 * bus.
 */
package com.talnelio;

import com.mojang.datafixers.types.Type;
import com.mojang.logging.LogUtils;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

/**
 * NeoForge matches the id in this annotation against the mod's metadata when it constructs the
 * class. The same string namespaces every entry the deferred registers below create.
 */
@Mod(TalneLio.MOD_ID)
public final class TalneLio {
    public static final String MOD_ID = "talnelio";
    /**
     * Only a key for looking up a dimension by the id "talnelio:boralances_dim". It creates
     * nothing, so a lookup with it finds a level only if one with that id has been loaded.
     */
    public static final ResourceKey<Level> BORALANCES_DIMENSION = ResourceKey.create(
            Registries.DIMENSION,
            ResourceLocation.fromNamespaceAndPath(MOD_ID, "boralances_dim")
    );
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Each deferred register queues entries under the "talnelio" namespace. Nothing reaches the
     * game's registries until register(modEventBus) in the constructor hooks the register to the
     * registry event.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MOD_ID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MOD_ID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, MOD_ID);
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, MOD_ID);
    /**
     * Holds only ASTRAL_ARMOR_MATERIAL below; like the other registers, it is attached in the
     * constructor.
     */
    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS = DeferredRegister.create(Registries.ARMOR_MATERIAL, MOD_ID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MOD_ID);
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, MOD_ID);
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(Registries.RECIPE_TYPE, MOD_ID);
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, MOD_ID);

    /**
     * Hardness 50 with blast resistance 1200. requiresCorrectToolForDrops means breaking it
     * without a suitable tool yields no drop. The lightLevel lambda ignores the state, so each
     * state emits the maximum light of 15.
     */
    public static final DeferredBlock<TalneLioBlock> BORALANCES_STAR_BLOCK = BLOCKS.registerBlock(
            "boralances_star_block",
            TalneLioBlock::new,
            BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_BLACK)
                    .strength(50.0F, 1_200.0F)
                    .requiresCorrectToolForDrops()
                    .lightLevel(state -> 15)
    );

    /**
     * Each registry keeps its own ids, so reusing "star_crafting" for the recipe type, serializer
     * and menu gives three separate talnelio:star_crafting entries with no clash. The empty
     * anonymous subclass is needed because RecipeType is an interface.
     */
    public static final DeferredHolder<RecipeType<?>, RecipeType<TalneLioTableRecipe>> STAR_TABLE_RECIPE_TYPE =
            RECIPE_TYPES.register(
                    "star_crafting",
                    () -> new RecipeType<TalneLioTableRecipe>() {
                    }
            );
    /**
     * Recipe files whose type field is "talnelio:star_crafting" are decoded and synced through
     * this serializer.
     */
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<TalneLioTableRecipe>>
            STAR_TABLE_RECIPE_SERIALIZER = RECIPE_SERIALIZERS.register(
            "star_crafting",
            TalneLioTableRecipe.Serializer::new
    );
    /**
     * On the client the menu is rebuilt from only the container id and the player inventory. The
     * extra buffer is read by nothing here, so any data written into it on opening is ignored.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<TalneLioTableMenu>> STAR_TABLE_MENU =
            MENUS.register(
                    "star_crafting",
                    () -> IMenuTypeExtension.create((containerId, inventory, extraData) -> new TalneLioTableMenu(containerId, inventory))
            );

    /**
     * Same drop rule as the star block but softer (30), with wood sounds and a flat light of 8 for
     * every state.
     */
    public static final DeferredBlock<TalneLioTableBlock> STAR_CRAFTING_TABLE = BLOCKS.registerBlock(
            "star_crafting_table",
            TalneLioTableBlock::new,
            BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_PURPLE)
                    .strength(30.0F, 1_200.0F)
                    .requiresCorrectToolForDrops()
                    .lightLevel(state -> 8)
                    .sound(SoundType.WOOD)
    );

    /**
     * A negative hardness makes the block impossible to mine, as vanilla does for bedrock.
     * noCollission lets entities walk into its space, and noOcclusion stops it hiding the faces of
     * neighbouring blocks.
     */
    public static final DeferredBlock<BoralancesPortalBlock> BORALANCES_PORTAL = BLOCKS.registerBlock(
            "boralances_portal",
            BoralancesPortalBlock::new,
            BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_PURPLE)
                    .noCollission()
                    .noOcclusion()
                    .strength(-1.0F)
                    .sound(SoundType.GLASS)
                    .lightLevel(state -> 15)
    );

    /**
     * ofFullCopy starts from all of deepslate's properties, then overrides the map color, strength
     * and drop rule. Anything not overridden here, such as the sound, stays deepslate's.
     */
    public static final DeferredBlock<Block> VOID_STONE = BLOCKS.registerSimpleBlock(
            "void_stone",
            BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE)
                    .mapColor(MapColor.COLOR_BLACK)
                    .strength(8.0F, 1_200.0F)
                    .requiresCorrectToolForDrops()
    );

    /**
     * Copies amethyst's properties, so it keeps the amethyst sound, with hardness 7, resistance
     * 1200 and a light of 6 in every state.
     */
    public static final DeferredBlock<Block> ASTRAL_CRYSTAL_ORE = BLOCKS.registerSimpleBlock(
            "astral_crystal_ore",
            BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK)
                    .mapColor(MapColor.COLOR_PURPLE)
                    .strength(7.0F, 1_200.0F)
                    .requiresCorrectToolForDrops()
                    .lightLevel(state -> 6)
    );

    /**
     * The ten biome blocks share one property set from biomeBlock and differ only in id. Their
     * block items are declared separately further down.
     */
    public static final DeferredBlock<Block> ASTRAL_PLAINS_STONE = biomeBlock("astral_plains_stone");
    public static final DeferredBlock<Block> VOID_FOREST_BARK = biomeBlock("void_forest_bark");
    public static final DeferredBlock<Block> CRYSTAL_FIELDSTONE = biomeBlock("crystal_fieldstone");
    public static final DeferredBlock<Block> EMBER_WASTES_BRICK = biomeBlock("ember_wastes_brick");
    public static final DeferredBlock<Block> FROSTED_VOID_ICE = biomeBlock("frosted_void_ice");
    public static final DeferredBlock<Block> STORM_RIFT_STONE = biomeBlock("storm_rift_stone");
    public static final DeferredBlock<Block> OBSIDIAN_PEAKSTONE = biomeBlock("obsidian_peakstone");
    public static final DeferredBlock<Block> SOUL_MARSH_MUD = biomeBlock("soul_marsh_mud");
    public static final DeferredBlock<Block> GOLDEN_ABYSS_STONE = biomeBlock("golden_abyss_stone");
    public static final DeferredBlock<Block> OVERLORD_NEXUS_STONE = biomeBlock("overlord_nexus_stone");

    /**
     * Registers a plain Block with the same deepslate-based properties VOID_STONE uses: black map
     * color, hardness 8 and resistance 1200. The fields that call this method are initialized in
     * source order. BLOCKS is declared above them, so it is already set when they run; being a
     * method, biomeBlock can sit below its callers.
     */
    private static DeferredBlock<Block> biomeBlock(String name) {
        return BLOCKS.registerSimpleBlock(
                name,
                BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE)
                        .mapColor(MapColor.COLOR_BLACK)
                        .strength(8.0F, 1_200.0F)
                        .requiresCorrectToolForDrops()
        );
    }

    /**
     * Same amethyst base as the ore but harder (10) and brighter (12).
     */
    public static final DeferredBlock<Block> ASTRAL_CRYSTAL_BLOCK = BLOCKS.registerSimpleBlock(
            "astral_crystal_block",
            BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK)
                    .mapColor(MapColor.COLOR_PURPLE)
                    .strength(10.0F, 1_200.0F)
                    .requiresCorrectToolForDrops()
                    .lightLevel(state -> 12)
    );

    /**
     * Copies respawn-anchor properties, so anything the anchor sets and these calls don't override
     * carries over. The lambda gives a flat light of 10 in every state, replacing any
     * state-dependent light copied from the anchor.
     */
    public static final DeferredBlock<BoralancesBossAltarBlock> BOSS_ALTAR = BLOCKS.registerBlock(
            "boss_altar",
            BoralancesBossAltarBlock::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.RESPAWN_ANCHOR)
                    .mapColor(MapColor.COLOR_BLACK)
                    .strength(30.0F, 1_200.0F)
                    .requiresCorrectToolForDrops()
                    .lightLevel(state -> 10)
    );

    /**
     * Java initializes static fields in textual order, so each block item must be declared after
     * its block field; above it, the holder passed here would still be null. The item takes the
     * block's registry id.
     */
    public static final DeferredItem<BlockItem> BORALANCES_STAR_BLOCK_ITEM =
            ITEMS.registerSimpleBlockItem(BORALANCES_STAR_BLOCK, new Item.Properties());
    public static final DeferredItem<BlockItem> STAR_CRAFTING_TABLE_ITEM =
            ITEMS.registerSimpleBlockItem(STAR_CRAFTING_TABLE, new Item.Properties());
    /**
     * Plain items with default properties, so they stack to 64, registered under the given id.
     */
    public static final DeferredItem<Item> RAW_STAR_TABLE = ITEMS.registerSimpleItem("raw_star_table");
    public static final DeferredItem<Item> TEMPERED_STAR_TABLE = ITEMS.registerSimpleItem("tempered_star_table");
    public static final DeferredItem<BlockItem> VOID_STONE_ITEM =
            ITEMS.registerSimpleBlockItem(VOID_STONE, new Item.Properties());
    public static final DeferredItem<BlockItem> ASTRAL_CRYSTAL_ORE_ITEM =
            ITEMS.registerSimpleBlockItem(ASTRAL_CRYSTAL_ORE, new Item.Properties());
    public static final DeferredItem<BlockItem> ASTRAL_PLAINS_STONE_ITEM =
            ITEMS.registerSimpleBlockItem(ASTRAL_PLAINS_STONE, new Item.Properties());
    public static final DeferredItem<BlockItem> VOID_FOREST_BARK_ITEM =
            ITEMS.registerSimpleBlockItem(VOID_FOREST_BARK, new Item.Properties());
    public static final DeferredItem<BlockItem> CRYSTAL_FIELDSTONE_ITEM =
            ITEMS.registerSimpleBlockItem(CRYSTAL_FIELDSTONE, new Item.Properties());
    public static final DeferredItem<BlockItem> EMBER_WASTES_BRICK_ITEM =
            ITEMS.registerSimpleBlockItem(EMBER_WASTES_BRICK, new Item.Properties());
    public static final DeferredItem<BlockItem> FROSTED_VOID_ICE_ITEM =
            ITEMS.registerSimpleBlockItem(FROSTED_VOID_ICE, new Item.Properties());
    public static final DeferredItem<BlockItem> STORM_RIFT_STONE_ITEM =
            ITEMS.registerSimpleBlockItem(STORM_RIFT_STONE, new Item.Properties());
    public static final DeferredItem<BlockItem> OBSIDIAN_PEAKSTONE_ITEM =
            ITEMS.registerSimpleBlockItem(OBSIDIAN_PEAKSTONE, new Item.Properties());
    public static final DeferredItem<BlockItem> SOUL_MARSH_MUD_ITEM =
            ITEMS.registerSimpleBlockItem(SOUL_MARSH_MUD, new Item.Properties());
    public static final DeferredItem<BlockItem> GOLDEN_ABYSS_STONE_ITEM =
            ITEMS.registerSimpleBlockItem(GOLDEN_ABYSS_STONE, new Item.Properties());
    public static final DeferredItem<BlockItem> OVERLORD_NEXUS_STONE_ITEM =
            ITEMS.registerSimpleBlockItem(OVERLORD_NEXUS_STONE, new Item.Properties());
    public static final DeferredItem<BlockItem> ASTRAL_CRYSTAL_BLOCK_ITEM =
            ITEMS.registerSimpleBlockItem(ASTRAL_CRYSTAL_BLOCK, new Item.Properties());
    public static final DeferredItem<BlockItem> BOSS_ALTAR_ITEM =
            ITEMS.registerSimpleBlockItem(BOSS_ALTAR, new Item.Properties());
    public static final DeferredItem<Item> VOID_HEART = ITEMS.registerSimpleItem("void_heart");
    public static final DeferredItem<Item> VOID_SHARD = ITEMS.registerSimpleItem("void_shard");
    public static final DeferredItem<Item> ASTRAL_CRYSTAL_SHARD = ITEMS.registerSimpleItem("astral_crystal_shard");
    public static final DeferredItem<Item> ASTRAL_CRYSTAL_UPGRADE = ITEMS.registerSimpleItem("astral_crystal_upgrade");

    /**
     * getDurability multiplies the armor type's base value by 45: helmet 11 × 45 = 495, chestplate
     * 16 × 45 = 720, leggings 15 × 45 = 675, boots 13 × 45 = 585. fireResistant keeps the dropped
     * item from burning in fire or lava. The lambda receives the register's default
     * Item.Properties.
     */
    public static final DeferredItem<AllthemodiumUnobtainiumArmorItem> ALLOY_HELMET = ITEMS.registerItem(
            "allthemodium_unobtainium_helmet",
            properties -> new AllthemodiumUnobtainiumArmorItem(
                    ArmorItem.Type.HELMET,
                    properties.durability(ArmorItem.Type.HELMET.getDurability(45)).fireResistant()
            )
    );
    public static final DeferredItem<AllthemodiumUnobtainiumArmorItem> ALLOY_CHESTPLATE = ITEMS.registerItem(
            "allthemodium_unobtainium_chestplate",
            properties -> new AllthemodiumUnobtainiumArmorItem(
                    ArmorItem.Type.CHESTPLATE,
                    properties.durability(ArmorItem.Type.CHESTPLATE.getDurability(45)).fireResistant()
            )
    );
    public static final DeferredItem<AllthemodiumUnobtainiumArmorItem> ALLOY_LEGGINGS = ITEMS.registerItem(
            "allthemodium_unobtainium_leggings",
            properties -> new AllthemodiumUnobtainiumArmorItem(
                    ArmorItem.Type.LEGGINGS,
                    properties.durability(ArmorItem.Type.LEGGINGS.getDurability(45)).fireResistant()
            )
    );
    public static final DeferredItem<AllthemodiumUnobtainiumArmorItem> ALLOY_BOOTS = ITEMS.registerItem(
            "allthemodium_unobtainium_boots",
            properties -> new AllthemodiumUnobtainiumArmorItem(
                    ArmorItem.Type.BOOTS,
                    properties.durability(ArmorItem.Type.BOOTS.getDurability(45)).fireResistant()
            )
    );

    /**
     * Record arguments, in order: defense per slot, enchantability 40, equip sound, repair
     * ingredient, texture layers, toughness 7.0 and knockback resistance 0.5. The repair
     * ingredient is itself a supplier, so ASTRAL_CRYSTAL_SHARD.get() runs only when a repair is
     * checked, not when this material is built. Knockback resistance is added per worn piece, and
     * the attribute tops out at 1.0, so two pieces (0.5 + 0.5) already reach the cap.
     */
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> ASTRAL_ARMOR_MATERIAL = ARMOR_MATERIALS.register(
            "astral_crystal",
            () -> new ArmorMaterial(
                    Map.of(
                            ArmorItem.Type.HELMET, 5,
                            ArmorItem.Type.CHESTPLATE, 9,
                            ArmorItem.Type.LEGGINGS, 7,
                            ArmorItem.Type.BOOTS, 5,
                            ArmorItem.Type.BODY, 9
                    ),
                    40,
                    SoundEvents.ARMOR_EQUIP_NETHERITE,
                    () -> Ingredient.of(ASTRAL_CRYSTAL_SHARD.get()),
                    List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath(MOD_ID, "astral_crystal"))),
                    7.0F,
                    0.5F
            )
    );

    /**
     * With multiplier 40: helmet 11 × 40 = 440, chestplate 640, leggings 600, boots 520.
     */
    public static final DeferredItem<AstralArmorItem> ASTRAL_HELMET = ITEMS.registerItem(
            "astral_crystal_helmet",
            properties -> new AstralArmorItem(
                    ArmorItem.Type.HELMET,
                    properties.durability(ArmorItem.Type.HELMET.getDurability(40)).fireResistant()
            )
    );
    public static final DeferredItem<AstralArmorItem> ASTRAL_CHESTPLATE = ITEMS.registerItem(
            "astral_crystal_chestplate",
            properties -> new AstralArmorItem(
                    ArmorItem.Type.CHESTPLATE,
                    properties.durability(ArmorItem.Type.CHESTPLATE.getDurability(40)).fireResistant()
            )
    );
    public static final DeferredItem<AstralArmorItem> ASTRAL_LEGGINGS = ITEMS.registerItem(
            "astral_crystal_leggings",
            properties -> new AstralArmorItem(
                    ArmorItem.Type.LEGGINGS,
                    properties.durability(ArmorItem.Type.LEGGINGS.getDurability(40)).fireResistant()
            )
    );
    public static final DeferredItem<AstralArmorItem> ASTRAL_BOOTS = ITEMS.registerItem(
            "astral_crystal_boots",
            properties -> new AstralArmorItem(
                    ArmorItem.Type.BOOTS,
                    properties.durability(ArmorItem.Type.BOOTS.getDurability(40)).fireResistant()
            )
    );

    /**
     * createAttributes adds the tier's attack-damage bonus (4 for netherite) to 150 for the damage
     * modifier. The -2.4 is a modifier on the player's base attack speed of 4, giving 1.6 attacks
     * per second. The tier still supplies durability and enchantability.
     */
    public static final DeferredItem<SwordItem> ASTRAL_CRYSTAL_SWORD = ITEMS.registerItem(
            "astral_crystal_sword",
            properties -> new SwordItem(
                    Tiers.NETHERITE,
                    properties.stacksTo(1)
                            .fireResistant()
                            .attributes(SwordItem.createAttributes(Tiers.NETHERITE, 150, -2.4F))
            )
    );
    /**
     * Passing explicit properties replaces the register's default set; here they limit the sigil
     * to a stack of one and go to the constructor reference.
     */
    public static final DeferredItem<BoralancesBossSigil> BOSS_SIGIL = ITEMS.registerItem(
            "boss_sigil",
            BoralancesBossSigil::new,
            new Item.Properties().stacksTo(1)
    );
    /**
     * The hitbox is 2.6 blocks wide and 4.8 tall. clientTrackingRange is counted in chunks and
     * updateInterval in ticks, so clients within 12 chunks get updates every 3 ticks. The string
     * given to build is the id "talnelio:boralances_overlord", matching the registered name.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<BoralancesOverlord>> BORALANCES_OVERLORD =
            ENTITY_TYPES.register(
                    "boralances_overlord",
                    () -> EntityType.Builder.of(BoralancesOverlord::new, MobCategory.MONSTER)
                            .sized(2.6F, 4.8F)
                            .fireImmune()
                            .clientTrackingRange(12)
                            .updateInterval(3)
                            .build(ResourceLocation.fromNamespaceAndPath(MOD_ID, "boralances_overlord").toString())
            );
    public static final DeferredItem<Item> TECH_CORE = ITEMS.registerSimpleItem("tech_core");
    public static final DeferredItem<Item> MAGIC_CORE = ITEMS.registerSimpleItem("magic_core");
    public static final DeferredItem<Item> DIM_CORE = ITEMS.registerSimpleItem("dim_core");
    public static final DeferredItem<Item> MYTHIC_CORE = ITEMS.registerSimpleItem("mythic_core");
    public static final DeferredItem<Item> AERO_CORE = ITEMS.registerSimpleItem("aero_core");
    public static final DeferredItem<Item> ERVANIUM = ITEMS.registerSimpleItem("ervanium");
    public static final DeferredItem<Item> BORALIUM = ITEMS.registerSimpleItem("boralium");
    public static final DeferredItem<Item> LOVIUM = ITEMS.registerSimpleItem("lovium");
    /**
     * Durability 64 gives the igniter a damage bar of 64 points and also caps its stack at one.
     */
    public static final DeferredItem<BoralancesIgniter> BORALANCES_IGNITER = ITEMS.registerItem(
            "boralances_igniter",
            BoralancesIgniter::new,
            new Item.Properties().stacksTo(1).durability(64)
    );
    /**
     * The type is built inside the supplier because BORALANCES_STAR_BLOCK.get() resolves only
     * after blocks are registered, and block-entity types register after blocks. Only the star
     * block is passed, so this type's entity is valid on that block alone.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TalneLioBlockEntity>>
            BORALANCES_STAR_BLOCK_ENTITY = BLOCK_ENTITY_TYPES.register(
            "boralances_star_block_entity",
            () -> createBlockEntityType(TalneLioBlockEntity::new, BORALANCES_STAR_BLOCK.get())
    );

    // Builds the type through the non-public BlockEntityType.Builder, using a proxy for its factory interface.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T extends BlockEntity> BlockEntityType<T> createBlockEntityType(
            BiFunction<BlockPos, BlockState, T> factory,
            Block... blocks
    ) {
        try {
            // Picks a declared method named "of" that takes two parameters; it must be static,
            // since it is invoked with a null target below. If none matches, orElseThrow raises
            // NoSuchElementException, which is not a ReflectiveOperationException and so passes
            // the catch below unwrapped.
            Method ofMethod = Arrays.stream(BlockEntityType.Builder.class.getDeclaredMethods())
                    .filter(method -> method.getName().equals("of") && method.getParameterCount() == 2)
                    .findFirst()
                    .orElseThrow();
            // setAccessible lifts the Java access check for this Method object, so the later
            // invoke succeeds even though the builder is not public to this package.
            ofMethod.setAccessible(true);

            // The first parameter's type is the factory interface the builder expects. The proxy
            // is created in that interface's class loader so the builder receives a genuine
            // instance of it.
            Class<?> supplierType = ofMethod.getParameterTypes()[0];
            Object supplier = Proxy.newProxyInstance(
                    supplierType.getClassLoader(),
                    new Class<?>[]{supplierType},
                    (proxy, method, args) -> {
                        // A call to create with two arguments is forwarded to the factory as
                        // position, then state. The args null check matters because a proxy
                        // receives null, not an empty array, for methods with no arguments.
                        if ("create".equals(method.getName()) && args != null && args.length == 2) {
                            return factory.apply((BlockPos) args[0], (BlockState) args[1]);
                        }
                        // Object's public methods also reach the handler, so they get
                        // identity-based answers: equal only to the same proxy, hashed by
                        // identity, and named with a fixed label. Any other method returns null.
                        return switch (method.getName()) {
                            case "toString" -> "TalneLioBlockEntitySupplier";
                            case "hashCode" -> System.identityHashCode(proxy);
                            case "equals" -> proxy == args[0];
                            default -> null;
                        };
                    }
            );

            // The target is null because "of" is static. The blocks array travels as a single
            // argument, filling the method's second parameter.
            Object builder = ofMethod.invoke(null, supplier, blocks);
            // build is looked up on the runtime class of the returned builder and takes a
            // data-fixer Type, for which null is passed.
            Method buildMethod = builder.getClass().getDeclaredMethod("build", Type.class);
            buildMethod.setAccessible(true);
            // The (Object) cast makes null a single argument. A bare null would be taken as the
            // whole argument array, so build would get no arguments and invoke would throw
            // IllegalArgumentException.
            return (BlockEntityType<T>) buildMethod.invoke(builder, (Object) null);
        } catch (ReflectiveOperationException exception) {
            // An Error is unchecked, so it can leave the registration supplier, which cannot throw
            // checked exceptions. Any reflection failure therefore stops registration at this
            // point.
            throw new ExceptionInInitializerError(exception);
        }
    }

    /**
     * The tab lists items in the order they are accepted, and anything not accepted here does not
     * appear in it. The title needs a translation for "itemGroup.talnelio".
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> CREATIVE_TAB = CREATIVE_MODE_TABS.register(
            "boralances_star",
            () -> CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
                    .title(Component.translatable("itemGroup." + MOD_ID))
                    .icon(() -> new ItemStack(BORALANCES_STAR_BLOCK_ITEM.get()))
                    .displayItems((parameters, output) -> {
                        // The .get() calls are fine here because displayItems runs only when the
                        // tab's contents are built, after all items are registered.
                        output.accept(BORALANCES_STAR_BLOCK_ITEM.get());
                        output.accept(STAR_CRAFTING_TABLE_ITEM.get());
                        output.accept(RAW_STAR_TABLE.get());
                        output.accept(TEMPERED_STAR_TABLE.get());
                        output.accept(BORALANCES_IGNITER.get());
                        output.accept(VOID_STONE_ITEM.get());
                        output.accept(ASTRAL_CRYSTAL_ORE_ITEM.get());
                        output.accept(ASTRAL_PLAINS_STONE_ITEM.get());
                        output.accept(VOID_FOREST_BARK_ITEM.get());
                        output.accept(CRYSTAL_FIELDSTONE_ITEM.get());
                        output.accept(EMBER_WASTES_BRICK_ITEM.get());
                        output.accept(FROSTED_VOID_ICE_ITEM.get());
                        output.accept(STORM_RIFT_STONE_ITEM.get());
                        output.accept(OBSIDIAN_PEAKSTONE_ITEM.get());
                        output.accept(SOUL_MARSH_MUD_ITEM.get());
                        output.accept(GOLDEN_ABYSS_STONE_ITEM.get());
                        output.accept(OVERLORD_NEXUS_STONE_ITEM.get());
                        output.accept(ASTRAL_CRYSTAL_BLOCK_ITEM.get());
                        output.accept(BOSS_ALTAR_ITEM.get());
                        output.accept(VOID_HEART.get());
                        output.accept(VOID_SHARD.get());
                        output.accept(ASTRAL_CRYSTAL_SHARD.get());
                        output.accept(ASTRAL_CRYSTAL_UPGRADE.get());
                        output.accept(ALLOY_HELMET.get());
                        output.accept(ALLOY_CHESTPLATE.get());
                        output.accept(ALLOY_LEGGINGS.get());
                        output.accept(ALLOY_BOOTS.get());
                        output.accept(ASTRAL_HELMET.get());
                        output.accept(ASTRAL_CHESTPLATE.get());
                        output.accept(ASTRAL_LEGGINGS.get());
                        output.accept(ASTRAL_BOOTS.get());
                        output.accept(ASTRAL_CRYSTAL_SWORD.get());
                        output.accept(BOSS_SIGIL.get());
                        output.accept(TECH_CORE.get());
                        output.accept(MAGIC_CORE.get());
                        output.accept(DIM_CORE.get());
                        output.accept(MYTHIC_CORE.get());
                        output.accept(AERO_CORE.get());
                        output.accept(ERVANIUM.get());
                        output.accept(BORALIUM.get());
                        output.accept(LOVIUM.get());
                    })
                    .build()
    );

    /**
     * NeoForge passes the mod event bus and container to this constructor. Every register must be
     * attached before the registry events fire, which is why all nine are hooked here, during mod
     * construction.
     */
    public TalneLio(IEventBus modEventBus, ModContainer modContainer) {
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        BLOCK_ENTITY_TYPES.register(modEventBus);
        ENTITY_TYPES.register(modEventBus);
        ARMOR_MATERIALS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
        MENUS.register(modEventBus);
        RECIPE_TYPES.register(modEventBus);
        RECIPE_SERIALIZERS.register(modEventBus);
        // The three listeners are private static handlers, and addListener infers each event type
        // from the handler's parameter.
        modEventBus.addListener(TalneLio::gatherData);
        modEventBus.addListener(TalneLio::registerCapabilities);
        modEventBus.addListener(TalneLio::registerEntityAttributes);
        // Registering a Class, not an instance, subscribes its static @SubscribeEvent methods, and
        // it does so on the game event bus rather than the mod bus used above.
        NeoForge.EVENT_BUS.register(BoralancesStructureGenerator.class);
    }

    /**
     * Pairs the overlord type with the attribute set built once from
     * BoralancesOverlord.createAttributes(). Overlords created later take their attribute map from
     * this entry.
     */
    private static void registerEntityAttributes(EntityAttributeCreationEvent event) {
        event.put(BORALANCES_OVERLORD.get(), BoralancesOverlord.createAttributes().build());
    }

    /**
     * The lambda hands back the block entity as the energy storage, which compiles only because
     * TalneLioBlockEntity is usable as that storage type. Block entities of other types are never
     * offered this capability here.
     */
    private static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // Every side, including a null side, gets the same storage: the block entity itself.
        event.registerBlockEntity(
                Capabilities.EnergyStorage.BLOCK,
                BORALANCES_STAR_BLOCK_ENTITY.get(),
                (blockEntity, side) -> blockEntity
        );
    }

    /**
     * The provider is built from the pack output and the pending registry lookup. createProvider
     * adds it to the data generator, which runs it during data generation, not in normal play.
     */
    private static void gatherData(GatherDataEvent event) {
        event.createProvider((PackOutput output) -> new BoralancesDataGenerators(output, event.getLookupProvider()));
    }
}
