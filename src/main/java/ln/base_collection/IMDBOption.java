package ln.base_collection;

/**
 * Marks a type with an option; ReadableIterables carries ignore = true.
 */
public @interface IMDBOption {
    boolean ignore();
}
