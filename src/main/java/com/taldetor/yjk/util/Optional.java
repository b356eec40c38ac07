/*
 * Holds a value that may be absent, with a null field meaning absent; empty() hands out one shared
 * instance cast to any type, which works because it holds nothing.
 */
package com.taldetor.yjk.util;

/**
 * A value that may be absent.
 */
public final class Optional<T> {
    private static final Optional<?> EMPTY = new Optional<>(null);

    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        return (Optional<T>) EMPTY;
    }

    public static <T> Optional<T> of(T value) {
        // Rejecting null here keeps a value made by of always present, so isPresent and get agree.
        if (value == null) throw new NullPointerException();
        return new Optional<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) throw new java.util.NoSuchElementException("No value present");
        return value;
    }
}
