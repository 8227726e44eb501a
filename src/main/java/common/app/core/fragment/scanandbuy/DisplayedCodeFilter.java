/*
 * A java8 Predicate over ProductDetailResponse in which only the product's code is cleaned, so the
 * code given to the constructor must already be bare for a match.
 */
package common.app.core.fragment.scanandbuy;

import com.zenronix.wine.Rest.Model.Response.ProductDetailResponse;

import java8.util.function.Predicate;

/**
 * Picks, among the displayed (detailed) products, the ones whose code without "BP_" and surrounding spaces
 * equals the given code, ignoring case; a null code counts as "".
 */
public class DisplayedCodeFilter implements Predicate<ProductDetailResponse> {

    public final String code;

    public DisplayedCodeFilter(String code) {
        this.code = code;
    }

    @Override
    public boolean test(ProductDetailResponse product) {
        // replace drops every "BP_", not only a leading one: " BP_123 " becomes "123", which
        // matches "123" but not "BP_123"; a null given code matches nothing, because
        // equalsIgnoreCase(null) is false.
        String productCode = product.getCode() == null ? "" : product.getCode().replace("BP_", "").trim();
        return productCode.equalsIgnoreCase(code);
    }
}
