package app.base;

/**
 * View side of a screen whose actions go to a presenter of type T.
 */
public interface BaseView<T> {
}
