// Stand-in for Minecraft's NonNullList: create() grows; withSize(n, d) is fixed and clear() resets it to d.
package net.minecraft.core;

import java.util.*;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;
    private final E defaultValue;

    protected NonNullList(List<E> list, E defaultValue) {
        this.list = list;
        this.defaultValue = defaultValue;
    }

    public static <E> NonNullList<E> create() { return new NonNullList<>(new ArrayList<>(), null); }

    @SuppressWarnings("unchecked")
    public static <E> NonNullList<E> withSize(int size, E defaultValue) {
        Object[] values = new Object[size];
        Arrays.fill(values, defaultValue);
        return new NonNullList<>((List<E>) Arrays.asList(values), defaultValue);
    }

    public E get(int index) { return list.get(index); }
    public E set(int index, E value) { return list.set(index, value); }
    public void add(int index, E value) { list.add(index, value); }
    public E remove(int index) { return list.remove(index); }
    public int size() { return list.size(); }

    public void clear() {
        if (defaultValue == null) list.clear();
        else Collections.fill(list, defaultValue);
    }
}
