/*
 * A java8 stream Consumer that writes each accepted code to the given StringBuilder, followed by a
 * comma. Codes A and B yield "A,B,".
 */
package shop.wine.app.fragment.search;

import java8.util.function.Consumer;

/** Appends each wish-list product code and a comma. */
public class WishlistCodeAppender implements Consumer<String> {

    /**
     * The builder is held, not copied; its owner reads the joined codes after the stream ends.
     */
    public final StringBuilder builder;

    public WishlistCodeAppender(StringBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void accept(String code) {
        builder.append(code).append(",");
    }
}
