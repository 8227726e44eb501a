/*
 * Checks that the range builder removes a facet's existing terms from a colon-separated query,
 * wherever they stand, and appends one term for each whole value within the slider's range.
 */
package com.zenronix.wine.Adapter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RangeQueryBuilderTest {

    @Test
    public void sliderRangeReplacesTheFacetsTerms() {
        // the discount slider moved to 1.5-3 %: the old discount terms go, one term per whole value in range
        assertEquals(":relevance:brand:Foo:discount:2:discount:3",
                RangeQueryBuilder.build(":relevance:discount:10:brand:Foo:discount:20", "discount", 1.5f, 3f));
    }
}
