/*
 * Stand-in for androidx.databinding's DataBinderMapper (databinding-runtime isn't served): the base
 * of the generated mappers, with the one member the app's mapper overrides. No layout uses data
 * binding, so there is nothing to look up. See the README.
 */
package androidx.databinding;

import java.util.Collections;
import java.util.List;

/**
 * Lacks the library's abstract getDataBinder and getLayoutId methods.
 */
public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
