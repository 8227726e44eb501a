/*
 * Collects codes into the shared StringBuilder, adding a comma after each one. "A" then "B"
 * produces "A,B," and the final comma stays.
 */
package shop.wine.app.fragment.search;

import java8.util.function.Consumer;

/** Appends each wish-list product code and a comma. */
public class WishlistCodeJoiner implements Consumer<String> {

    /**
     * The caller's builder, filled in place by each accept call.
     */
    public final StringBuilder builder;

    public WishlistCodeJoiner(StringBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void accept(String code) {
        builder.append(code).append(",");
    }
}
