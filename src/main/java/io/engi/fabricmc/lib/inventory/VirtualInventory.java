package io.engi.fabricmc.lib.inventory;

import io.engi.fabricmc.lib.util.InventoryHelper;
import io.engi.fabricmc.lib.util.stream.ItemStream;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1265;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_2487;

/**
 * A {@link class_1263} implementation based around a {@link class_2371} and with some useful abilities such as:
 *
 * <ul>
 *  <li>Loading and saving to NBT</li>
 *  <li>Providing as a stream</li>
 * </ul>
 */
public class VirtualInventory implements class_1263, Iterable<class_1799> {
    /**
     * Backing list. getStacks, iterator, forEach, spliterator and stream all expose this same
     * list, so changes made through them do not notify listeners.
     */
    private final class_2371<class_1799> stacks;
    private final List<class_1265> listeners = new ArrayList<>();

    /**
     * Constructs a {@link VirtualInventory} based on a {@code size}.
     *
     * @param size The size of the inventory.
     */
    public VirtualInventory(int size) {
        this.stacks = class_2371.method_10213(size, class_1799.field_8037);
    }

    /**
     * Constructs a {@link VirtualInventory} based on a {@code size} and a {@link List} of {@link class_1799}.
     *
     * @param size The size of the inventory.
     * @param stacks The {@link List} of {@link class_1799} to copy into this inventory; {@code null} entries become empty.
     */
    public VirtualInventory(int size, List<class_1799> stacks) {
        this(size);

        // Copies by position into slot i, so the list must not be longer than size. A shorter list
        // leaves the remaining slots as field_8037. Stacks are stored as given, not copied.
        for (int i = 0; i < stacks.size(); i++) {
            this.stacks.set(i, stacks.get(i) == null ? class_1799.field_8037 : stacks.get(i));
        }
    }

    /**
     * Constructs a {@link VirtualInventory} from an {@code tag} and dictates to use the item count listed for the size.
     *
     * @param tag The {@link class_2487} to load items from.
     */
    public VirtualInventory(class_2487 tag) {
        this(tag, 0);
    }

    /**
     * Constructs a {@link VirtualInventory} from an {@code tag} and dictates to use the {@code defaultSize} if an invalid or
     * missing item count is listed for the size.
     *
     * @param tag The {@link class_2487} to load items from.
     */
    public VirtualInventory(class_2487 tag, int defaultSize) {
        int size = tag.method_10550("Size");

        // A stored Size of 0 is replaced by defaultSize. The one-argument constructor passes 0
        // here.
        if (size == 0) {
            size = defaultSize;
        }

        // The list is sized first, and method_5429 then fills this already-sized list from the
        // tag.
        this.stacks = class_2371.method_10213(size, class_1799.field_8037);

        class_1262.method_5429(tag, this.stacks);
    }

    /**
     * Converts the given inventory to an {@link class_2487}.
     *
     * @param tag Some proxy tag (intended to be empty) used for operations internally.
     * @param inventory The inventory to extract data from.
     * @return The NBT representation of the inventory.
     */
    public class_2487 toTag(class_2487 tag, class_1263 inventory) {
        // Saves the inventory argument, not this instance, so pass this to save this inventory's
        // contents.
        return InventoryHelper.toTag(tag, inventory);
    }

    /**
     * Adds a listener to the listener {@link List} of this {@link VirtualInventory}.
     *
     * @param inventoryListener The listener to add.
     */
    public void addListener(class_1265 inventoryListener) {
        this.listeners.add(inventoryListener);
    }

    /**
     * Removes a listener from the listener {@link List} of this {@link VirtualInventory}.
     *
     * @param inventoryListener The listener to remove.
     */
    public void removeListener(class_1265 inventoryListener) {
        this.listeners.remove(inventoryListener);
    }

    @Override
    public int method_5439() {
        return this.stacks.size();
    }

    @Override
    public boolean method_5442() {
        return this.stacks.stream().allMatch(class_1799::method_7960);

    }

    @Override
    public class_1799 method_5438(int slot) {
        return this.stacks.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        // Listeners are notified after every call, whatever method_5430 returned.
        class_1799 result = class_1262.method_5430(this.stacks, slot, amount);
        this.method_5431();
        return result;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 result = class_1262.method_5428(this.stacks, slot);
        this.method_5431();
        return result;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // The same object is stored and then capped, so the caller's stack has its count changed
        // too. With method_5444 returning 1, as in NonStackableInventory, a count of 5 becomes 1.
        this.stacks.set(slot, stack);

        if (stack.method_7947() > this.method_5444()) {
            stack.method_7939(this.method_5444());
        }

        this.method_5431();
    }

    @Override
    public void method_5431() {
        // Listeners run in the order they were added. A listener added twice is called twice, and
        // removeListener drops only one entry.
        for (class_1265 listener : this.listeners) {
            listener.method_5453(this);
        }
    }

    @Override
    public boolean method_5443(class_1657 player) {
        // Any player may use this inventory.
        return true;
    }

    @Override
    public void method_5448() {
        this.stacks.clear();
        // Listeners are notified only after the list is cleared.
        this.method_5431();
    }

    @Override
    public String toString() {
        return this.stacks.stream().filter(ItemStream::isNotEmpty).collect(Collectors.toList()).toString();
    }

    /**
     * @return The {@link class_2371<class_1799>} used to construct this inventory.
     */
    public class_2371<class_1799> getStacks() {
        return this.stacks;
    }

    /**
     * @return Obtains a {@link List} of {@link class_1799} where the elements are not {@link class_1799#field_8037}; in
     * other words, are not empty.
     */
    public List<class_1799> getPresentStacks() {
        return this.stacks.stream().filter(ItemStream::isNotEmpty).collect(Collectors.toList());
    }

    @Override
    public Iterator<class_1799> iterator() {
        return this.stacks.iterator();
    }

    @Override
    public void forEach(Consumer<? super class_1799> action) {
        this.stacks.forEach(action);
    }

    @Override
    public Spliterator<class_1799> spliterator() {
        return this.stacks.spliterator();
    }

    /**
     * @return A {@link Stream} from the {@link class_2371}'s field.
     */
    public Stream<class_1799> stream() {
        return this.stacks.stream();
    }
}
