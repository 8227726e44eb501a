/*
 * Predicate testing a group name against a fixed one.
 */
package com.zenronix.wine.Adapter;

import java8.util.function.Predicate;

/** An expanded group's name equal to this group's name. */
public final class GroupNameMatcher implements Predicate<String> {
    private final String name;

    public GroupNameMatcher(String name) {
        this.name = name;
    }

    @Override
    public boolean test(String groupName) {
        // Case-sensitive; a null group name never matches, even when the stored name is null.
        return groupName != null && groupName.equals(name);
    }
}
