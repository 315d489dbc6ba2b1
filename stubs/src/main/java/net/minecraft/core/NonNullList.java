// Stand-in for Minecraft's NonNullList: withSize lists are fixed-size.
package net.minecraft.core;

import java.util.*;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;

    protected NonNullList(List<E> list) { this.list = list; }

    public static <E> NonNullList<E> create() { return new NonNullList<>(new ArrayList<>()); }

    @SuppressWarnings("unchecked")
    public static <E> NonNullList<E> withSize(int size, E defaultValue) {
        return new NonNullList<>(Arrays.asList((E[]) Collections.nCopies(size, defaultValue).toArray()));
    }

    public E get(int index) { return list.get(index); }
    public E set(int index, E value) { return list.set(index, value); }
    public void add(int index, E value) { list.add(index, value); }
    public int size() { return list.size(); }
}
