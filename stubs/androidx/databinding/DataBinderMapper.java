/*
 * Stand-in for Data Binding's DataBinderMapper (androidx.databinding, not served): a mapper and
 * the mappers it depends on.
 */
package androidx.databinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
