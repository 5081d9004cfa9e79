/*
 * Each test builds stacks, inventories and handlers from the game classes and asserts the exact
 * counts, strings, slot coordinates and colours the library gives. A fresh player inventory and
 * 54-slot chest come with each test instance. The chest's open and close hooks and the inventory
 * test's listeners append to calls, so the order of those calls is asserted as one string.
 */
package io.engi.fabricmc.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.engi.fabricmc.lib.Example.PaintedItem;
import io.engi.fabricmc.lib.inventory.NonStackableInventory;
import io.engi.fabricmc.lib.inventory.VirtualInventory;
import io.engi.fabricmc.lib.screen.FilterableContainerScreenHandler;
import io.engi.fabricmc.lib.screen.FilterableSlot;
import io.engi.fabricmc.lib.screen.StubScreenHandler;
import io.engi.fabricmc.lib.screen.TypedGenericContainerScreen;

import java.util.Arrays;

import net.minecraft.class_1265;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_542;

import org.junit.jupiter.api.Test;

class LibraryTest {
    /**
     * Registered in class_1792.BY_ID under minecraft:apple; tags read back look items up there by
     * id, so another class_1792 with that id would replace it.
     */
    private static final class_1792 APPLE = new class_1792("minecraft:apple", 64, 0);

    private final StringBuilder calls = new StringBuilder();
    /**
     * JUnit makes a new LibraryTest per test method, so these start fresh each time.
     */
    private final class_1661 player = new class_1661(new class_1657());
    private final VirtualInventory chest = new VirtualInventory(54) {
        @Override
        public void method_5435(class_1657 user) {
            LibraryTest.this.calls.append("open ");
        }

        @Override
        public void method_5432(class_1657 user) {
            LibraryTest.this.calls.append("close");
        }
    };

    private FilterableContainerScreenHandler handler(int rows) {
        return new FilterableContainerScreenHandler(null, 0, this.player, this.chest, rows);
    }

    private static String at(class_1735 slot) {
        return slot.field_7873 + "," + slot.field_7872;
    }

    @Test
    void inventoryTakesWhatIsAskedClearsAndNotifiesEveryListener() {
        VirtualInventory inventory = new VirtualInventory(3, Arrays.asList(new class_1799(APPLE, 10), null));
        class_1265 listener = sender -> this.calls.append('a');
        inventory.addListener(listener);
        inventory.addListener(listener);
        inventory.addListener(sender -> this.calls.append('b'));

        // Splitting 4 off 10 leaves 6, all that toString lists, as it shows non-empty stacks only.
        assertEquals(4, inventory.method_5434(0, 4).method_7947());
        inventory.method_5447(2, new class_1799(APPLE, 3));
        assertEquals(3, inventory.method_5441(2).method_7947());
        assertEquals("[6 minecraft:apple]", inventory.toString());
        inventory.method_5434(0, 6);
        assertEquals(0, inventory.getPresentStacks().size());
        inventory.method_5448();
        inventory.removeListener(listener);
        inventory.method_5431();

        assertTrue(inventory.method_5442());
        assertEquals(3, inventory.method_5439());
        // Five changes (two splits, the set, the remove, the clear) each call a, a, b;
        // removeListener drops one copy of a, so method_5431 then calls a, b.
        assertEquals("aabaabaabaabaabab", this.calls.toString());
    }

    @Test
    void savedTagLoadsTheSameStacksInTheSameSlots() {
        VirtualInventory inventory = new VirtualInventory(5);
        inventory.method_5447(1, new class_1799(APPLE, 12));
        // Damages the stack held in slot 1 in place, so the round trip must carry damage 7.
        inventory.method_5438(1).method_7974(7);

        VirtualInventory loaded = new VirtualInventory(inventory.toTag(new class_2487(), inventory));

        assertEquals("5 [12 minecraft:apple] 7", loaded.method_5439() + " " + loaded + " " + loaded.method_5438(1).method_7919());
        // An empty tag holds no Size, so the 6 given is expected to set the size.
        assertEquals(6, new VirtualInventory(new class_2487(), 6).method_5439());
    }

    @Test
    void nonStackableInventoryHoldsOneItemASlot() {
        NonStackableInventory inventory = new NonStackableInventory(new class_2487(), 9);
        class_1799 given = new class_1799(APPLE, 5);
        inventory.method_5447(0, given);
        assertEquals(1, given.method_7947());

        this.player.method_5447(0, new class_1799(APPLE, 5));
        // Index 36 is player slot 0, after 9 container and 27 main slots. Container slot 0 already
        // holds its apple, so one goes to slot 1 and 4 stay behind.
        new FilterableContainerScreenHandler(null, 0, this.player, inventory, 1).method_7601(null, 36);

        assertEquals("1 minecraft:apple 4", inventory.method_5438(1) + " " + this.player.method_5438(0).method_7947());
    }

    @Test
    void itemColoursFollowDyeAndDamage() {
        PaintedItem item = new PaintedItem();
        class_1799 stack = new class_1799(item, 1);
        assertEquals(0x3366FF, item.method_7800(stack));
        item.method_7799(stack, 0x123456);
        assertEquals(0x123456, item.method_7800(stack));
        item.method_7799(stack, 0xA06540);
        // 0xA06540 equals 10511680, what class_1768.method_7800 gives when no colour is stored, so
        // it is expected to read as undyed.
        assertEquals(0x3366FF, item.method_7800(stack));

        int[] expected = {0x00FF00, 0xFFFF00, 0xFF0000, 0xFF0000};
        for (int i = 0; i < expected.length; i++) {
            // Damage 0, 50, 100, 150 of 100: green, yellow, red, and still red past the maximum.
            stack.method_7974(i * 50);
            assertEquals(expected[i], item.getDurabilityColor(stack));
        }
    }

    @Test
    void handlerLaysOutContainerThenPlayerSlotsAndOpensAndClosesTheInventory() {
        FilterableContainerScreenHandler handler = this.handler(3);
        handler.method_7595(null);

        assertEquals(63, handler.field_7761.size());
        // Slots step 18 pixels from 8,18, so container slot 26 (row 2, column 8) is at 8+8*18 =
        // 152, 18+2*18 = 54.
        assertEquals("8,18 152,54 8,85 8,143", at(handler.field_7761.get(0)) + " " + at(handler.field_7761.get(26))
                + " " + at(handler.field_7761.get(27)) + " " + at(handler.field_7761.get(54)));
        assertEquals("open close", this.calls.toString());
        // Six rows push the player slots 3*18 = 54 lower: hotbar slot 0, index 81, sits at 143+54
        // = 197.
        assertEquals("8,197", at(this.handler(6).field_7761.get(81)));
    }

    @Test
    void shiftClickMovesWhatTheFilterTakesEachWay() {
        this.player.method_5447(0, new class_1799(APPLE, 8));
        this.player.method_5447(1, new class_1799(new class_1792("minecraft:stone", 64, 0), 8));
        FilterableContainerScreenHandler handler = this.handler(3);
        handler.setFilter(stack -> stack.method_7909() == APPLE);

        // Index 54 is hotbar slot 0: all 8 apples go in; stone at 55 is refused and stays.
        assertEquals(8, handler.method_7601(null, 54).method_7947());
        assertTrue(handler.method_7601(null, 55).method_7960());
        assertEquals("[8 minecraft:apple] 8", this.chest + " " + this.player.method_5438(1).method_7947());

        // The apples come back to player slot 8, not the now empty slot 0.
        assertEquals(8, handler.method_7601(null, 0).method_7947());
        assertEquals("[] 8 minecraft:apple", this.chest + " " + this.player.method_5438(8));

        for (int i = 0; i < 36; i++) {
            this.player.method_5447(i, new class_1799(APPLE, 64));
        }
        this.chest.method_5447(0, new class_1799(APPLE, 5));
        // With every player slot full, nothing moves and the chest keeps 5.
        assertTrue(handler.method_7601(null, 0).method_7960());
        assertEquals(5, this.chest.method_5438(0).method_7947());
    }

    @Test
    void slotFilterAppliesToContainerSlotsOnly() {
        class_1799 apple = new class_1799(APPLE, 1);
        assertFalse(new FilterableSlot(this.chest, 0, 0, 0, stack -> false).method_7680(apple));

        FilterableContainerScreenHandler handler = this.handler(3);
        handler.setFilter(stack -> false);
        assertFalse(handler.field_7761.get(0).method_7680(apple));
        assertTrue(handler.field_7761.get(27).method_7680(apple));
        handler.setFilter(null);
        assertTrue(handler.field_7761.get(0).method_7680(apple));
    }

    @Test
    void stubHandlerWithNoTypeIsUsableByAnyPlayer() {
        assertTrue(new StubScreenHandler(null, 0).method_7597(new class_1657()));
    }

    @Test
    void screenIsSizedByRowsAndDrawsTheGenericBackground() {
        TypedGenericContainerScreen<?> screen = new TypedGenericContainerScreen<>(this.handler(3), this.player, null);
        screen.method_25423(new class_310(new class_542()), 400, 300);
        screen.method_25394(new class_4587(), 0, 0, 0);

        // For three rows on 400x300 these fit a 176 by 168 background: (400-176)/2 = 112,
        // (300-168)/2 = 66, second strip 71 lower at 137.
        assertEquals(74, screen.field_25270);
        String texture = "minecraft:textures/gui/container/generic_54.png at ";
        assertEquals(Arrays.asList(texture + "112,66 from 0,0 size 176x71", texture + "112,137 from 0,126 size 176x96"),
                screen.drawn);
        assertEquals(222, new TypedGenericContainerScreen<>(this.handler(6), this.player, null).field_2779);
    }

    @Test
    void builtClientHandsItsItemColorsToTheLibrary() throws Exception {
        assertTrue(Example.clientHandsItsColorsToLibrary());
    }
}
